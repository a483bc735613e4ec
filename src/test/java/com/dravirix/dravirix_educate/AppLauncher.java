package com.dravirix.dravirix_educate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.dravirix.dravirix_educate.ui.MainActivity;
import com.example.http.HttpUtils;
import com.zalrerex.LooperWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.api.ApiServer;

/**
 * The start (mvn -q -Prun test, not part of the plain test run): the app in Robolectric against
 * the API stand-in. Launches MainActivity, follows it when it hands on to another screen (the
 * subject pick on a first run), idles until that first screen has its data, prints its texts and
 * writes target/screens/&lt;activity&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port.
        ApiServer server = new ApiServer(0);
        server.start();
        HttpUtils.BaseUrl = server.baseUrl();
        System.out.println("API stand-in at " + server.baseUrl());
        try {
            Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A finishing screen has handed on. Its next started intent is followed, and this
            // repeats until a screen stays.
            while (screen.isFinishing()) {
                Intent next = shadowOf(screen).getNextStartedActivity();
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            View window = screen.getWindow().getDecorView();
            // Idles until no loading view shows, that is, until the screen has its data.
            LooperWait.until(() -> !loading(window));
            System.out.println("== " + screen.getClass().getSimpleName());
            for (String text : Screens.texts(window)) {
                System.out.println(text);
            }
            File png = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
            png.getParentFile().mkdirs();
            // The bitmap takes the decor view's laid-out size; PNG is lossless, so the quality of
            // 100 does not change it.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png);
        } finally {
            // The server is stopped even when launching or writing fails.
            server.stop();
        }
    }

    /** Whether a loading view of the screen or of one of its fragments still shows. */
    private static boolean loading(View view) {
        // A hidden view and everything under it is skipped, so a loading view in a hidden fragment
        // does not keep the wait going.
        if (!view.isShown()) {
            return false;
        }
        if (view.getId() == R.id.ll_base_loading) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loading(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
