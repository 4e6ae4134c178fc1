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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import stubs.backend.BackendServer;

/** The Wi-Fi home: the list of nearby Wi-Fi on the Home tab and what its taps do. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiHomeTest.Radio.class)
public class WifiHomeTest {
    /** The Wi-Fi radio: as Robolectric's, and a disconnect drops the connection. */
    @Implements(WifiManager.class)
    public static class Radio extends ShadowWifiManager {
        @Implementation
        protected boolean disconnect() {
            setConnectionInfo(ShadowWifiInfo.newInstance());
            return true;
        }
    }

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
        if (located && wifiOn) await(() -> WifiList.Companion.getWifiCount() > 0);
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
    static void menu(Activity main, String ssid, int option) {
        tap(row(main, ssid), "item_root");
        Dialog menu = Screen.dialog();
        assertNotNull("the row's menu shows", menu);
        View choice = Screen.withText(menu.getWindow().getDecorView(), main.getString(option));
        assertNotNull("the menu offers " + main.getString(option), choice);
        choice.performClick();
        Screen.idle(Duration.ZERO);
    }

    /** Runs the main looper until the condition holds (work on other threads included). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            Screen.idle(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private WifiNetworkSuggestion seen;

    /** The next suggestion the app makes for the network. */
    WifiNetworkSuggestion suggestion(String ssid) throws InterruptedException {
        await(() -> !wifi.getNetworkSuggestions().isEmpty() && wifi.getNetworkSuggestions().get(0) != seen);
        seen = wifi.getNetworkSuggestions().get(0);
        assertEquals(ssid, seen.getSsid());
        return seen;
    }

    /** The access point: it takes the device when the suggested password is its own, else refuses it. */
    WifiNetworkSuggestion answer(ScanResult ap, String password) throws InterruptedException {
        WifiNetworkSuggestion s = suggestion(ap.SSID);
        String given = s.getPassphrase();
        if (password == null ? given == null : password.equals(given)) {
            join(ap);
        } else {
            app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                    .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        }
        Screen.idle(Duration.ofMillis(100));
        return s;
    }

    /** The access point takes the device, and the system announces the connection. */
    static void join(ScanResult ap) {
        announce(joined(ap), NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
    }

    /** The phone's connection to the access point. */
    static WifiInfo joined(ScanResult ap) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setSSID(ap.SSID);
        Shadows.shadowOf(info).setBSSID(ap.BSSID);
        Shadows.shadowOf(info).setNetworkId(1);
        Shadows.shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        return info;
    }

    /** The phone's connection is now the given one, and the system broadcasts it. */
    static void announce(WifiInfo info, NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
        Context app = ApplicationProvider.getApplicationContext();
        // The Wi-Fi state receiver, which the scanner registers once per process (see AppProcess).
        unnamed.WifiState.Companion.manager();
        Shadows.shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state)));
    }

    /**
     * The user joined the network once with the password typed on its row, then the phone left it and scanned
     * again: the app kept the password, and the row shows the network as one to join for free (blue key).
     */
    static unnamed.WifiListItem joinedOnce(Activity main, ScanResult ap, String password) throws InterruptedException {
        await(() -> Screen.withText(list(main), ap.SSID) != null);
        tap(row(main, ap.SSID), "connect_button");
        Dialog dialog = Screen.dialog();
        ((EditText) dialog.findViewById(StartTest.id(main, "password_input"))).setText(password);
        dialog.findViewById(StartTest.id(main, "confirm_button")).performClick();
        WifiManager wifi = (WifiManager) main.getSystemService(Context.WIFI_SERVICE);
        await(() -> !wifi.getNetworkSuggestions().isEmpty());
        join(ap);
        await(() -> unnamed.ServiceHolder.getService().currentWifi() != null);
        announce(ShadowWifiInfo.newInstance(), NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        homeModel(main).startScan();
        await(() -> listed(main, ap.SSID).isBlueKey() && unnamed.ServiceHolder.getService().currentWifi() == null);
        Screen.idle(Duration.ofMillis(100));
        return listed(main, ap.SSID);
    }

    static final ScanResult OPEN = ap("Station-Open", "02:00:00:00:01:03", "[ESS]", -50);
    static final ScanResult LIBRARY = ap("Library-Guest", "02:00:00:00:01:02", "[WPA2-PSK-CCMP][ESS]", -60);
    static final ScanResult HOTEL = ap("Hotel-Lobby", "02:00:00:00:01:04", "[WPA2-PSK-CCMP][ESS]", -66);

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theCardsFlipperTellsWhyAndItsTips() throws Exception {
        Activity main = home(true, true, OPEN);
        com.dalvenix.ui.view.WifiViewFlipper flipper = WifiToolsTest.find(main.getWindow().getDecorView(), com.dalvenix.ui.view.WifiViewFlipper.class);
        List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < flipper.getChildCount(); i++) {
            flipper.setDisplayedChild(i);
            shown.addAll(Screen.texts(flipper.getChildAt(i)));
        }
        assertTrue(shown.toString(), shown.containsAll(List.of(app.getString(com.dalvenix.R.string.title_un_connect_desc1),
                app.getString(com.dalvenix.R.string.title_un_connect_desc6), app.getString(com.dalvenix.R.string.title_un_connect_desc10))));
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
        answer(OPEN, null);
        await(() -> app.getString(com.dalvenix.R.string.title_connected, OPEN.SSID).equals(toast()));
    }

    void awaitToast(int text, Object... args) throws InterruptedException {
        await(() -> ShadowToast.showedToast(app.getString(text, args)));
    }

    @Test
    public void connectsWithThePasswordsSharedOnTheServer() throws Exception {
        Activity main = home(true, true, LIBRARY);
        menu(main, LIBRARY.SSID, com.dalvenix.R.string.connect_safe);
        // The server holds "readmore" and "library123" for the network; the first is refused, the next one joins.
        assertEquals("readmore", answer(LIBRARY, "library123").getPassphrase());
        assertEquals("library123", answer(LIBRARY, "library123").getPassphrase());
        // The system validates the network a moment after the join: the password is counted on the server as working.
        WifiExtrasTest.wifiOnline();
        awaitToast(com.dalvenix.R.string.title_connected, LIBRARY.SSID);
        await(() -> server.passwords(LIBRARY.SSID).stream().anyMatch(p -> p.get("password").getAsString().equals("library123")
                && p.get("successes").getAsInt() == 2 && p.get("failures").getAsInt() == 0));
    }

    @Test
    public void connectsWithATypedPassword() throws Exception {
        Activity main = home(true, true, HOTEL);
        tap(row(main, HOTEL.SSID), "connect_button");
        Dialog dialog = Screen.dialog();
        dialog.findViewById(StartTest.id(main, "toggle")).performClick();
        ((EditText) dialog.findViewById(StartTest.id(main, "password_input"))).setText("lobby4321");
        dialog.findViewById(StartTest.id(main, "confirm_button")).performClick();
        answer(HOTEL, "lobby4321");
        awaitToast(com.dalvenix.R.string.title_connected, HOTEL.SSID);
        // With the share toggle on, the password that joined is shared.
        await(() -> server.passwords(HOTEL.SSID).stream().anyMatch(p -> p.get("password").getAsString().equals("lobby4321")));
    }

    static unnamed.HomeViewModel homeModel(Activity main) {
        return new androidx.lifecycle.ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) main).get(unnamed.HomeViewModel.class);
    }

    static unnamed.WifiListItem listed(Activity main, String ssid) {
        for (unnamed.WifiItem item : homeModel(main).getItemList().getValue()) {
            if (item instanceof unnamed.WifiListItem && ssid.equals(((unnamed.WifiListItem) item).getSsid())) return (unnamed.WifiListItem) item;
        }
        throw new AssertionError("not listed: " + ssid);
    }

    @Test
    public void forgetsASavedNetwork() throws Exception {
        android.net.wifi.WifiConfiguration saved = new android.net.wifi.WifiConfiguration();
        saved.SSID = "\"" + HOTEL.SSID + "\"";
        saved.preSharedKey = "\"welcome88\"";
        wifi.addNetwork(saved);
        Activity main = home(true, true, HOTEL);
        // The app marks the network saved in the system: its row offers to continue, its menu to forget it.
        await(() -> listed(main, HOTEL.SSID).isFavoriteFlag());
        Screen.idle(Duration.ofMillis(100));
        assertTrue(Screen.texts(row(main, HOTEL.SSID)).contains(app.getString(com.dalvenix.R.string.connected_continue)));
        menu(main, HOTEL.SSID, com.dalvenix.R.string.forget_wifi);
        assertTrue(wifi.getConfiguredNetworks().isEmpty());
        assertEquals(HOTEL.SSID + "已取消保存", toast());
    }

    @Test
    public void aPasswordThatJoinedOnceIsTriedFirstNextTime() throws Exception {
        // The kept password goes before the server's "readmore".
        rejoinsWithTheKeptPassword(LIBRARY, "library123");
    }

    @Test
    public void aKeptPasswordJoinsWhenTheServerSharesNone() throws Exception {
        rejoinsWithTheKeptPassword(ap("Flat-12", "02:00:00:00:01:12", "[WPA2-PSK-CCMP][ESS]", -55), "upstairs12");
    }

    /** Once joined with a typed password, the row's button connects for free: with the kept password. */
    private void rejoinsWithTheKeptPassword(ScanResult ap, String password) throws Exception {
        Activity main = home(true, true, ap);
        joinedOnce(main, ap, password);
        seen = wifi.getNetworkSuggestions().get(0);
        tap(row(main, ap.SSID), "connect_button");
        assertEquals(password, answer(ap, password).getPassphrase());
        awaitToast(com.dalvenix.R.string.title_connected, ap.SSID);
        // One kept password per network: once the second join is recorded, its entry has replaced the first's.
        await(() -> stored("wifis") == 2);
        assertEquals(1, stored("passwords"));
    }

    /** How many entries the app's Wi-Fi store of the name holds. */
    int stored(String name) {
        return com.google.gson.JsonParser.parseString(app.getSharedPreferences("wifi_stores", 0).getString(name, "[]")).getAsJsonArray().size();
    }

    @Test
    public void aWepNetworkJoinsWithItsWepKey() throws Exception {
        ScanResult wep = ap("Old-Router", "02:00:00:00:01:20", "[WEP][ESS]", -58);
        Activity main = home(true, true, wep);
        tap(row(main, wep.SSID), "connect_button");
        Dialog dialog = Screen.dialog();
        ((EditText) dialog.findViewById(StartTest.id(main, "password_input"))).setText("A1B2C3D4E5");
        dialog.findViewById(StartTest.id(main, "confirm_button")).performClick();
        await(() -> !wifi.getConfiguredNetworks().isEmpty());
        assertEquals("a key of hex digits is given unquoted", "A1B2C3D4E5", wifi.getConfiguredNetworks().get(0).wepKeys[0]);
        join(wep);
        awaitToast(com.dalvenix.R.string.title_connected, wep.SSID);
    }

    @Test
    public void disconnects() throws Exception {
        Activity main = home(true, true, OPEN);
        tap(row(main, OPEN.SSID), "connect_button");
        answer(OPEN, null);
        awaitToast(com.dalvenix.R.string.title_connected, OPEN.SSID);
        unnamed.PrioritizedModule module = (unnamed.PrioritizedModule) unnamed.FeatureRegistry.Companion.of(null).get(unnamed.ModuleType.WIFI.getUuid());
        module.refreshConfigs(false, null);
        Screen.idle(Duration.ofSeconds(1));
        assertEquals(WifiManager.UNKNOWN_SSID, wifi.getConnectionInfo().getSSID());
    }

    @Test
    public void reportsAWifi() throws Exception {
        Activity main = home(true, true, HOTEL);
        menu(main, HOTEL.SSID, com.dalvenix.R.string.tip_offs);
        awaitToast(com.dalvenix.R.string.report_success);
        assertEquals(HOTEL.SSID, server.wifiTipOffs().get(0).get("1").getAsString());
        assertEquals(HOTEL.BSSID, server.wifiTipOffs().get(0).get("2").getAsString());
    }

    // Rules the jobs rest on.

    @Test
    public void aTypedPasswordNeedsEightCharactersAndAWrongOneIsRefused() throws Exception {
        Activity main = home(true, true, HOTEL);
        tap(row(main, HOTEL.SSID), "connect_button");
        Dialog dialog = Screen.dialog();
        EditText input = dialog.findViewById(StartTest.id(main, "password_input"));
        View confirm = dialog.findViewById(StartTest.id(main, "confirm_button"));
        assertFalse(confirm.isEnabled());
        android.widget.TextView share = dialog.findViewById(StartTest.id(main, "toggle"));
        assertEquals(app.getString(com.dalvenix.R.string.common_share_wifi), share.getText().toString());
        share.performClick();
        input.setText("welcome");
        assertFalse(confirm.isEnabled());
        input.setText("welcome99");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        answer(HOTEL, "welcome88");
        awaitToast(com.dalvenix.R.string.password_error);
        ShareTest.neverShared(server, HOTEL.SSID, "welcome99");
    }

    @Test
    public void theListShowsEachNetworkOnceOpenOnesFirst() throws Exception {
        ScanResult stronger = ap(HOTEL.SSID, "02:00:00:00:01:44", HOTEL.capabilities, -40);
        Activity main = home(true, true, ap(HOTEL.SSID, HOTEL.BSSID, HOTEL.capabilities, -45), stronger, OPEN);
        List<String> texts = Screen.texts(list(main));
        assertEquals(1, texts.stream().filter(HOTEL.SSID::equals).count());
        assertEquals("the stronger signal stays", -40, listed(main, HOTEL.SSID).getSignalValue());
        assertTrue(texts.indexOf(OPEN.SSID) < texts.indexOf(HOTEL.SSID));
        // The phone joins the stronger one, which the merged network is: the app sees it connected.
        join(stronger);
        await(() -> unnamed.ServiceHolder.getService().currentWifi() != null);
    }

    /** The user flips the Wi-Fi switch, and the system broadcasts the new state. */
    void switchWifi(boolean on) {
        wifi.setWifiEnabled(on);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE,
                on ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED));
    }

    @Test
    public void wifiSwitchedOffAfterAScanEndsTheConnectionAtOnce() throws Exception {
        Activity main = home(true, true, OPEN);
        join(OPEN);
        await(() -> unnamed.ServiceHolder.getService().currentWifi() != null);
        // A scan while connected builds the routers afresh; then Wi-Fi is switched off while the home shows.
        Object before = com.dalvenix.link.feature.wifi.GlobalWifiScannerV2.INSTANCE.routerInfos().get(OPEN.SSID);
        homeModel(main).startScan();
        await(() -> com.dalvenix.link.feature.wifi.GlobalWifiScannerV2.INSTANCE.routerInfos().get(OPEN.SSID) != before);
        switchWifi(false);
        await(() -> unnamed.ServiceHolder.getService().currentWifi() == null);
        // The emptied list shows its "open Wi-Fi" row once it has been laid out.
        await(() -> {
            View open = list(main).findViewById(StartTest.id(main, "open_wifi"));
            return open != null && open.getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void wifiTurnedOffEmptiesTheListAtOnceAndOnReturn() throws Exception {
        Activity main = home(true, true, OPEN);
        // Not connected: while the home shows, the system's word that Wi-Fi is off empties the list at once.
        switchWifi(false);
        Screen.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, list(main).findViewById(StartTest.id(main, "open_wifi")).getVisibility());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        Screen.idle(Duration.ofSeconds(1));
        WifiList list = list(main);
        assertFalse(Screen.texts(list).contains(OPEN.SSID));
        assertEquals(View.VISIBLE, list.findViewById(StartTest.id(main, "open_wifi")).getVisibility());
    }

    @Test
    public void wifiSwitchedOnWhileTheHomeShowsBringsTheListAndHeaderBack() throws Exception {
        // The home opened with Wi-Fi off follows the switch both ways.
        Activity main = home(true, false, OPEN);
        String closed = app.getString(com.dalvenix.R.string.wifi_closed);
        await(() -> Screen.texts(main.getWindow().getDecorView()).contains(closed));
        for (boolean on : new boolean[]{true, false, true}) {
            switchWifi(on);
            await(() -> Screen.texts(list(main)).contains(OPEN.SSID) == on && Screen.texts(main.getWindow().getDecorView()).contains(closed) != on);
        }
    }

    @Test
    public void theNetworkThePhoneIsOnAtLaunchIsNamed() throws Exception {
        Shadows.shadowOf(wifi).setConnectionInfo(joined(HOTEL));
        ScanResult stronger = ap(HOTEL.SSID, "02:00:00:00:01:14", HOTEL.capabilities, -48);
        Activity main = home(true, true, OPEN, HOTEL, stronger);
        // Joined before the launch, so no broadcast comes: the scan that lists it shows it connected,
        // though its row is built from the network's other, stronger access point.
        await(() -> unnamed.ServiceHolder.getService().currentWifi() != null);
        String named = app.getString(com.dalvenix.R.string.title_connected, HOTEL.SSID);
        await(() -> Screen.texts(main.getWindow().getDecorView()).contains(named));
    }
}
