package com.dalvenix;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.main.MainActivity;
import com.torsara.ui.WifiList;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import stubs.backend.BackendServer;

/** The Wi-Fi home (issue 3): the list of nearby Wi-Fi on the Home tab and what its taps do. */
@RunWith(RobolectricTestRunner.class)
public class WifiHomeTest {
    private BackendServer server;
    private Application app;
    private WifiManager wifi;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = ApplicationProvider.getApplicationContext();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((TuTuApp) app).setAgreementVersion(1);
    }

    @After
    public void end() {
        AppProcess.end();
        server.stop();
    }

    static ScanResult ap(String ssid, String bssid, String caps, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        r.capabilities = caps;
        r.level = level;
        r.frequency = 2412;
        return r;
    }

    /** The access points around, permission and the Wi-Fi switch as given, then the app started to its home. */
    Activity home(boolean located, boolean wifiOn, ScanResult... aps) throws Exception {
        if (located) {
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        wifi.setWifiEnabled(wifiOn);
        Shadows.shadowOf(wifi).setScanResults(Arrays.asList(aps));
        Activity launcher = Screen.launch().get();
        Screen.idle(Duration.ofSeconds(5));
        Activity main = Screen.next(launcher);
        assertTrue(main instanceof MainActivity);
        Screen.idle(Duration.ofSeconds(3));
        return main;
    }

    static WifiList list(Activity main) {
        return find(main.getWindow().getDecorView());
    }

    private static WifiList find(View v) {
        if (v instanceof WifiList) return (WifiList) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WifiList found = find(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void scanListsNearbyWifi() throws Exception {
        Activity main = home(true, true,
                ap("CafeFree", "00:11:22:33:44:01", "[ESS]", -45),
                ap("HomeNet", "00:11:22:33:44:02", "[WPA2-PSK-CCMP][ESS]", -60));
        List<String> texts = Screen.texts(list(main));
        System.out.println("TEXTS " + texts);
        assertTrue(texts.contains("CafeFree"));
        assertTrue(texts.contains("HomeNet"));
    }
}
