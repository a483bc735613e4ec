package me.jingbin.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ByRecyclerViewTest {

    static class Items extends BaseByRecyclerViewAdapter<String, BaseByViewHolder<String>> {
        Items(List<String> data) {
            super(data);
        }

        @Override
        public BaseByViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseByViewHolder<String>(parent, android.R.layout.simple_list_item_1) {
                @Override
                protected void onBaseBindView(BaseByViewHolder<String> holder, String bean, int position) {
                    holder.setText(android.R.id.text1, bean);
                }
            };
        }
    }

    private ByRecyclerView list() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ByRecyclerView rv = new ByRecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        return rv;
    }

    private static void layOut(ByRecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastText(ByRecyclerView rv) {
        return ((TextView) rv.getChildAt(rv.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void asksForPagesUntilTheEndAndReportsClicks() {
        ByRecyclerView rv = list();
        Items items = new Items(new ArrayList<>(Arrays.asList("a", "b")));
        int[] pages = {0};
        int[] clicked = {-1};
        rv.setOnLoadMoreListener(() -> pages[0]++);
        rv.setOnItemClickListener((view, position) -> clicked[0] = position);
        rv.setAdapter(items);

        layOut(rv);
        assertEquals(1, pages[0]);
        assertTrue(rv.isLoadingMore());
        layOut(rv);
        assertEquals("a second page is not asked for while one is loading", 1, pages[0]);

        items.addData(Arrays.asList("c", "d"));
        rv.loadMoreComplete();
        layOut(rv);
        assertEquals(2, pages[0]);
        assertEquals(5, rv.getChildCount());

        rv.loadMoreEnd();
        layOut(rv);
        assertEquals(2, pages[0]);
        assertFalse(rv.isLoadingMore());
        assertEquals("没有更多了", lastText(rv));

        rv.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
    }

    @Test
    public void showsTheEmptyViewOnlyWhileThereAreNoItems() {
        ByRecyclerView rv = list();
        Items items = new Items(null);
        rv.setAdapter(items);
        rv.setEmptyView(android.R.layout.simple_list_item_2);
        layOut(rv);
        assertEquals(1, rv.getChildCount());
        assertTrue(rv.getChildAt(0).findViewById(android.R.id.text2) != null);

        items.addData(Arrays.asList("a"));
        layOut(rv);
        assertEquals("a", lastText(rv));

        items.setNewData(null);
        rv.setEmptyViewEnabled(false);
        layOut(rv);
        assertEquals(0, rv.getChildCount());
    }
}
