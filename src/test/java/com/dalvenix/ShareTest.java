package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.Camera;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.tools.share.QRScanActivity;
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
import unnamed.NetworkStatsObserver;
import unnamed.OptionDialog;
import unnamed.ServiceCall;
import unnamed.ServiceHolder;
import unnamed.WifiMenuOptions;

/** J27 to J30: sharing a Wi-Fi password, its QR code, joining by QR, and applying to cancel a share. */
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
    public void scanningAWifiQrCodeTakesItsNetwork() throws Exception {
        TuTuApp app = (TuTuApp) androidx.test.core.app.ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        Activity main = WifiToolsTest.home();
        ServiceHolder.getService().setCurrentWifi(null);
        Screen.idle(Duration.ZERO);
        Activity page = WifiToolsTest.tapTool(main, "扫码连接");
        assertTrue(page instanceof QRScanActivity);

        showToCamera(page, "WIFI:S:CafeFree;T:WPA;P:coffee123;;");
        Screen.idle(Duration.ZERO);
        assertTrue(page.isFinishing());
    }

    @Test
    public void applyingToCancelAShareWithdrawsIt() throws Exception {
        android.net.wifi.ScanResult mallAp = WifiHomeTest.ap("Mall-WiFi", "02:00:00:00:01:05", "[WPA2-PSK-CCMP][ESS]", -72);
        WifiToolsTest.nearby(mallAp);
        Activity main = WifiToolsTest.home();
        NetworkStatsObserver mall = (NetworkStatsObserver) WifiHomeTest.joinedOnce(main, mallAp, "shopping!");
        // the row's menu of a blue-key network that is not the current one
        new OptionDialog(main, WifiMenuOptions.INSTANCE.getConnectOptions(mall), mall, new ToolOptionClick(main, mall)).show();
        Screen.withText(Screen.dialog().getWindow().getDecorView(), "取消分享").performClick();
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
