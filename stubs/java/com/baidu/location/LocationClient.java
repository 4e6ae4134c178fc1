// Stand-in for the Baidu location SDK's LocationClient. Fixes come from Android's LocationManager
// (GPS when the option asks for it and it is enabled, else the network provider); coordinates are
// reported as the device gives them (WGS84), whatever coordinate type the option names.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override public void onLocationChanged(Location location) { deliver(location); }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override public void onProviderEnabled(String provider) { }
        @Override public void onProviderDisabled(String provider) { }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public LocationClientOption getLocOption() { return locOption; }
    public void setLocOption(LocationClientOption option) { this.locOption = option == null ? new LocationClientOption() : option; }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public boolean isStarted() { return started; }

    @SuppressLint("MissingPermission")
    public void start() {
        if (started) return;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        String provider = locOption.isOpenGps() && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            started = true;
            Location last = manager.getLastKnownLocation(provider);
            long interval = Math.max(locOption.getScanSpan(), 1000);
            manager.requestLocationUpdates(provider, interval, 0f, systemListener, Looper.getMainLooper());
            if (last != null) deliver(last);
        } catch (SecurityException | IllegalArgumentException e) {
            started = false;
        }
    }

    public void stop() {
        if (!started) return;
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(systemListener);
    }

    private void deliver(Location location) {
        if (!started) return;
        BDLocation bd = new BDLocation();
        bd.setLatitude(location.getLatitude());
        bd.setLongitude(location.getLongitude());
        bd.setAltitude(location.getAltitude());
        bd.setTime(location.getTime());
        for (BDAbstractLocationListener l : listeners) {
            l.onReceiveLocation(bd);
        }
        if (locOption.getScanSpan() < 1000) stop();
    }
}
