/*
 * Checks that tinting a drawable hands the given ColorStateList to the drawable that comes back. A
 * ColorDrawable subclass records the last tint passed to setTintList. The cast at the end also
 * requires the returned drawable to be that subclass, so a wrapping drawable would fail with
 * ClassCastException.
 */
package com.zalrerex.common.utils;

import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TintDrawableUtilsTest {

    static class TintRecordingDrawable extends ColorDrawable {
        ColorStateList tint;

        @Override
        public void setTintList(ColorStateList tint) {
            this.tint = tint;
            // Still passes the tint to the superclass, so the drawable behaves normally apart from
            // the recording.
            super.setTintList(tint);
        }
    }

    @Test
    public void returnsADrawableCarryingTheTint() {
        ColorStateList red = ColorStateList.valueOf(Color.RED);

        Drawable tinted = TintDrawableUtils.tintDrawable(new TintRecordingDrawable(), red);

        assertSame(red, ((TintRecordingDrawable) tinted).tint);
    }
}
