// Stand-in for PictureSelector's PictureConfig (the served 2.7/3.x builds differ from this API): selection constants.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** One item at most. */
    public static final int SINGLE = 1;
    /** Up to maxSelectNum items. */
    public static final int MULTIPLE = 2;
    /** The request code the picker screens here use: 188. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
