package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.tools.FollowTestActivity;
import com.dalvenix.ui.tools.SafeTestActivity;
import com.dalvenix.ui.tools.SpeedTestActivity;
import com.dalvenix.ui.tools.flowmonitor.FlowMonitorActivity;
import com.google.gson.Gson;
import com.torsara.ui.OptionList;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;
import com.dalvenix.ui.home.ToolOptionClick;
import com.dalvenix.ui.tools.SignalTestActivity;
import unnamed.MenuOption;
import unnamed.OptionDialog;
import unnamed.WifiMenuOptions;
import unnamed.NetworkStatsObserver;
import unnamed.ServiceHolder;

/** J21 to J26: the Wi-Fi tools, opened from their entries on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class WifiToolsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Backend.start();
        System.setProperty("tools.speedtest.seconds", "2");
        ((TuTuApp) androidx.test.core.app.ApplicationProvider.getApplicationContext()).setAgreementVersion(1);
    }

    @After
    public void end() {
        android.animation.ValueAnimator.setDurationScale(1f);
        AppProcess.end();
    }

    @Test
    public void speedTestMeasuresDelayAndDownload() throws Exception {
        connected("HomeNet", "WPA");
        Activity page = openTool("网络测速");
        assertTrue(page instanceof SpeedTestActivity);
        waitFor(page, () -> Screen.texts(page.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("\\d+\\.\\d\\d[KM]B/s") && !t.startsWith("0.00")), 20);
        List<String> texts = Screen.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+ms")));
    }

    @Test
    public void securityCheckRatesAnOpenNetworkUnsafe() throws Exception {
        connected("CafeFree", "NONE");
        Activity page = openTool("安全检测");
        assertTrue(page instanceof SafeTestActivity);
        Screen.idle(Duration.ofSeconds(5));
        assertTrue(Screen.texts(page.getWindow().getDecorView()).toString(),
                Screen.texts(page.getWindow().getDecorView()).contains("网络未加密，存在安全风险"));
    }

    @Test
    public void devicesOnMyWifiListsTheNeighbours() throws Exception {
        connected("HomeNet", "WPA");
        Activity page = openTool("蹭网检测");
        assertTrue(page instanceof FollowTestActivity);
        waitFor(page, () -> Screen.texts(page.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("127.0.0.")), 10);
    }

    @Test
    public void signalTestRatesTheCurrentWifi() throws Exception {
        connected("HomeNet", "WPA");
        Activity main = home();
        NetworkStatsObserver wifi = (NetworkStatsObserver) ServiceHolder.getService().currentWifi();
        // a row's menu, as the Wi-Fi list opens it for its item
        new OptionDialog(main, WifiMenuOptions.INSTANCE.getConnectOptions(wifi), wifi, new ToolOptionClick(main, wifi)).show();
        Screen.withText(Screen.dialog().getWindow().getDecorView(), "信号检测").performClick();
        // the page's gauge animates without end; the host's frames would otherwise never let the looper idle
        android.animation.ValueAnimator.setDurationScale(0f);
        Activity page = Screen.next(main);
        assertTrue(page instanceof SignalTestActivity);
        for (int i = 0; i < 35; i++) Screen.idle(Duration.ofSeconds(1));
        assertTrue(Screen.texts(page.getWindow().getDecorView()).toString(),
                Screen.texts(page.getWindow().getDecorView()).contains(page.getString(com.dalvenix.R.string.wifi_sign_level1)));
    }

    @Test
    public void speedGaugeFillsFourFifthsUpToOneMegabytePerSecond() {
        SpeedTestActivity gauge = new SpeedTestActivity();
        assertEquals(40f, gauge.speedToPercent(512 * 1024), 0.001f);
        assertEquals(90f, gauge.speedToPercent(5632 * 1024), 0.001f);
        assertEquals("512.00KB/s", gauge.formatSpeed(40f));
        assertEquals("5.50MB/s", gauge.formatSpeed(90f));
    }

    /**
     * The phone is on the Wi-Fi [ssid] with internet (the device's connectivity), and the Wi-Fi engine reports
     * the connection to the tool service.
     */
    static void connected(String ssid, String keyMode) {
        android.content.Context ctx = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) ctx.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.shadows.ShadowConnectivityManager shadow = org.robolectric.Shadows.shadowOf(cm);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        shadow.setActiveNetworkInfo(wifi);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadow.setNetworkCapabilities(cm.getActiveNetwork(), caps);
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        org.robolectric.shadows.ShadowWifiInfo wifiInfo = org.robolectric.Shadows.shadowOf(info);
        wifiInfo.setSSID(ssid);
        wifiInfo.setBSSID("aa:bb:cc:dd:ee:01");
        wifiInfo.setNetworkId(1);
        wifiInfo.setRssi(-50);
        try {
            wifiInfo.setInetAddress(java.net.InetAddress.getByName("127.0.0.1"));
        } catch (java.net.UnknownHostException e) {
            throw new AssertionError(e);
        }
        org.robolectric.Shadows.shadowOf((android.net.wifi.WifiManager) ctx.getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(info);
        String json = "{\"wifiIdentity\":{\"ssid\":\"" + ssid + "\",\"bssid\":\"aa:bb:cc:dd:ee:01\"},\"linkSpeed\":72,"
                + "\"keyMode\":\"" + keyMode + "\",\"securityType\":{\"samples\":[-50]}}";
        ServiceHolder.getService().setCurrentWifi(new Gson().fromJson(json, NetworkStatsObserver.class));
    }

    /** Starts the app to its home tab and taps the tool entry with the given title; the page it opens. */
    static Activity openTool(String title) throws Exception {
        return tapTool(home(), title);
    }

    /** Taps the home tab's tool entry with the given title; the page it opens. */
    static Activity tapTool(Activity main, String title) {
        OptionList options = find(main.getWindow().getDecorView(), OptionList.class);
        assertNotNull(options);
        MenuOption entry = null;
        for (MenuOption o : new androidx.lifecycle.ViewModelProvider((androidx.fragment.app.FragmentActivity) main)
                .get(unnamed.HomeViewModel.class).getWifiList().getValue()) {
            if (title.equals(o.getName())) entry = o;
        }
        assertNotNull(title, entry);
        options.getItemClickListener().onItemClick(entry);
        Screen.idle(Duration.ZERO);
        return Screen.next(main);
    }

    /** The app started as from the launcher, on its main screen's home tab. */
    static Activity home() throws Exception {
        Activity launcher = Screen.launch().get();
        Screen.idle(Duration.ofSeconds(5));
        Activity main = Screen.next(launcher);
        Screen.idle(Duration.ofSeconds(1));
        return main;
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void waitFor(Activity page, java.util.function.BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            Screen.idle(Duration.ofMillis(100));
        }
        assertTrue(Screen.texts(page.getWindow().getDecorView()).toString(), done.getAsBoolean());
    }
}
