// Stand-in for Baidu Map SDK's GeoCodeResult (not served by any registry): the answer to an address search, which this stand-in never runs.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
