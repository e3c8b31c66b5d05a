// Stand-in for Baidu search SDK's SuggestionSearch: places of the city whose name contains the keyword, on the main looper.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption o) {
        String k = o.keyword == null ? "" : o.keyword.trim();
        String city = o.city == null ? null : o.city.replaceAll("市$", "");
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            // Places outside the given city are always dropped here, while the Baidu SDK limits
            // suggestions to the city only when the city limit option is set.
            if (!k.isEmpty() && p.name.contains(k) && (city == null || p.city.replaceAll("市$", "").equals(city))) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = p.name;
                info.city = p.city;
                info.district = p.district;
                info.pt = new LatLng(p.lat, p.lng);
                list.add(info);
            }
        }
        final SuggestionResult result = new SuggestionResult(list.isEmpty() ? null : list);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
