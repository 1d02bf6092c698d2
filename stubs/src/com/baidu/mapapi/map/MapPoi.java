// Stand-in for Baidu Map SDK's MapPoi (not served by any registry): a place drawn by the map itself; the stand-in draws none.
package com.baidu.mapapi.map;

public class MapPoi {
}
