// Stand-in for Baidu search SDK's PoiSearch: nearby search over the stand-in place list, answered on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption o) {
        final double lat = o.location.latitude, lng = o.location.longitude;
        // A blank keyword matches every place in the radius in this stub, while Baidu's nearby
        // search needs a keyword.
        String k = o.keyword == null ? "" : o.keyword.trim();
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            boolean match = k.isEmpty() || p.name.contains(k) || (p.address != null && p.address.contains(k))
                    || (p.tags != null && p.tags.contains(k));
            if (match && Places.distance(lat, lng, p.lat, p.lng) <= o.radius) {
                found.add(p);
            }
        }
        Collections.sort(found, new Comparator<Places.Place>() {
            @Override
            public int compare(Places.Place a, Places.Place b) {
                return Double.compare(Places.distance(lat, lng, a.lat, a.lng), Places.distance(lat, lng, b.lat, b.lng));
            }
        });
        final List<PoiInfo> page = new ArrayList<>();
        for (int i = o.pageNum * o.pageCapacity; i < found.size() && page.size() < o.pageCapacity; i++) {
            page.add(Places.toPoi(found.get(i)));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(page));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
