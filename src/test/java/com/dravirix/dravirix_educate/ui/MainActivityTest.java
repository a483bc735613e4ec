/*
 * Checks how MainActivity starts and how its tabs switch. With no category stored, it finishes and
 * starts CourseClassifyActivity, whose pick stores the category id and opens MainActivity again.
 * With category 11 stored, it shows home, and each tab button makes its own fragment the visible
 * one.
 */
package com.dravirix.dravirix_educate.ui;

import static com.dravirix.dravirix_educate.Screens.next;
import static com.dravirix.dravirix_educate.Screens.shown;
import static com.dravirix.dravirix_educate.Screens.tap;
import static com.dravirix.dravirix_educate.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravirix.dravirix_educate.ui.activity.CourseClassifyActivity;
import com.dravirix.dravirix_educate.ui.tabFragment.AskFragment;
import com.dravirix.dravirix_educate.ui.tabFragment.ClassFragment;
import com.dravirix.dravirix_educate.ui.tabFragment.HomeFragment;
import com.dravirix.dravirix_educate.ui.tabFragment.JobFragment;
import com.dravirix.dravirix_educate.utils.SPUtils;
import com.dravirix.dravirix_educate.Screens;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final Screens.Api api = new Screens.Api();

    @Test
    public void firstStartPicksACategoryThenOpensHome() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No category_id is stored in this test, so MainActivity finishes straight away.
        assertTrue(first.isFinishing());
        CourseClassifyActivity classify = next(first, CourseClassifyActivity.class);
        tap(classify, "Web前端");
        // Picking Web前端 stores the id 12.
        assertEquals(12, SPUtils.getInt("category_id", 0));
        next(classify, MainActivity.class);
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        SPUtils.putInt("category_id", 11);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(main, "Java企业级开发实战");
        Class<?>[] tabs = {ClassFragment.class, AskFragment.class, JobFragment.class, HomeFragment.class};
        String[] buttons = {"课堂", "问答", "就业", "首页"};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, buttons[i]);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // For every fragment the manager holds, being visible must equal being of the
                // tapped tab's class, so only the matching fragment shows.
                assertEquals(fragment.getClass() == tabs[i], fragment.isVisible());
            }
        }
        tap(main, "课堂");
        shown(main, "JVM内存模型一小时");
        // After switching back to the Class tab, a home-only course must not be among the shown
        // texts.
        assertFalse(texts(main).contains("Java企业级开发实战"));
    }
}
