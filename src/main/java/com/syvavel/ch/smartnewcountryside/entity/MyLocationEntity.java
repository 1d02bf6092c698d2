package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * Provinces and cities of getMyLocation, for the city picker.
 */
public class MyLocationEntity {
    private List<ProvinceEntity> list;

    public List<ProvinceEntity> getList() {
        return list;
    }

    /**
     * One province with its cities.
     */
    public static class ProvinceEntity {
        private String province;
        private String provinceId;
        private List<CitysBean> citys;

        public String getProvince() {
            return province;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        /**
         * One city.
         */
        public static class CitysBean {
            private String city;
            private String cityId;

            public String getCity() {
                return city;
            }

            public String getCityId() {
                return cityId;
            }
        }
    }

    /**
     * One row of the picker list: the place name shown and its id.
     */
    public static class AddressEntity {
        private String address;
        private String id;

        public AddressEntity(String address, String id) {
            this.address = address;
            this.id = id;
        }

        public String getAddress() {
            return address;
        }
    }
}
