/*
 * Shadows the geocoder with one that always answers Ningbo, gives the network provider a last
 * known fix, and starts the app from its splash screen. The location service that the splash
 * starts is only recorded, so the test runs it itself and waits until the app's city becomes
 * Ningbo. A new user who then registers and logs in must have a handbook whose recordPlace is that
 * city, read back from the server's stored tables.
 */
package com.calladex.motherbook.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.splash.SplashActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Location: started after the permissions, it sets the user's city from what the device reports. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationServiceTest.DeviceGeocoder.class)
public class LocationServiceTest {

    /** The device's geocoder: every place it is asked about lies in Ningbo. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("浙江省");
            address.setLocality("宁波市");
            address.setSubLocality("海曙区");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void theCityTheDeviceReportsBecomesTheUsersCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.boot();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(29.87);
        fix.setLongitude(121.55);
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled and holds this fix, so the service can read a location without
        // waiting for updates.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        AppDriver.start(SplashActivity.class);
        Intent started;
        // Skips the services the splash started before the location service; if it was never
        // started, getNextStartedService returns null and the loop throws.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(LocationService.class.getName()));
        // Creates the service and runs onStartCommand with flags 0 and start id 1, the steps
        // Robolectric leaves out when it records a start.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        AppDriver.await("the city", () -> "宁波市".equals(MyApp.getInstance().getCity()));

        // a new user's handbook is recorded in that city
        AppDriver.register("13900001800", "secret1");
        AppDriver.login("13900001800", "secret1");
        // First finds the userId of the registered phone in the users table, then the first
        // handbook row that has that userId.
        Map<String, Object> book = StubServer.running().store.table("manuals").first("userId", 
                StubServer.running().store.table("users", "userId").first("tel", "13900001800").get("userId"));
        assertEquals("宁波市", book.get("recordPlace"));
    }
}
