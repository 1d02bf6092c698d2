// Stand-in for Baidu Map SDK's ReverseGeoCodeResult (not served by any registry): the places and district at a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class ReverseGeoCodeResult {

    public static class AddressComponent {
        public String district;
    }

    private final List<PoiInfo> poiList;
    private final AddressComponent addressDetail = new AddressComponent();

    ReverseGeoCodeResult(List<PoiInfo> poiList, String district) {
        this.poiList = poiList;
        this.addressDetail.district = district;
    }

    /** null when the lookup failed. */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
