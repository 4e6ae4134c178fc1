package com.dalvenix;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import stubs.backend.BackendServer;

/**
 * The start command (mvn -q test-compile exec:exec@run-app): starts the backend stand-in, starts the app as a phone
 * does, prints what each screen shows, agrees to the privacy dialog and prints the main screen. On x86 it also saves
 * target/screenshots/*.png (the native graphics runtime has no Arm library).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    static BackendServer server;

    public static void main(String[] args) {
        boolean x86 = System.getProperty("os.arch").matches("amd64|x86_64");
        Result r = new JUnitCore().run(x86 ? WithPictures.class : RunApp.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class WithPictures extends RunApp {
        @Override
        void picture(Activity a, String name) throws Exception {
            View root = a.getWindow().getDecorView();
            Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            Dialog d = Screen.dialog();
            if (d != null) d.getWindow().getDecorView().draw(new Canvas(b));
            File f = new File("target/screenshots/" + name + ".png");
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[screen] saved " + f);
        }
    }

    void picture(Activity a, String name) throws Exception {}

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // The host has no media decoder: its player takes every video as a minute long, as the video tests do.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity launcher = Screen.launch().get();
        show(launcher);
        picture(launcher, "launcher");
        Dialog dialog = Screen.dialog();
        if (dialog != null) {
            dialog.findViewById(launcher.getResources().getIdentifier("agree_button", "id", launcher.getPackageName())).performClick();
            System.out.println("[screen] tapped Agree");
        }
        Screen.idle(Duration.ofSeconds(4));
        Activity main = Screen.next(launcher);
        if (main != null) {
            show(main);
            picture(main, "main");
        }
    }

    static void show(Activity a) {
        System.out.println("[screen] " + a.getClass().getName() + ": " + Screen.texts(a.getWindow().getDecorView()));
        Dialog d = Screen.dialog();
        if (d != null) System.out.println("[screen] dialog " + d.getClass().getName() + ": " + Screen.texts(d.getWindow().getDecorView()));
    }
}
