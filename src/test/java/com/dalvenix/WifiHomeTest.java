package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiNetworkSuggestion;
import android.provider.Settings;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.dalvenix.ui.setting.PermissionActivity;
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
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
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
        if (located && wifiOn) await(() -> WifiList.Companion.getWifiCount() == aps.length);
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
        assertTrue(texts.contains("CafeFree"));
        assertTrue(texts.contains("HomeNet"));
    }

    /** The row of the list that shows the network. */
    static View row(Activity main, String ssid) {
        WifiList list = list(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (Screen.withText(child, ssid) != null) return child;
        }
        throw new AssertionError("no row for " + ssid + " in " + Screen.texts(list));
    }

    static void tap(View v, String idName) {
        v.findViewById(StartTest.id((Activity) unwrap(v.getContext()), idName)).performClick();
        Screen.idle(Duration.ZERO);
    }

    private static Context unwrap(Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c;
    }

    /** Opens the row's menu and taps the option. */
    void menu(Activity main, String ssid, int option) {
        tap(row(main, ssid), "item_root");
        Dialog menu = Screen.dialog();
        assertNotNull("the row's menu shows", menu);
        View choice = Screen.withText(menu.getWindow().getDecorView(), app.getString(option));
        assertNotNull("the menu offers " + app.getString(option), choice);
        choice.performClick();
        Screen.idle(Duration.ZERO);
    }

    /** Runs the main looper until the condition holds (work on other threads included). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            Screen.idle(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The suggestion the app last made for the network, once it has made one. */
    WifiNetworkSuggestion suggestion(String ssid, int count) throws InterruptedException {
        await(() -> wifi.getNetworkSuggestions().size() >= count);
        List<WifiNetworkSuggestion> all = wifi.getNetworkSuggestions();
        WifiNetworkSuggestion last = all.get(all.size() - 1);
        assertEquals(ssid, last.getSsid());
        return last;
    }

    /** The access point: it takes the device when the suggested password is its own, else refuses it. */
    void answer(ScanResult ap, String password, int attempt) throws InterruptedException {
        WifiNetworkSuggestion s = suggestion(ap.SSID, attempt);
        String given = s.getPassphrase();
        if (password == null ? given == null : password.equals(given)) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            Shadows.shadowOf(info).setSSID(ap.SSID);
            Shadows.shadowOf(info).setBSSID(ap.BSSID);
            Shadows.shadowOf(info).setNetworkId(1);
            Shadows.shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
            Shadows.shadowOf(wifi).setConnectionInfo(info);
            app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        } else {
            app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                    .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        }
        Screen.idle(Duration.ofMillis(100));
    }

    static final ScanResult OPEN = ap("Station-Open", "02:00:00:00:01:03", "[ESS]", -50);
    static final ScanResult LIBRARY = ap("Library-Guest", "02:00:00:00:01:02", "[WPA2-PSK-CCMP][ESS]", -60);
    static final ScanResult HOTEL = ap("Hotel-Lobby", "02:00:00:00:01:04", "[WPA2-PSK-CCMP][ESS]", -66);

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void emptyStateTurnsWifiOnThenAsksForLocation() throws Exception {
        Activity main = home(false, false, OPEN);
        WifiList list = list(main);
        assertEquals(View.VISIBLE, list.findViewById(StartTest.id(main, "open_wifi")).getVisibility());
        tap(list, "open_wifi");
        assertTrue(wifi.isWifiEnabled());

        Screen.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, list.findViewById(StartTest.id(main, "open_permission")).getVisibility());
        tap(list, "open_permission");
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions[1]);
        // The user refuses: the permission guide opens, and its button the app's details in the settings.
        Fragment asking = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("permission_helper");
        asking.onRequestPermissionsResult(0x5a11, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1, -1});
        Activity guide = Screen.next(main);
        assertTrue(guide instanceof PermissionActivity);
        guide.findViewById(StartTest.id(guide, "open_settings_button")).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Shadows.shadowOf(guide).getNextStartedActivity().getAction());
    }

    @Test
    public void connectsToAnOpenNetwork() throws Exception {
        Activity main = home(true, true, OPEN, HOTEL);
        tap(row(main, OPEN.SSID), "connect_button");
        answer(OPEN, null, 1);
        await(() -> app.getString(com.dalvenix.R.string.title_connected).equals(toast()));
        assertEquals(OPEN.SSID, unnamed.ServiceHolder.getService().getCurrentWifi().getSsid());
    }
}
