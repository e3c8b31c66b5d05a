// Stand-in for Baidu search SDK's PoiIndoorResult (never delivered here).
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
