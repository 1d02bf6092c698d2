// Stand-in for SVGAPlayer's SVGAVideoEntity (not served by any registry): a parsed animation; this stand-in keeps only where it came from and has no frames.
package com.opensource.svgaplayer;

import java.net.URL;

public class SVGAVideoEntity {

    private final URL source;

    SVGAVideoEntity(URL source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "SVGAVideoEntity{" + source + "}";
    }
}
