/*
 * Checks every layout that the generated data-binding mapper knows. It walks the fields of
 * R.layout, skips any layout whose id the mapper does not give back, and inflates each of the
 * others through DataBindingUtil. Each inflated binding must have the expected generated class,
 * must survive executePendingBindings with no variables set, and must have a view for every public
 * field of its base binding class. Failures are collected rather than thrown, so that one run
 * reports every broken layout.
 */
package com.dravirix.dravirix_educate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * Each layout the app's mapper names inflates through DataBindingUtil into its own binding class,
     * binds with no variables set, and has every view the binding exposes.
     */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The app theme is wrapped around the application so that layouts using theme attributes
        // can resolve them while inflating.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int id = layout.getInt(null);
            // The mapper is asked with the key "layout/<name>_0". Any layout whose answer differs
            // from its own R id is skipped and is not counted in mapped.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) {
                continue;
            }
            mapped++;
            try {
                // The parent gives the inflated root its layout params, and attachToRoot false
                // keeps the view out of it, so every layout can share the one frame.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                // For example, a layout named ask_detail must produce a class named
                // AskDetailBindingImpl, through className.
                if (binding == null || !binding.getClass().getSimpleName().equals(className(name) + "BindingImpl")) {
                    failures.add(name + " -> " + binding);
                    continue;
                }
                // Runs every binding expression while all variables are still unset. An expression
                // that throws on this ends up as a failure in the catch below.
                binding.executePendingBindings();
                // The generated Impl extends the base binding class, and that base class declares
                // the public view fields. A null field means the inflated layout has no view for
                // it.
                for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                    if (Modifier.isPublic(view.getModifiers()) && view.get(binding) == null) {
                        failures.add(name + ": no view for " + view.getName());
                    }
                }
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Pins the number of mapped layouts. Adding a layout to the mapper or removing one from it
        // means changing this count.
        assertEquals(91, mapped);
    }

    private static String className(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
