// Stand-in for PictureSelector's PictureMimeType (the served 2.7/3.x builds differ from this API): the media kinds, as ints.
package com.luck.picture.lib.config;

/** The same ints come back from LocalMedia.getMimeType(): 1 an image, 2 a video. */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
