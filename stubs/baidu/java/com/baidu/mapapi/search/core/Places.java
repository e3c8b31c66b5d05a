// Stand-in for Baidu's place server: the place list shipped in baidu_places.json (classpath) and distances.
package com.baidu.mapapi.search.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    public static class Place {
        public String name, address, city, district, tags;
        public double lat, lng;
    }

    private static List<Place> all;

    public static synchronized List<Place> all() {
        if (all == null) {
            try (Reader r = new InputStreamReader(
                    Places.class.getClassLoader().getResourceAsStream("baidu_places.json"), "UTF-8")) {
                all = new Gson().fromJson(r, new TypeToken<List<Place>>() {
                }.getType());
            } catch (Exception e) {
                all = new ArrayList<>();
            }
        }
        return all;
    }

    /** Haversine distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    public static Place nearest(double lat, double lng, double maxMetres) {
        Place best = null;
        double bestD = maxMetres;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d <= bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    public static PoiInfo toPoi(Place p) {
        PoiInfo info = new PoiInfo();
        info.name = p.name;
        info.address = p.address;
        info.city = p.city;
        info.location = new com.baidu.mapapi.model.LatLng(p.lat, p.lng);
        return info;
    }
}
