/*
 * Renders the launcher screen to an image file for viewing and asserts nothing. After starting
 * StartActivity, it idles the main looper fifty times with 20 ms sleeps, about one second, so the
 * previews can arrive. It then draws the whole window into a bitmap of its laid-out size and
 * writes it as PNG.
 */
package com.mibenix.shadicardmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mibenix.shadicardmaker.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's launcher activity under Robolectric and saves its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Glide decodes the previews off the main thread.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open. PNG is lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen saved to target/start.png");
    }
}
