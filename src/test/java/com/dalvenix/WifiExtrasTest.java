package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.main.MainActivity;
import com.dalvenix.ui.web.AuthWebActivity;
import com.dalvenix.link.feature.wifi.GlobalWifiScannerV2;
import unnamed.SessionEventHandlerImpl;
import com.dalvenix.ui.web.WebActivity;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.torsara.ui.WifiList;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import stubs.backend.BackendServer;
import stubs.backend.ProbeServer;
import unnamed.DailyReportManager;
import unnamed.FaqItem;
import unnamed.FeatureRegistry;
import unnamed.HomeViewModel;
import unnamed.ModuleType;
import unnamed.PrioritizedModule;
import unnamed.UserConnectState;
import unnamed.WebPortalChecker;
import unnamed.WifiInfoItem;
import unnamed.WifiItem;
import unnamed.WifiKey;
import unnamed.WifiListItem;
import unnamed.WifiMenuOptions;

/**
 * The Home tab's online check and portal login, the free Wi-Fi notice, the Wi-Fi map page,
 * the FAQ cards, the network receivers and the active-user report; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiExtrasTest {
    private BackendServer backend;
    private ProbeServer probes;

    @Before
    public void startStandIns() throws Exception {
        backend = Backend.start();
        probes = Backend.probes();
    }

    @After
    public void endProcess() {
        backend.stop();
        AppProcess.end();
    }

    private static MainActivity main() throws Exception {
        ((TuTuApp) ApplicationProvider.getApplicationContext()).setAgreementVersion(1);
        Activity launcher = Screen.launch().get();
        Screen.idle(Duration.ofSeconds(5));
        return (MainActivity) Screen.next(launcher);
    }

    /** Runs the main looper until the condition holds (work of other threads posts back to it). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Screen.idle(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void aPortalShowsTheCardsLoginGuideWhichOpensTheLoginPage() throws Exception {
        // The phone is on a network the system found a portal on: connected, not validated.
        WifiToolsTest.connected("Cafe-Free", "WPA");
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities portal = ShadowNetworkCapabilities.newInstance();
        shadowOf(portal).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(portal).addCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), portal);
        probes.setPortal(true);
        MainActivity main = main();
        WifiToolsTest.announceConnection();
        until(() -> unnamed.ServiceHolder.getService().currentWifi() != null && unnamed.ServiceHolder.getService().currentWifi().isCheckRequired());

        unnamed.BaseWifiBinding card = androidx.databinding.DataBindingUtil.getBinding(
                main.getBannerDialog().getAnchorView().findViewById(com.dalvenix.R.id.shell_home_options));
        until(() -> card.guideLayout.getVisibility() == View.VISIBLE);
        card.linkLayout.performClick();
        Activity page = Screen.next(main);
        assertTrue(page instanceof AuthWebActivity);
        HttpURLConnection form = (HttpURLConnection) new URL(probes.url() + "/portal/login").openConnection();
        form.setDoOutput(true);
        form.getOutputStream().write("phone=13800000000".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, form.getResponseCode());
        wifiOnline();
        Screen.idle(Duration.ZERO);
        assertTrue("the login page closes once the Wi-Fi is online", page.isFinishing());
        until(() -> card.guideLayout.getVisibility() != View.VISIBLE);
    }

    @Test
    public void aScanNotifiesTheFreeWifiTheServerKnowsWhileOffline() throws Exception {
        backend.stop();
        backend = Backend.startWith("hotspots.json", "{\"hotspots\": ["
                + "{\"ssid\": \"Pier-Open\", \"bssid\": \"02:00:00:00:03:01\", \"capabilities\": \"[ESS]\", \"score\": 60, \"info\": \"码头\"},"
                + " {\"ssid\": \"Pier-Cafe\", \"bssid\": \"02:00:00:00:03:02\", \"capabilities\": \"[WPA2-PSK-CCMP][ESS]\","
                + " \"score\": 90, \"info\": \"咖啡店\", \"passwords\": [\"pier2024\"]}]}");
        probes.setPortal(true);
        // The server knows both; the WPA one needs a password the app does not hold, so only the open one is free.
        WifiToolsTest.nearby(WifiHomeTest.ap("Pier-Open", "02:00:00:00:03:01", "[ESS]", -50),
                WifiHomeTest.ap("Pier-Cafe", "02:00:00:00:03:02", "[WPA2-PSK-CCMP][ESS]", -48));
        main();
        NotificationManager nm = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        until(() -> shadowOf(nm).getAllNotifications().size() == 1);
        until(() -> GlobalWifiScannerV2.INSTANCE.routerInfos().containsKey("Pier-Cafe")
                && GlobalWifiScannerV2.INSTANCE.routerInfos().get("Pier-Cafe").getFlags().isRouter());
        Screen.idle(Duration.ofSeconds(2));
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        android.os.Bundle shown = shadowOf(nm).getAllNotifications().get(0).extras;
        assertEquals("附近有免费WiFi", shown.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        assertEquals("发现可免费连接的WiFi，点击查看", shown.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
    }

    /** The system's word that a validated Wi-Fi network is up, as its network callbacks bring it. */
    static void wifiOnline() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Network net = null;
        for (Network n : cm.getAllNetworks()) if (cm.getNetworkInfo(n).getType() == ConnectivityManager.TYPE_WIFI) net = n;
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).addNetwork(net, info);
        shadowOf(cm).setNetworkCapabilities(net, caps);
        shadowOf(cm).setActiveNetworkInfo(info);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(net);
    }

    @Test
    public void eachFaqCardOpensItsAnswer() throws Exception {
        MainActivity main = main();
        HomeViewModel home = new ViewModelProvider(main).get(HomeViewModel.class);
        List<WifiItem> cards = new ArrayList<>();
        for (FaqItem faq : WifiMenuOptions.INSTANCE.getFaqItems()) cards.add(new WifiInfoItem(faq));
        home.getItemList().setValue(cards);
        Screen.idle(Duration.ofMillis(100));
        WifiList list = find(main.getBannerDialog().getAnchorView(), WifiList.class);
        List<FaqItem> faqs = WifiMenuOptions.INSTANCE.getFaqItems();
        for (int i = 0; i < faqs.size(); i++) {
            FaqItem faq = faqs.get(i);
            list.scrollToPosition(i);
            Screen.idle(Duration.ZERO);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Dialog answer = Screen.dialog();
            assertTrue(Screen.texts(answer.getWindow().getDecorView()).contains(faq.getTitle()));
            answer.dismiss();
        }
    }

    @Test
    public void wifiMapPageGetsTheHotspotsInItsBounds() throws Exception {
        main();
        Intent map = new Intent(ApplicationProvider.getApplicationContext(), WebActivity.class).putExtra("url", "file:///android_asset/map.html");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, map).setup().get();
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        unnamed.WebJsInterface js = (unnamed.WebJsInterface) shadowOf(web).getJavascriptInterface("tutu_map_api");
        js.getWifiInfo("{\"left\":116.39,\"top\":39.915,\"right\":116.41,\"bottom\":39.90}");
        until(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("getWifiInfoCallback("));
        String markers = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(markers, markers.contains("\"latitude\":39.9087,\"longitude\":116.3975"));
        assertEquals(markers, 3, markers.split("latitude").length - 1);
        for (String ssid : new String[] {"Cafe-Free", "Library-Guest", "Station-Open"}) {
            assertTrue(markers, markers.contains("\"ssid\":\"" + ssid + "\""));
        }

        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        js.getLocation();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        until(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("getLocationCallback("));
        assertEquals("getLocationCallback({\"latitude\":39.9087,\"longitude\":116.3975})", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void wifiConnectedBroadcastReportsTheActiveUserOverWifi() throws Exception {
        main();
        Context app = ApplicationProvider.getApplicationContext();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.callInstanceMethod(wifi, "setExtraInfo", ClassParameter.from(String.class, "\"Cafe-Free\""));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        int before = activeUserReports("n", "w");
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        Screen.idle(Duration.ofSeconds(2));
        until(() -> activeUserReports("n", "w") > before);
        Thread.sleep(200);
        assertEquals("two broadcasts within a second report once", before + 1, activeUserReports("n", "w"));
    }

    @Test
    public void networkReceiverTellsAWrongPasswordUntilTheNextAttempt() throws Exception {
        main();
        Context app = ApplicationProvider.getApplicationContext();
        app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (Parcelable) SupplicantState.DISCONNECTED));
        Screen.idle(Duration.ZERO);
        assertTrue(UserConnectState.INSTANCE.getPasswordError());
        app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (Parcelable) SupplicantState.ASSOCIATING));
        Screen.idle(Duration.ZERO);
        assertFalse(UserConnectState.INSTANCE.getPasswordError());
    }

    private static int activeUserReports(String scene, String net) {
        int n = 0;
        for (java.util.Map<String, Object> e : TalkingDataSDK.getEvents()) {
            if ("activeuser".equals(e.get("eventId")) && scene.equals(e.get("scene")) && net.equals(e.get("net"))) n++;
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private static <T extends android.view.View> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // --- the rules the jobs rest on

    @Test
    public void aNetworkThatAnswersNoProbeIsNeitherOnlineNorBehindAPortal() throws Exception {
        HomeViewModel home = new ViewModelProvider(main()).get(HomeViewModel.class);
        probes.setDown(true);
        WifiListItem wifi = new WifiListItem();
        home.checkNetwork(wifi);
        until(wifi::isCurrent);
        assertFalse("no login asked for", wifi.isCheckRequired());
        assertNotEquals(Boolean.TRUE, home.getNetworkAvailable().getValue());
    }

    @Test
    public void portalChecksShareOneRunAndGiveUpAfterTwoTries() throws Exception {
        main();
        List<Boolean> got = new ArrayList<>();
        Function1<Boolean, Unit> first = r -> { got.add(r); return Unit.INSTANCE; };
        Function1<Boolean, Unit> second = r -> { got.add(r); return Unit.INSTANCE; };
        final int before = probes.probeCount();
        WebPortalChecker.Companion.addCallback(first);
        WebPortalChecker.Companion.addCallback(second);
        until(() -> got.size() == 2);
        assertEquals(Arrays.asList(false, false), got);
        assertEquals("one run, ended by the first probe that answers online", before + 1, probes.probeCount());

        probes.setDown(true);
        got.clear();
        long start = SystemClock.uptimeMillis();
        WebPortalChecker.Companion.addCallback(first);
        until(() -> got.size() == 1);
        assertNull("no verdict when no probe answers", got.get(0));
        assertTrue("tried again a second later", SystemClock.uptimeMillis() - start >= 1000);
    }

    @Test
    public void noFreeWifiNoticeWhileTheInternetIsReached() throws Exception {
        WifiToolsTest.nearby(WifiHomeTest.ap("Cafe-Free", "02:00:00:00:01:01", "[WPA2-PSK-CCMP][ESS]", -48));
        main();
        until(() -> {
            SessionEventHandlerImpl seen = GlobalWifiScannerV2.INSTANCE.routerInfos().get("Cafe-Free");
            return seen != null && seen.getFlags().isRouter();
        });
        Screen.idle(Duration.ofSeconds(2));
        NotificationManager nm = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void activeUserOnMobileWaitsHalfAnHourButNotOnWifi() throws Exception {
        main();
        int mobile = activeUserReports("m", "g");
        int wifi = activeUserReports("m", "w");
        DailyReportManager.INSTANCE.reportByNetwork("m");
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DailyReportManager.INSTANCE.reportByNetwork("m");
        until(() -> activeUserReports("m", "w") == wifi + 1);
        Thread.sleep(200);
        assertEquals("the start's mobile report was just now", mobile, activeUserReports("m", "g"));
    }
}
