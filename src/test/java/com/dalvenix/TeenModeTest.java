package com.dalvenix;

import static com.dalvenix.MeTest.id;
import static com.dalvenix.MeTest.openMe;
import static com.dalvenix.MeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.main.MainActivity;
import com.dalvenix.ui.setting.TeenagerActivity;
import com.dalvenix.ui.setting.TeenagerPasswordActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import unnamed.TeenagerMode;

/** Teenager mode from the Me tab, its guardian password and its daily time limit. */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        ((TuTuApp) androidx.test.core.app.ApplicationProvider.getApplicationContext()).setAgreementVersion(1);
    }

    @After
    public void endProcess() {
        AppProcess.end();
        backend.stop();
    }

    /** Types the four digits into the password page; the page answers with the page it opens next, if any. */
    private static Activity type(Activity page, String pwd) {
        ((EditText) page.findViewById(id(page, "password_input"))).setText(pwd);
        Screen.idle(Duration.ZERO);
        assertTrue(page.isFinishing());
        return Screen.next(page);
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(id(page, "title_text"))).getText().toString();
    }

    private static boolean running() {
        return TeenagerMode.Companion.get(null).isRunning();
    }

    /** Turns the mode on from the Me tab with the password pwd typed twice; answers the main screen. */
    private static Activity turnOn(String pwd) throws Exception {
        Activity main = openMe();
        Activity teen = tap(main, "teenager_item");
        assertTrue(teen instanceof TeenagerActivity);
        Activity set = tap(teen, "toggle_button");
        assertEquals("设置监护密码", title(set));
        Activity confirm = type(set, pwd);
        assertEquals("确认密码", title(confirm));
        assertNull(type(confirm, pwd));
        return main;
    }

    @Test
    public void guardianPasswordTurnsTheModeOn() throws Exception {
        Activity main = turnOn("2580");
        assertTrue(running());
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast());
        assertEquals("已开启", ((TextView) main.findViewById(id(main, "status_text"))).getText().toString());
    }

    @Test
    public void guardianPasswordTurnsTheModeOff() throws Exception {
        Activity main = turnOn("2580");
        Activity teen = tap(main, "teenager_item");
        assertEquals("关闭青少年模式", ((TextView) teen.findViewById(id(teen, "toggle_button"))).getText().toString());
        Activity enter = tap(teen, "toggle_button");
        assertEquals("请输入监护密码", title(enter));

        assertNull(type(enter, "2580"));
        assertFalse(running());
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyLimitLocksUntilTheGuardianUnlocks() throws Exception {
        Activity main = turnOn("2580");
        Screen.idle(Duration.ofMinutes(39));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        Screen.idle(Duration.ofSeconds(61));
        Activity lock = Screen.next(main);
        assertTrue(lock instanceof TeenagerPasswordActivity);
        assertTrue(TeenagerMode.Companion.get(null).isLimited());
        assertTrue(((TextView) lock.findViewById(id(lock, "hint_text"))).getText().toString().startsWith("你已经使用40分钟"));

        assertNull(type(lock, "2580"));
        assertFalse(TeenagerMode.Companion.get(null).isLimited());
        assertTrue(running());
        Screen.idle(Duration.ofSeconds(1));
        assertEquals("已解除青少年模式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewMainScreenRepeatsNeitherTheToastNorTheLock() throws Exception {
        Activity main = turnOn("2580");
        Screen.idle(Duration.ofSeconds(2401));
        assertTrue(Screen.next(main) instanceof TeenagerPasswordActivity);
        int toasts = ShadowToast.shownToastCount();

        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle(Duration.ZERO);
        assertTrue(Screen.next(again) instanceof TeenagerPasswordActivity);
        assertNull("the lock page opens once", Shadows.shadowOf(again).getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    // Rules the jobs rest on.

    @Test
    public void differentConfirmationStartsTheSetupAgain() throws Exception {
        Activity set = tap(tap(openMe(), "teenager_item"), "toggle_button");
        Activity again = type(type(set, "1111"), "2222");
        assertEquals("两次输入不一致，请重新设置", title(again));
        assertFalse(running());
    }

    @Test
    public void wrongPasswordKeepsTheModeOnOrLocked() throws Exception {
        Activity main = turnOn("2580");
        Activity retry = type(tap(tap(main, "teenager_item"), "toggle_button"), "0000");
        assertEquals("输入密码错误，请重新输入", title(retry));
        assertTrue(running());

        Screen.idle(Duration.ofSeconds(2401));
        Activity lock = Screen.next(main);
        Activity locked = type(lock, "0000");
        assertEquals("输入密码错误，请重新输入", title(locked));
        assertTrue(TeenagerMode.Companion.get(null).isLimited());
    }

    @Test
    public void lockPageHasNoWayBack() throws Exception {
        Activity main = turnOn("2580");
        Screen.idle(Duration.ofSeconds(2401));
        Activity lock = Screen.next(main);
        assertEquals(View.GONE, lock.findViewById(id(lock, "back")).getVisibility());
        assertEquals("no ··· menu either", View.GONE, lock.findViewById(id(lock, "menu")).getVisibility());
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
    }
}
