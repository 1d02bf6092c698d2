// Stand-in for Baidu Location SDK's Poi (not served by any registry): a named place near a location.
package com.baidu.location;

public class Poi {

    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
