/*
 * Drives a two-level foldable list adapter inside a real RecyclerView under Robolectric. It taps
 * rendered rows by their text and checks which rows the adapter exposes after each tap. A small
 * Adapter subclass binds group and child rows alike to the platform simple_list_item_1 text view,
 * so any row can be found by its label. The tap helper clicks a row, drains the main looper and
 * forces a new measure and layout so the next search sees the changed rows, while shown reads the
 * adapter's flat list directly.
 */
package com.dravirix.dravirix_educate.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoldableRecyclerViewAdapterTest {

    static class Adapter extends FoldableRecyclerViewAdapter<String, String> {
        Adapter(Activity activity, List<Unit<String, String>> units) {
            // Both layouts are simple_list_item_1, so group and child rows look the same and the
            // test tells them apart only by text and by the holder type.
            super(activity, android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1, units);
        }

        @Override
        public void onBindView(FoldableViewHolder holder, int position) {
            TextView text = holder.getView(android.R.id.text1);
            // getItem returns Object. For a group row it gives the group value and for a child row
            // the child string, and both are Strings in this test.
            text.setText((String) getItem(position));
        }
    }

    @Test
    public void tappingGroupsUnfoldsAndFoldsTheirChildrenInPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<FoldableRecyclerViewAdapter.Unit<String, String>> units = new ArrayList<>();
        units.add(new FoldableRecyclerViewAdapter.Unit<>("A", Arrays.asList("a1", "a2")));
        units.add(new FoldableRecyclerViewAdapter.Unit<>("B", Arrays.asList("b1")));
        Adapter adapter = new Adapter(activity, units);
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickLitener(new FoldableRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View rootView, int pos, boolean isGroup) {
                // Encodes each click as position plus g for a group or c for a child, so tapping A
                // at the top records 0g.
                clicks.add(pos + (isGroup ? "g" : "c"));
            }

            @Override
            public void onItemLongClick(View rootView, int pos) {
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Lets the first layout pass run, so rows exist before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Units start folded: two units give two rows, and index 1 is the second group.
        assertEquals(2, adapter.getItemCount());
        assertEquals("B", adapter.getItem(1));

        // Tapping B at position 1 unfolds it to A, B, b1. Tapping A at 0 then gives A, a1, a2, B,
        // b1 and records 1g then 0g.
        tap(list, "B");
        tap(list, "A");
        assertEquals(Arrays.asList("A", "a1", "a2", "B", "b1"), shown(adapter));
        // Position 2 is a2, a child row, so its holder must be the child holder type.
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof FoldableRecyclerViewAdapter.ChildViewHolder);

        // a2 sits at position 2 and records 2c without changing the rows. Tapping A again folds
        // only A's children and leaves B open.
        tap(list, "a2");
        tap(list, "A");
        assertEquals(Arrays.asList("A", "B", "b1"), shown(adapter));
        assertEquals(Arrays.asList("1g", "0g", "2c", "0g"), clicks);
    }

    /**
     * Searches only the child views currently attached, so the row must be visible in the 480 by
     * 800 layout. Throws AssertionError when no visible row has that text.
     */
    private static void tap(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(android.R.id.text1);
            if (row.getText().toString().equals(text)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The explicit measure and layout rebind the visible rows after the data change,
                // so the next search looks at the new rows.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Reads from the adapter rather than from the views, so rows count whether or not they are on
     * screen.
     */
    private static List<String> shown(Adapter adapter) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) rows.add((String) adapter.getItem(i));
        return rows;
    }
}
