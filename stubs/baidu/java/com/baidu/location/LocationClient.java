// Stand-in for Baidu location SDK's LocationClient: delivers the device's last known location (Android LocationManager),
// with city/description from the nearest place of the stand-in place list.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        Location loc = null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER}) {
            if (loc == null && lm != null) {
                try {
                    loc = lm.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    // no permission or no such provider
                }
            }
        }
        if (loc == null) {
            return;
        }
        final BDLocation bd = new BDLocation();
        bd.setLatitude(loc.getLatitude());
        bd.setLongitude(loc.getLongitude());
        bd.setRadius(loc.getAccuracy());
        // The LocationManager coordinates are stored unconverted and only labelled with the
        // option's type, while the Baidu SDK converts them into the requested type, such as
        // bd09ll.
        bd.setCoorType(option.coorType);
        bd.setLocType(LocationManager.GPS_PROVIDER.equals(loc.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        Places.Place p = Places.nearest(loc.getLatitude(), loc.getLongitude(), 50000);
        if (p != null && option.needAddress) {
            bd.setCity(p.city);
            bd.setAddrStr(p.city + p.district + p.address);
        }
        if (p != null && option.needDescribe) {
            bd.setLocationDescribe("在" + p.name + "附近");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    if (started) {
                        l.onReceiveLocation(bd);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
