/*
 * Resizes the tabs of a Material TabLayout by reading its private fields through reflection.
 */
package com.dravirix.dravirix_educate.utils;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * Narrows each tab of the strip to its text and puts marginDp on both sides of it, so the
     * indicator under a tab is as wide as the tab's title. Runs once the tabs are laid out.
     */
    public static void reflexIndicator(final TabLayout tabLayout, final int marginDp) {
        // Posted so that it runs after the tabs are laid out and their text views have widths.
        tabLayout.post(() -> {
            try {
                // The private strip holds one view per tab; the field name must match the
                // library's, or the lookup throws and is logged below.
                Field stripField = TabLayout.class.getDeclaredField("slidingTabIndicator");
                stripField.setAccessible(true);
                LinearLayout strip = (LinearLayout) stripField.get(tabLayout);
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
                        tabLayout.getResources().getDisplayMetrics());
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    // Each tab view keeps its title in a private "textView" field.
                    Field textField = tabView.getClass().getDeclaredField("textView");
                    textField.setAccessible(true);
                    TextView textView = (TextView) textField.get(tabView);
                    // The padding is cleared so the tab's width is exactly its text's width.
                    tabView.setPadding(0, 0, 0, 0);
                    int width = textView.getWidth();
                    // Text that is not yet laid out is measured with unspecified specs (0) to get
                    // its natural width.
                    if (width == 0) {
                        textView.measure(0, 0);
                        width = textView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    // e.g. marginDp 10 at density 3 gives 30 px on each side.
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // A missing field stops the loop, so the tabs after it keep their old sizes.
                Log.e("ViewUtils", "" + e);
            }
        });
    }
}
