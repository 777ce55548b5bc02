/*
 * Stand-in for the Baidu location SDK's LocationClient (not served; a plain stand-in: the Baidu
 * service is not rebuilt). It reports what Android's LocationManager knows: the last known fix at
 * start, then updates every scanSpan ms from the enabled providers (GPS only with setOpenGps), with
 * the address from Android's Geocoder when asked. Without location permission nothing is reported.
 */
package com.baidu.location;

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

public class LocationClient {
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private volatile boolean mStarted;
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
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

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public boolean isStarted() {
        return mStarted;
    }

    /** May be called from any thread; updates arrive on the main thread. */
    public void start() {
        mStarted = true;
        mMainHandler.post(() -> {
            LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return;
            }
            try {
                Location best = null;
                for (String provider : manager.getProviders(true)) {
                    if (LocationManager.GPS_PROVIDER.equals(provider) && !mOption.openGps) {
                        continue;
                    }
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (best == null || last.getTime() > best.getTime())) {
                        best = last;
                    }
                    if (mOption.scanSpan >= 1000) {
                        manager.requestLocationUpdates(provider, mOption.scanSpan, 0, mLocationListener, Looper.getMainLooper());
                    } else {
                        manager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
                    }
                }
                if (best != null) {
                    report(best);
                }
            } catch (SecurityException e) {
                // No location permission: nothing to report.
            }
        });
    }

    /** Ends the updates that start asked for. */
    public void stop() {
        mStarted = false;
        mMainHandler.post(() -> {
            LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(mLocationListener);
            }
        });
    }

    /** Looks up the address off the main thread, then tells the listeners on it. */
    private void report(Location location) {
        if (!mOption.needAddress || !Geocoder.isPresent()) {
            deliver(new BDLocation(location.getLatitude(), location.getLongitude(), null, null, null, null));
            return;
        }
        new Thread(() -> {
            Address address = null;
            try {
                List<Address> found = new Geocoder(mContext, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                // No address for this fix.
            }
            Address a = address;
            deliver(new BDLocation(location.getLatitude(), location.getLongitude(),
                    a == null ? null : a.getAdminArea(), a == null ? null : a.getLocality(),
                    a == null ? null : a.getSubLocality(), a == null ? null : a.getThoroughfare()));
        }).start();
    }

    private void deliver(BDLocation location) {
        mMainHandler.post(() -> {
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }
}
