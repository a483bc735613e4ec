/*
 * Applies a color state list as tint to a drawable and returns the wrapper, which callers should
 * use in its place.
 */
package com.zalrerex.common.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class TintDrawableUtils {

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // mutate() keeps the tint off other drawables that share this one's state.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

}
