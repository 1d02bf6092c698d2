// Stand-in for Baidu Map SDK's PoiInfo (not served by any registry): a named place.
package com.baidu.mapapi.search.core;

public class PoiInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
