package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import com.dalvenix.ui.launcher.LauncherActivity;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.main.MainActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start as a phone runs it, from the Application and the launcher to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void endProcess() {
        AppProcess.end();
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeOpensTheMainScreen() throws Exception {
        Activity launcher = Screen.launch().get();
        assertTrue(launcher instanceof LauncherActivity);
        Dialog privacy = Screen.dialog();
        assertNotNull("the privacy dialog shows on a first launch", privacy);

        privacy.findViewById(id(launcher, "agree_button")).performClick();
        assertEquals(1, TuTuApp.Companion.getInstance().getAgreementVersion());
        Screen.idle(Duration.ofSeconds(3));

        Activity main = Screen.next(launcher);
        assertTrue(main instanceof MainActivity);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightOn() throws Exception {
        TuTuApp app = (TuTuApp) androidx.test.core.app.ApplicationProvider.getApplicationContext();
        app.setAgreementVersion(1);
        Activity launcher = Screen.launch().get();
        assertNull("no dialog once agreed", Screen.dialog());
        Screen.idle(Duration.ofSeconds(5));
        assertTrue(Screen.next(launcher) instanceof MainActivity);
    }

    static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }
}
