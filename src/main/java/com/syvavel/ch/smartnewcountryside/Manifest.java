/*
 * Two permission-name strings, each prefixed with the app's package, kept as constants.
 */
package com.syvavel.ch.smartnewcountryside;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.syvavel.ch.smartnewcountryside.permission.JPUSH_MESSAGE";
        public static final String RECEIVE_MSG = "com.syvavel.ch.smartnewcountryside.permission.RECEIVE_MSG";
    }
}
