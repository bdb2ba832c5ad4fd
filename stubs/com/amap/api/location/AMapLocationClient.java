// Stand-in for AMap's AMapLocationClient (com.amap.api.location, location SDK before 5.6), built
// on Android's LocationManager and Geocoder. startLocation hands the listener, on the main thread,
// the newest last-known position of the enabled providers and then each update (only the first
// one when the option asks for a single fix). With the option's needAddress (the default) the
// address fields come from the Geocoder, when one is present. Error codes: 12 = no location
// permission, 13 = no location provider enabled. A test may set the Geocoder to ask with
// setGeocoderForTest (Robolectric's Geocoder shadow answers per instance).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static Geocoder testGeocoder;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /** For tests only: the Geocoder every client asks; null goes back to a new one per fix. */
    public static void setGeocoderForTest(Geocoder geocoder) {
        testGeocoder = geocoder;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = providers(manager);
        if (providers.isEmpty()) {
            fail(13, "no location provider is enabled");
            return;
        }
        started = true;
        try {
            Location newest = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
            if (newest != null) {
                final Location fix = newest;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(fix);
                    }
                });
                if (option.isOnceLocation()) {
                    return;
                }
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopLocation();
            fail(12, "no location permission");
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(updates);
    }

    /** Stops locating and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private List<String> providers(LocationManager manager) {
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        List<String> result = new ArrayList<>();
        for (String provider : manager.getProviders(true)) {
            boolean gps = LocationManager.GPS_PROVIDER.equals(provider);
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)
                    || (mode == AMapLocationClientOption.AMapLocationMode.Device_Sensors && !gps)
                    || (mode == AMapLocationClientOption.AMapLocationMode.Battery_Saving && gps)) {
                continue;
            }
            result.add(provider);
        }
        return result;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        AMapLocation fix = new AMapLocation(location);
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                Geocoder geocoder = testGeocoder != null ? testGeocoder : new Geocoder(context, Locale.SIMPLIFIED_CHINESE);
                List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    fix.setAddress(found.get(0));
                }
            } catch (IOException | IllegalArgumentException e) {
                // No address: the fields stay "".
            }
        }
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }

    private void fail(int errorCode, String errorInfo) {
        final AMapLocation failure = new AMapLocation(errorCode, errorInfo);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(failure);
                }
            }
        });
    }
}
