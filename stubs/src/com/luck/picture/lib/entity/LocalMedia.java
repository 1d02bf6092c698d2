// Stand-in for PictureSelector's LocalMedia (the served 2.7/3.x builds differ from this API): one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final int mimeType;
    private final String compressPath;

    /**
     * @param path         a readable file path of the picked item
     * @param mimeType     PictureMimeType.ofImage() or ofVideo()
     * @param compressPath the compressed copy, or null when the item was not compressed
     */
    public LocalMedia(String path, int mimeType, String compressPath) {
        this.path = path;
        this.mimeType = mimeType;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** 1 for an image, 2 for a video (PictureMimeType.ofImage() / ofVideo()). */
    public int getMimeType() {
        return mimeType;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
