package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.test.core.app.ApplicationProvider;
import com.dalvenix.link.foundation.router.api.generate.PageLink.WifiConnectZxingParam;
import com.dalvenix.link.foundation.webengine.PageActivity;
import com.dalvenix.movie.ui.bean.EpisodeBean;
import com.dalvenix.ui.web.WebActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import unnamed.AppKernel;
import unnamed.PageIntent;
import unnamed.Router;
import unnamed.WebJsInterface;

/** The router and its deep links, the in-app web page and its bridges, hybrid pages. */
@RunWith(RobolectricTestRunner.class)
public class RouterWebTest {
    @After
    public void endProcess() {
        AppProcess.end();
    }

    /** Starts the app as a phone does, agreed, and returns its router. */
    static Router startApp() throws Exception {
        Backend.start();
        Screen.startAgreed();
        return Router.Companion.of(AppKernel.INSTANCE.current());
    }

    /** The router's link for the page, opened as a browser opens it: the activity the manifest names for it runs. */
    static Intent openLink(Router router, String pageId, Map<String, Object> params) {
        PageIntent page = new PageIntent();
        page.setPageId(pageId);
        page.setParams(params);
        Application app = ApplicationProvider.getApplicationContext();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(router.buildUrl(page)))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, found.size());
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(found.get(0).activityInfo.name);
            Robolectric.buildActivity(cls, view).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Screen.idle(Duration.ZERO);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void deepLinkOpensThePageOfItsId() throws Exception {
        Router router = startApp();
        assertEquals("com.dalvenix.ui.tools.SpeedTestActivity",
                openLink(router, "app_speed_check", Map.of()).getComponent().getClassName());
        Intent web = openLink(router, "web_page", Map.of("url", "http://127.0.0.1/page.html"));
        assertEquals("com.dalvenix.link.foundation.webengine.PageActivity", web.getComponent().getClassName());
        Intent movie = openLink(router, "app_movie", Map.of("movieID", 101));
        assertEquals("com.dalvenix.ui.main.MainActivity", movie.getComponent().getClassName());
        assertEquals(101, movie.getIntExtra("movie_id", 0));
        assertEquals("7", openLink(router, "app_video", Map.of("groupId", "7")).getStringExtra("video_id"));
        assertEquals(Uri.parse("http://127.0.0.1/x"), openLink(router, "open_app", Map.of("goto", "http://127.0.0.1/x")).getData());
        assertNull(openLink(router, "tips", Map.of("message", "hello")));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiWebPageLoadsAndItsBridgeAnswersThePage() throws Exception {
        Router router = startApp();
        Application app = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(cm).addNetwork(ShadowNetwork.newInstance(7), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        String page = System.getProperty("backend.url") + "map.html";
        Intent web = openLink(router, "web_page_wifi", Map.of("url", page));
        assertEquals("com.dalvenix.ui.web.WebActivity", web.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView view = activity.findViewById(StartTest.id(activity, "web_view"));
        ShadowWebView shadow = Shadows.shadowOf(view);
        assertEquals(page, shadow.getLastLoadedUrl());
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WebJsInterface map = (WebJsInterface) shadow.getJavascriptInterface("tutu_map_api");
        map.getLocation();
        Screen.idle(Duration.ZERO);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        Shadows.shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        Screen.idle(Duration.ofSeconds(1));
        assertEquals("getLocationCallback({\"latitude\":39.9087,\"longitude\":116.3975})", shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void hybridPageLoadsInTheBridgeWithItsPageQueue() throws Exception {
        Router router = startApp();
        String page = System.getProperty("backend.url") + "hybrid.html";
        Intent intent = openLink(router, "web_page", Map.of("url", page));
        PageActivity activity = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        WebView view = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page, Shadows.shadowOf(view).getLastLoadedUrl());
        assertEquals("the page the bridge is handed", page, activity.getPageQueue().current().getUrl());
    }

    @Test
    public void appPageIdsOpenTheirPages() throws Exception {
        WifiToolsTest.connected("HomeNet", "WPA");
        Router router = startApp();
        Screen.idle(Duration.ofSeconds(1));
        WifiToolsTest.announceConnection();
        Intent web = openLink(router, "app_common_web", Map.of("url", "http://127.0.0.1/help.html"));
        assertEquals("com.dalvenix.ui.web.WebActivity", web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/help.html", web.getStringExtra("url"));
        Intent squatter = openLink(router, "app_squatter_check", Map.of());
        assertEquals("com.dalvenix.ui.tools.FollowTestActivity", squatter.getComponent().getClassName());
        assertTrue(squatter.getStringExtra("wifi_info").contains("HomeNet"));
        assertEquals("com.dalvenix.ui.tools.flowmonitor.FlowMonitorActivity",
                openLink(router, "app_flow_monitor", Map.of()).getComponent().getClassName());

        // the movie opens once its info has loaded
        Intent movie = openLink(router, "open_movie", Map.of("movieId", 102));
        for (int n = 0; n < 50 && movie == null; n++) {
            Thread.sleep(100);
            Screen.idle(Duration.ofMillis(100));
            movie = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        }
        assertEquals("com.dalvenix.movie.ui.activity.MovieActivity", movie.getComponent().getClassName());
        assertEquals(102, ((EpisodeBean) movie.getParcelableExtra("EpisodeId")).idValue());
    }

    @Test
    public void unknownIdsAndForeignLinksOpenNothing() throws Exception {
        Router router = startApp();
        assertNull(openLink(router, "no_such_page", Map.of()));
        assertNull("a link without router=true", router.fromUri("http://127.0.0.1/router?pageid=app_speed_check"));
        PageIntent qr = router.fromUri("WIFI:S:Cafe-Free;T:WPA;P:coffee2024;;");
        assertEquals("wifi_connect_zxing", qr.getPageId());
        assertEquals("Cafe-Free", ((WifiConnectZxingParam) qr.getParams()).getSsid());
    }

    @Test
    public void linkOpenedBeforeConsentWaitsForTheAppToStart() throws Exception {
        Backend.start();
        Activity launcher = Screen.launch().get();
        Router router = Router.Companion.of(AppKernel.INSTANCE.current());
        assertNull(openLink(router, "app_speed_check", Map.of()));

        Screen.dialog().findViewById(StartTest.id(launcher, "agree_button")).performClick();
        // the router holds a link until it is ready, then opens it 5 s later (a timer thread's time)
        List<String> started = new ArrayList<>();
        for (int n = 0; n < 100 && !started.contains("com.dalvenix.ui.tools.SpeedTestActivity"); n++) {
            Thread.sleep(100);
            Screen.idle(Duration.ofMillis(100));
            for (Intent i; (i = Shadows.shadowOf(launcher).getNextStartedActivity()) != null; ) {
                started.add(i.getComponent().getClassName());
            }
        }
        assertTrue(started.toString(), started.contains("com.dalvenix.ui.tools.SpeedTestActivity"));
    }

    @Test
    public void webPageErrorsShowTheErrorPageAndOtherSchemesLeaveTheApp() throws Exception {
        startApp();
        String page = System.getProperty("backend.url") + "missing.html";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebActivity.class).putExtra("url", page);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = activity.findViewById(StartTest.id(activity, "web_view"));
        WebViewClient client = Shadows.shadowOf(view).getWebViewClient();

        client.onReceivedHttpError(view, mainFrame(page), new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        Uri shown = Uri.parse(Shadows.shadowOf(view).getLastLoadedUrl());
        assertEquals("file:///android_asset/error_404.html", shown.toString());
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:10086"));
        assertEquals(Uri.parse("tel:10086"), Shadows.shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(client.shouldOverrideUrlLoading(view, "https://127.0.0.1/next"));
    }

    static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
