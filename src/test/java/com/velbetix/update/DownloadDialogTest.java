/*
 * Shows a download dialog over a Robolectric activity and sets its progress to 42. It checks that
 * the bar and its number text follow, then clicks the upload button and checks that the listener
 * ran while the dialog stayed open.
 */
package com.velbetix.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {

    @Test
    public void showsProgressAndReportsTheButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DownloadDialog dialog = new DownloadDialog(activity);
        boolean[] clicked = {false};
        // A one-element array lets the lambda set a flag that the test reads afterwards.
        dialog.setOnUpLoadListener(() -> clicked[0] = true);
        dialog.show();

        dialog.setSeekBar(42);

        assertEquals(42, ((ProgressBar) dialog.findViewById(R.id.pb)).getProgress());
        // Only checks that 42 appears somewhere in the text, so any wording around the number
        // passes.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_sb_num)).getText().toString().contains("42"));
        dialog.findViewById(R.id.tv_upload_btn).performClick();
        assertTrue(clicked[0]);
        assertTrue(dialog.isShowing());
    }
}
