/*
 * Drives the Q&A tab and the screens it starts against a fresh local API server in each test,
 * logged in as the seeded user. AskFragment is hosted in a plain FragmentActivity. Robolectric
 * only records the activities that clicks start, so each test builds the next screen itself from
 * the recorded intent. Every wait is a LooperWait on what the screen shows. Rows are reached by
 * adapter position, and the detail tests use a tall screen so that all their rows are bound.
 */
package com.dravirix.dravirix_educate.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.Screens;
import com.dravirix.dravirix_educate.adapter.AskCommentAdapter;
import com.dravirix.dravirix_educate.bean.AskDetailBean;
import com.dravirix.dravirix_educate.ui.activity.AskCommentDetailActivity;
import com.dravirix.dravirix_educate.ui.activity.AskDetailActivity;
import com.dravirix.dravirix_educate.ui.activity.AskReleaseActivity;
import com.dravirix.dravirix_educate.ui.tabFragment.AskFragment;
import com.zalrerex.LooperWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Semaphore;

import me.jingbin.library.ByRecyclerView;
import standin.api.ApiServer;

/** The Q&A jobs through AskFragment (in a plain host) and the screens it starts. */
@RunWith(RobolectricTestRunner.class)
public class AskTest {

    @Rule
    public final Screens.Api api = new Screens.Api();
    private ActivityController<FragmentActivity> host;

    @Before
    public void logIn() throws Exception {
        Screens.logIn();
    }

    @After
    public void closeHost() {
        // host stays null in tests that never call openList, such as the recycled-row test, which
        // hosts its list through Screens.list.
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    /** The list of the Q&A tab, hosted in a plain activity, once its first page is there. */
    private RecyclerView openList() throws InterruptedException {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow makes the fragment's view exist at once, so findViewById on the next line
        // finds the list.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AskFragment()).commitNow();
        RecyclerView rv = host.get().findViewById(R.id.rv);
        // Waiting only for a count could return before layout. The bound holder at position 0 also
        // lets callers use row(rv, 0, ...) right away.
        LooperWait.until(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    private static View row(RecyclerView rv, int position, int id) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // Passing 0 asks for the whole row instead of a view inside it.
        return id == 0 ? row : row.findViewById(id);
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position, id)).getText().toString();
    }

    /** Whether the view or one inside it shows the text. */
    private static boolean shows(View view, String text) {
        // Unlike Screens.texts, this ignores visibility, so a hidden TextView that holds the text
        // still counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean bound(RecyclerView rv, int count) {
        // Checks the exact count and that the last position has been bound, so every row up to
        // count - 1 is laid out. For example, bound(rv, 3) needs rows 0 to 2.
        return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count
                && rv.findViewHolderForAdapterPosition(count - 1) != null;
    }

    /** The detail of the newest question, opened from the list. */
    private AskDetailActivity openDetail() throws InterruptedException {
        row(openList(), 0, 0).performClick();
        // The click only records the intent, so the detail activity is built from it by hand.
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        AskDetailActivity detail = Robolectric.buildActivity(AskDetailActivity.class, started).setup().get();
        // The detail of the newest question starts with two rows.
        LooperWait.until(() -> bound(detail.findViewById(R.id.rv), 2));
        return detail;
    }

