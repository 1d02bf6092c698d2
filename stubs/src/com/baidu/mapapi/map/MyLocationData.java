// Stand-in for Baidu Map SDK's MyLocationData (not served by any registry): where the own-location dot stands.
package com.baidu.mapapi.map;

public class MyLocationData {

    final float accuracy;
    final float direction;
    final double latitude;
    final double longitude;

    private MyLocationData(Builder builder) {
        this.accuracy = builder.accuracy;
        this.direction = builder.direction;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    public static class Builder {
        private float accuracy;
        private float direction;
        private double latitude;
        private double longitude;

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
