package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.hardware.Camera;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.tools.share.QRScanActivity;
import com.dalvenix.ui.tools.share.QrCodeActivity;
import com.dalvenix.ui.tools.share.ShareActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import com.dalvenix.ui.home.ToolOptionClick;
import com.dalvenix.ui.tools.share.ShareCancelApplyActivity;
import stubs.backend.BackendServer;
import unnamed.AppKernel;
import unnamed.NetworkStatsObserver;
import unnamed.PageIntent;
import unnamed.Router;
import unnamed.OptionDialog;
import unnamed.ServiceCall;
import unnamed.ServiceHolder;
import unnamed.WifiMenuOptions;

/** Sharing a Wi-Fi password, its QR code, joining by QR, and applying to cancel a share. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Backend.start();
        ((TuTuApp) androidx.test.core.app.ApplicationProvider.getApplicationContext()).setAgreementVersion(1);
    }

    @After
    public void end() {
        AppProcess.end();
    }

    @Test
    public void sharingAPasswordFromTheWifiManagerReachesTheServer() throws Exception {
        Activity main = homeNearHotel();
        Activity manager = WifiToolsTest.tapTool(main, "WiFi管理");
        assertTrue(manager instanceof ShareActivity);

        WifiHomeTest.tap(WifiHomeTest.row(manager, WifiHomeTest.HOTEL.SSID), "go_share");
        android.app.Dialog dialog = Screen.dialog();
        ((android.widget.EditText) dialog.findViewById(StartTest.id(manager, "password_input"))).setText("lobby2025");
        dialog.findViewById(StartTest.id(manager, "confirm_button")).performClick();
        WifiHomeTest.await(() -> server.passwords(WifiHomeTest.HOTEL.SSID).stream().anyMatch(p -> p.get("password").getAsString().equals("lobby2025")));
    }

    @Test
    public void aToolPagesMenuShowsTheCurrentWifiAsAQrCode() throws Exception {
        server.stop();
        server = Backend.startWith("hotspots.json", "{\"hotspots\": [{\"ssid\": \"Hotel-Lobby\", \"passwords\": [\"qr-lobby-31\"]}]}");
        Activity qr = qrCodeOf("Hotel-Lobby");
        assertTrue(qr instanceof QrCodeActivity);
        ImageView image = qr.findViewById(com.dalvenix.R.id.qr_code_image);
        WifiToolsTest.waitFor(qr, () -> image.getDrawable() != null, 5);
        assertTrue(Screen.texts(qr.getWindow().getDecorView()).contains("Hotel-Lobby"));
        // the code holds the network and the password the server has for it
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("WIFI:S:Hotel-Lobby;T:WPA;P:qr-lobby-31;;",
                new QRCodeReader().decode(read, java.util.Map.of(DecodeHintType.PURE_BARCODE, true)).getText());
    }

    @Test
    public void aWifiTheServerHoldsNoPasswordForGetsNoQrCode() throws Exception {
        Activity qr = qrCodeOf("HomeNet");
        WifiToolsTest.waitFor(qr, qr::isFinishing, 5);
    }

    /** On the Wi-Fi given, opens a tool page and its ··· menu's 二维码分享; the page it opens. */
    private static Activity qrCodeOf(String ssid) throws Exception {
        WifiToolsTest.connected(ssid, "WPA");
        Activity page = WifiToolsTest.openTool("安全检测");
        page.findViewById(com.dalvenix.R.id.menu).performClick();
        Screen.withText(Screen.dialog().getWindow().getDecorView(), "二维码分享").performClick();
        return Screen.next(page);
    }

    @Test
    public void scanningAWifiQrCodeTakesItsNetwork() throws Exception {
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity main = homeNearHotel();
        Activity page = WifiToolsTest.tapTool(main, "扫码连接");
        assertTrue(page instanceof QRScanActivity);

        // a WPA network that the last scan did not see
        showToCamera(page, "WIFI:S:Far-Cafe;T:WPA;P:espresso9;;");
        Screen.idle(Duration.ZERO);
        assertTrue(page.isFinishing());
        // the radio is asked to join the network with the code's password
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        WifiHomeTest.await(() -> !wifi.getNetworkSuggestions().isEmpty());
        assertEquals("Far-Cafe", wifi.getNetworkSuggestions().get(0).getSsid());
        assertEquals("espresso9", wifi.getNetworkSuggestions().get(0).getPassphrase());
    }

    @Test
    public void aQrPasswordRequestAsksForThePasswordAndJoins() throws Exception {
        homeNearHotel();
        PageIntent page = new PageIntent();
        page.setPageId("wifi_qr_request_passwd");
        page.setParams("{\"ssid\":\"" + WifiHomeTest.HOTEL.SSID + "\",\"share\":true}");
        Router.Companion.of(AppKernel.INSTANCE.current()).dispatch(page);
        Screen.idle(Duration.ZERO);
        android.app.Dialog dialog = Screen.dialog();
        ((android.widget.EditText) dialog.findViewById(com.dalvenix.R.id.password_input)).setText("welcome99");
        dialog.findViewById(com.dalvenix.R.id.confirm_button).performClick();
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        WifiHomeTest.await(() -> !wifi.getNetworkSuggestions().isEmpty());
        assertEquals("welcome99", wifi.getNetworkSuggestions().get(0).getPassphrase());
        // the access point refuses it: the password is not shared
        app().sendBroadcast(new android.content.Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        neverShared(server, WifiHomeTest.HOTEL.SSID, "welcome99");
    }

    /** A while on, the server holds no share of the password for the network. */
    static void neverShared(BackendServer server, String ssid, String password) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            Screen.idle(Duration.ofMillis(100));
        }
        assertTrue(server.passwords(ssid).stream().noneMatch(p -> p.get("password").getAsString().equals(password)));
    }

    @Test
    public void applyingToCancelAShareWithdrawsIt() throws Exception {
        android.net.wifi.ScanResult mallAp = WifiHomeTest.ap("Mall-WiFi", "02:00:00:00:01:05", "[WPA2-PSK-CCMP][ESS]", -72);
        WifiToolsTest.nearby(mallAp);
        Activity main = WifiToolsTest.home();
        WifiHomeTest.joinedOnce(main, mallAp, "shopping!");
        // the row's menu of a blue-key network that is not the current one
        WifiHomeTest.menu(main, "Mall-WiFi", com.dalvenix.R.string.share_cancel);
        Activity intro = Screen.next(main);
        intro.findViewById(com.dalvenix.R.id.tools_share_cancel_apply).performClick();
        Activity form = Screen.next(intro);
        assertTrue(form instanceof ShareCancelApplyActivity);

        type(form, "id_card_input", "110101199003070011");
        type(form, "account_input", "Mall-WiFi");
        String password = "mallowner123";
        for (int i = 0; i < 12; i++) type(form, "password_input" + (i + 1), password.substring(i, i + 1));
        Screen.withText(form.getWindow().getDecorView(), "提交").performClick();
        WifiToolsTest.waitFor(form, () -> Screen.texts(form.getWindow().getDecorView()).contains("提交成功"), 5);
        assertNull("the form is gone", Screen.withText(form.getWindow().getDecorView(), "提交"));
        assertEquals(1, server.passwords("Mall-WiFi").size());
    }

    @Test
    public void aCancelApplicationWithAnotherPasswordIsRefused() throws Exception {
        WifiToolsTest.home();
        ServiceCall<Boolean> call = ServiceHolder.getService().applyCancelShare("110101199003070011", "Mall-WiFi", "notthepasswd");
        Boolean[] taken = new Boolean[1];
        call.onSuccess((value, ignored) -> {
            taken[0] = value;
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 50 && taken[0] == null; i++) {
            Thread.sleep(100);
            Screen.idle(Duration.ofMillis(100));
        }
        assertEquals(Boolean.FALSE, taken[0]);
        assertEquals(2, server.passwords("Mall-WiFi").size());
    }

    static TuTuApp app() {
        return androidx.test.core.app.ApplicationProvider.getApplicationContext();
    }

    /** Location granted and the hotel's access point around: the app started to its home tab, the network listed. */
    static Activity homeNearHotel() throws Exception {
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setScanResults(java.util.Arrays.asList(WifiHomeTest.HOTEL));
        Activity main = WifiToolsTest.home();
        WifiHomeTest.await(() -> com.torsara.ui.WifiList.Companion.getWifiCount() > 0);
        return main;
    }

    static void type(Activity page, String id, String text) {
        ((android.widget.EditText) page.findViewById(page.getResources().getIdentifier(id, "id", page.getPackageName()))).setText(text);
    }

    /** The camera's next preview frame shows the QR code of the text. */
    static void showToCamera(Activity page, String text) throws Exception {
        int size = 240;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] nv21 = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) nv21[y * size + x] = (byte) (qr.get(x, y) ? 0 : 255);
        }
        java.util.Arrays.fill(nv21, size * size, nv21.length, (byte) 128);
        Field field = cn.bingoogolapple.qrcode.core.QRCodeView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(WifiToolsTest.find(page.getWindow().getDecorView(), cn.bingoogolapple.qrcode.core.QRCodeView.class));
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        Shadows.shadowOf(camera).invokePreviewCallback(nv21);
    }
}
