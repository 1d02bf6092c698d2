/*
 * One-method callback taking a string tag, which the implementer acts on.
 */
package com.syvavel.ch.smartnewcountryside;

public interface ReplaceFragmentInterface {
    void replace(String tag);

}
