package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.tools.FollowTestActivity;
import com.dalvenix.ui.tools.SafeTestActivity;
import com.dalvenix.ui.tools.SpeedTestActivity;
import com.dalvenix.ui.tools.SpeedUpActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dalvenix.ui.tools.flowmonitor.FlowMonitorActivity;
import com.torsara.ui.OptionList;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import stubs.backend.BackendServer;
import stubs.device.NetstatsService;
import unnamed.AppKernel;
import unnamed.Router;
import com.dalvenix.ui.home.ToolOptionClick;
import com.dalvenix.ui.tools.SignalTestActivity;
import unnamed.MenuOption;
import unnamed.OptionDialog;
import unnamed.WifiMenuOptions;
import unnamed.NetworkStatsObserver;
import unnamed.ServiceHolder;

/** The Wi-Fi tools, opened from their entries on the home tab. */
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
    public void signalTestRatesTheWifiItIsGiven() throws Exception {
        connected("HomeNet", "WPA");
        nearby(WifiHomeTest.ap("HomeNet", "aa:bb:cc:dd:ee:01", "[WPA2-PSK-CCMP][ESS]", -50), WifiHomeTest.ap("Far-Away", "02:00:00:00:01:09", "[WPA2-PSK-CCMP][ESS]", -90));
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
        // the test of another row measures that network's signal
        page.finish();
        unnamed.WifiListItem row = WifiHomeTest.listed(main, "Far-Away");
        new OptionDialog(main, WifiMenuOptions.INSTANCE.getConnectOptions(row), row, new ToolOptionClick(main, row)).show();
        Screen.withText(Screen.dialog().getWindow().getDecorView(), "信号检测").performClick();
        Activity far = Screen.next(main);
        for (int i = 0; i < 35; i++) Screen.idle(Duration.ofSeconds(1));
        assertTrue(Screen.texts(far.getWindow().getDecorView()).toString(),
                Screen.texts(far.getWindow().getDecorView()).contains(far.getString(com.dalvenix.R.string.wifi_sign_level4)));
    }

    @Test
    public void speedUpFromItsLinkRunsItsStepsAndReturnsItsResult() throws Exception {
        connected("HomeNet", "WPA");
        home();
        Activity page = Screen.start(RouterWebTest.openLink(Router.Companion.of(AppKernel.INSTANCE.current()), "app_speed_up", Map.of())).get();
        assertTrue(page instanceof SpeedUpActivity);
        waitFor(page, page::isFinishing, 30);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        Intent result = Shadows.shadowOf(page).getResultIntent();
        int improve = result.getIntExtra("improve", 0);
        assertTrue(String.valueOf(improve), improve >= 10 && improve <= 28);
        assertTrue(result.getBooleanExtra("AUTO", false));
        assertTrue(result.getStringExtra("wifi_info"), result.getStringExtra("wifi_info").contains("HomeNet"));
    }

    @Test
    public void dataUsageListsTheAppsByTodaysUsageAndATapOpensOne() throws Exception {
        install("com.example.maps", "Maps", 10101);
        install("com.example.music", "Music", 10102);
        NetstatsService.add(10101, System.currentTimeMillis(), 1 << 20, 0);
        NetstatsService.add(10102, System.currentTimeMillis(), 2 << 20, 1 << 20);
        // last year's usage counts in neither tab
        NetstatsService.add(10101, System.currentTimeMillis() - 400L * 24 * 3600 * 1000, 9 << 20, 0);
        Context ctx = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(ctx.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), ctx.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Activity page = openTool("流量监控");
        assertTrue(page instanceof FlowMonitorActivity);
        assertTrue(Screen.texts(page.getWindow().getDecorView()).containsAll(List.of("今日", "本月")));
        RecyclerView today = find(page.getWindow().getDecorView(), RecyclerView.class);
        waitFor(page, () -> Screen.texts(today).contains("Maps"), 10);
        List<String> texts = Screen.texts(today);
        assertTrue(texts.toString(), texts.indexOf("Music") < texts.indexOf("Maps"));
        today.getChildAt(texts.indexOf("Music") / 2).performClick();
        assertEquals("com.example.music", Shadows.shadowOf(page).getNextStartedActivity().getPackage());
    }

    @Test
    public void theHomePanelShowsTheConnectionItsToolsAndItsBanner() throws Exception {
        connected("HomeNet", "WPA");
        View panel = ((com.dalvenix.ui.main.MainActivity) home()).getBannerDialog().getAnchorView();
        unnamed.BaseWifiBinding card = androidx.databinding.DataBindingUtil.getBinding(panel.findViewById(com.dalvenix.R.id.shell_home_options));
        String connected = "已连接 HomeNet";
        assertEquals(connected, ((TextView) panel.findViewById(com.dalvenix.R.id.current_action)).getText().toString());
        assertEquals(connected, card.connectTitle.getText().toString());
        List<String> header = Screen.texts(panel.findViewById(com.dalvenix.R.id.shell_home_header));
        assertTrue(header.toString(), header.stream().anyMatch(t -> t.startsWith("广告")));
        // Its × closes the banner: it leaves the header.
        panel.findViewById(com.dalvenix.R.id.shell_home_header).findViewWithTag("ad_close").performClick();
        assertTrue(Screen.texts(panel.findViewById(com.dalvenix.R.id.shell_home_header)).stream().noneMatch(t -> t.startsWith("广告")));

        // The phone leaves the network: the header says so, and the card offers its tool entries.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) panel.getContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        WifiHomeTest.announce(org.robolectric.shadows.ShadowWifiInfo.newInstance(), android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.NetworkInfo.State.DISCONNECTED);
        WifiHomeTest.await(() -> card.cardLayout.getVisibility() == View.VISIBLE);
        assertEquals(panel.getContext().getString(com.dalvenix.R.string.title_un_connect),
                ((TextView) panel.findViewById(com.dalvenix.R.id.current_action)).getText().toString());
        assertTrue(card.optionList.getAdapter().getItemCount() > 0);
    }

    @Test
    public void speedGaugeFillsFourFifthsUpToOneMegabytePerSecond() {
        SpeedTestActivity gauge = new SpeedTestActivity();
        assertEquals(40f, gauge.speedToPercent(512 * 1024), 0.001f);
        assertEquals(90f, gauge.speedToPercent(5632 * 1024), 0.001f);
        assertEquals("512.00KB/s", gauge.formatSpeed(40f));
        assertEquals("5.50MB/s", gauge.formatSpeed(90f));
    }

    /** An app installed on the phone, with its launcher label. */
    static void install(String packageName, String label, int uid) {
        android.content.Context ctx = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        org.robolectric.Shadows.shadowOf(ctx.getPackageManager()).installPackage(info);
        android.content.ComponentName main = new android.content.ComponentName(packageName, packageName + ".Main");
        org.robolectric.Shadows.shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(main);
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        org.robolectric.Shadows.shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /**
     * The phone is on the Wi-Fi [ssid] with internet (the device's connectivity), and its radio sees that access
     * point; the app learns of the connection through its own scan and the system's broadcast (see home()).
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
        nearby(WifiHomeTest.ap(ssid, "aa:bb:cc:dd:ee:01", "NONE".equals(keyMode) ? "[ESS]" : "[WPA2-PSK-CCMP][ESS]", -50));
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        org.robolectric.shadows.ShadowWifiInfo wifiInfo = org.robolectric.Shadows.shadowOf(info);
        wifiInfo.setSSID(ssid);
        wifiInfo.setBSSID("aa:bb:cc:dd:ee:01");
        wifiInfo.setNetworkId(1);
        wifiInfo.setRssi(-50);
        wifiInfo.setLinkSpeed(72);
        wifiInfo.setSupplicantState(android.net.wifi.SupplicantState.COMPLETED);
        try {
            wifiInfo.setInetAddress(java.net.InetAddress.getByName("127.0.0.1"));
        } catch (java.net.UnknownHostException e) {
            throw new AssertionError(e);
        }
        org.robolectric.Shadows.shadowOf((android.net.wifi.WifiManager) ctx.getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The radio is on and sees the access points; location is granted and on, so the app may scan. */
    static void nearby(android.net.wifi.ScanResult... aps) {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        org.robolectric.Shadows.shadowOf(wifi).setScanResults(java.util.Arrays.asList(aps));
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
        announceConnection();
        return main;
    }

    /** Once the app has scanned the access point the phone is on, the system announces the connection. */
    static void announceConnection() throws InterruptedException {
        android.content.Context ctx = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        android.net.wifi.WifiInfo info = ((android.net.wifi.WifiManager) ctx.getSystemService(android.content.Context.WIFI_SERVICE)).getConnectionInfo();
        if (info.getNetworkId() == -1) return;
        String ssid = info.getSSID().replace("\"", "");
        WifiHomeTest.await(() -> com.dalvenix.link.feature.wifi.GlobalWifiScannerV2.INSTANCE.routerInfos().containsKey(ssid));
        WifiHomeTest.announce(info, android.net.NetworkInfo.DetailedState.CONNECTED, android.net.NetworkInfo.State.CONNECTED);
        Screen.idle(Duration.ZERO);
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