    private static void send(EditText input, String text) {
        input.setText(text);
        // Only the key-up of Enter is dispatched. The text is set first, so the screen reads it
        // when it handles the key.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listLoadsPagesOnLoadMoreAndEnds() throws Exception {
        RecyclerView rv = openList();
        // Ten questions, newest first, and the load-more row.
        assertEquals(11, rv.getAdapter().getItemCount());
        assertTrue(shows(row(rv, 0, 0), "备考三个月来得及吗？"));

        // Showing row 10, the load-more row, asks for the next page. The count goes from 11 to 12:
        // one more question plus the load-more row, whose last row then shows the end-of-list
        // text.
        rv.scrollToPosition(10);
        LooperWait.until(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(11);
        LooperWait.until(() -> rv.findViewHolderForAdapterPosition(11) != null
                && "没有更多了".equals(((TextView) row(rv, 11, 0)).getText().toString()));
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void aPullDuringALoadMoreOrAFailedLoadStopsTheSpinner() throws Exception {
        ByRecyclerView rv = (ByRecyclerView) openList();
        SwipeRefreshLayout swipe = host.get().findViewById(R.id.swipe_refresh_layout);
        // The second page is held back until the pull is done.
        Semaphore held = new Semaphore(0);
        // From now on, each request for the question list waits for a permit. None is given until
        // after the pull, so the load-more is still in flight when the pull arrives.
        api.server.on("app/Question/index", request -> {
            held.acquireUninterruptibly();
            return new ApiServer.Reply(ApiServer.OK, "获取成功", List.of());
        });
        rv.scrollToPosition(10);
        LooperWait.until(rv::isLoadingMore);
        Screens.pullToRefresh(swipe);
        held.release();
        // The spinner is checked right after the release without idling, so it must already have
        // stopped during the pull that overlapped the load-more.
        assertFalse(swipe.isRefreshing());

        // The held load-more has to finish first, or the failing pull below would overlap it
        // again.
        LooperWait.until(() -> !rv.isLoadingMore());
        // A refused reply carries its message. The screen must toast that message and stop the
        // spinner.
        api.server.on("app/Question/index", request -> new ApiServer.Reply(ApiServer.REFUSED, "服务繁忙", null));
        Screens.pullToRefresh(swipe);
        LooperWait.until(() -> toasted("服务繁忙"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aLikeAndACollectChangeTheCounts() throws Exception {
        RecyclerView rv = openList();
        assertEquals("2", text(rv, 0, R.id.tv_like));
        // A like raises the count from 2 to 3. A second like is refused with a toast and leaves
        // the count at 3.
        row(rv, 0, R.id.tv_like).performClick();
        LooperWait.until(() -> "3".equals(text(rv, 0, R.id.tv_like)));
        // A user likes a question once.
        row(rv, 0, R.id.tv_like).performClick();
        LooperWait.until(() -> toasted("已经点过赞了"));
        assertEquals("3", text(rv, 0, R.id.tv_like));

        assertEquals("1", text(rv, 0, R.id.tv_collect_num));
        // The collect count toggles, going from 1 to 2 and back to 1 on the second tap.
        row(rv, 0, R.id.tv_collect_num).performClick();
        LooperWait.until(() -> "2".equals(text(rv, 0, R.id.tv_collect_num)));
        row(rv, 0, R.id.tv_collect_num).performClick();
        LooperWait.until(() -> "1".equals(text(rv, 0, R.id.tv_collect_num)));
    }

    @Test
    public void aPostedQuestionGoesToTheTopOfTheList() throws Exception {
        RecyclerView rv = openList();
        host.get().findViewById(R.id.iv_release).performClick();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        AskReleaseActivity release = Robolectric.buildActivity(AskReleaseActivity.class, started).setup().get();
        // With an empty title the release is refused with a toast and the screen stays open.
        release.findViewById(R.id.tv_base_release).performClick();
        assertTrue(toasted("标题不能未空"));

        ((EditText) release.findViewById(R.id.et_title)).setText("怎么做笔记？");
        ((EditText) release.findViewById(R.id.et_text)).setText("求方法");
        release.findViewById(R.id.tv_base_release).performClick();
        // After a successful post the screen finishes, and the list that is still open shows the
        // new question at row 0 without being reopened.
        LooperWait.until(release::isFinishing);
        assertTrue(toasted("发布成功"));
        LooperWait.until(() -> shows(row(rv, 0, 0), "怎么做笔记？"));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void theDetailShowsTheAnswersAndTakesReplies() throws Exception {
        AskDetailActivity detail = openDetail();
        RecyclerView rv = detail.findViewById(R.id.rv);
        assertTrue(shows(row(rv, 0, 0), "先把课程大纲过一遍，再按章节做题。"));
        EditText input = detail.findViewById(R.id.et_input);
        // A reply of only a space counts as empty and is refused with a toast.
        send(input, " ");
        assertTrue(toasted("回复内容不能为空"));

        send(input, "我也想知道");
        // The new answer is added as the third row, at position 2.
        LooperWait.until(() -> bound(rv, 3) && shows(row(rv, 2, 0), "我也想知道"));
        // Tapping the answer in row 1 makes it the reply target and puts its author in the hint.
        // The next send then shows inside that row instead of adding a row.
        row(rv, 1, 0).performClick();
        assertEquals("回复：阿青", input.getHint().toString());
        send(input, "谢谢分享");
        LooperWait.until(() -> shows(row(rv, 1, 0), "谢谢分享"));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void theCommentDetailShowsAnAnswersRepliesAndTakesOne() throws Exception {
        AskDetailActivity detail = openDetail();
        // The more link of the first answer opens the comment detail of that answer.
        row(detail.findViewById(R.id.rv), 0, R.id.tv_more).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        AskCommentDetailActivity comment = Robolectric.buildActivity(AskCommentDetailActivity.class, started).setup().get();
        RecyclerView rv = comment.findViewById(R.id.rv);
        // The comment detail starts with three rows, and the reply sent below makes four, at
        // position 3.
        LooperWait.until(() -> bound(rv, 3));
        assertEquals("先把课程大纲过一遍，再按章节做题。", ((TextView) comment.findViewById(R.id.tv_text)).getText().toString());
        assertTrue(shows(row(rv, 2, 0), "不懂的可以来问答区提问。"));

        send(comment.findViewById(R.id.et_input), "我补充一点");
        LooperWait.until(() -> bound(rv, 4) && shows(row(rv, 3, 0), "我补充一点"));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void aRecycledCommentRowShowsOnlyItsOwnReplies() throws Exception {
        AskCommentAdapter adapter = new AskCommentAdapter(RuntimeEnvironment.getApplication());
        // The first data has is_more set and one child, so row 0 shows the reply and the
        // more-replies label.
        adapter.setNewData(comments("[{id:1,text:'问一',is_more:1,children:[{id:3,text:'答一'}]}]"));
        RecyclerView rv = Screens.list(adapter);
        String more = rv.getContext().getString(R.string.ask_more_reply);
        LooperWait.until(() -> shows(row(rv, 0, 0), "答一") && shows(row(rv, 0, 0), more));

        // The new data reuses row 0's views. Its comment has no is_more, so the label must be
        // hidden again rather than left over.
        adapter.setNewData(comments("[{id:2,text:'问二',children:[{id:4,text:'答二'}]}]"));
        adapter.notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        LooperWait.until(() -> shows(row(rv, 0, 0), "答二"));
        assertFalse(shows(row(rv, 0, 0), more));

        // A comment with no children must not keep the reply that the recycled row showed before.
        adapter.setNewData(comments("[{id:5,text:'问三'}]"));
        adapter.notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        LooperWait.until(() -> shows(row(rv, 0, 0), "问三"));
        assertFalse(shows(row(rv, 0, 0), "答二"));
    }

    private static List<AskDetailBean.AnswerBean> comments(String json) {
        // fastjson accepts the unquoted keys and single-quoted strings used in the test data.
        return JSON.parseArray(json, AskDetailBean.AnswerBean.class);
    }
}
