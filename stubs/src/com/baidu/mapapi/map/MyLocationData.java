// Stand-in for Baidu Map SDK's MyLocationData (not served by any registry): where the own-location dot stands; nothing is drawn.
package com.baidu.mapapi.map;

public class MyLocationData {

    private MyLocationData() {
    }

    public static class Builder {

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
