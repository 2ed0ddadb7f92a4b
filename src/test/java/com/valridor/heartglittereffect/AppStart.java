package com.valridor.heartglittereffect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.sun.net.httpserver.HttpServer;
import com.valridor.heartglittereffect.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): the host's part only. Starts the stand-in "more apps" server, has
 * Robolectric create the application, create the manifest's lifecycle provider (as Android does
 * at process start) and resume the launcher activity, idles the main looper and writes a PNG of
 * the window.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        HttpServer server = MoreAppsServer.start(new File("stubs/moreapps"));
        try {
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The list and its icons arrive from other threads; the looper runs what they post.
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            View window = activity.getWindow().getDecorView();
            Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(screen));
            File png = new File("target/start-screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Start screen: " + png);
        } finally {
            server.stop(0);
        }
    }
}
