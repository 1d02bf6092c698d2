// Stand-in for Baidu Location SDK's Address (not served by any registry): the address parts of a location result.
package com.baidu.location;

public class Address {

    public final String district;

    Address(String district) {
        this.district = district;
    }
}
