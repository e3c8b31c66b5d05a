// Stand-in for Baidu search SDK's PoiDetailSearchResult (never delivered here).
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
