/*
 * Covers home, the course lists, course detail, search, teachers and buying by building each
 * activity under Robolectric, with requests answered by the server behind the Screens.Api rule.
 * Every test starts logged in, with category 11 and its name stored. Screens are chained with
 * Screens.next, which is given the launching activity and the class expected next, and intents are
 * checked for the course_id they carry. The buying test fetches the returned payment page, then
 * calls markPaid on the server. This shows that a detail screen offers buying only until the order
 * is marked paid.
 */
package com.dravirix.dravirix_educate.ui;

import static com.dravirix.dravirix_educate.Screens.next;
import static com.dravirix.dravirix_educate.Screens.shown;
import static com.dravirix.dravirix_educate.Screens.tap;
import static com.dravirix.dravirix_educate.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.Screens;
import com.dravirix.dravirix_educate.adapter.OpenCourseListAdapter;
import com.dravirix.dravirix_educate.bean.OpenCourseBean;
import com.dravirix.dravirix_educate.ui.activity.CourseClassifyActivity;
import com.dravirix.dravirix_educate.ui.activity.CourseDetailActivity;
import com.dravirix.dravirix_educate.ui.activity.FreeCourseActivity;
import com.dravirix.dravirix_educate.ui.activity.MineActivity;
import com.dravirix.dravirix_educate.ui.activity.OpenCourseActivity;
import com.dravirix.dravirix_educate.ui.activity.OpenCourseDetailActivity;
import com.dravirix.dravirix_educate.ui.activity.PaymentActivity;
import com.dravirix.dravirix_educate.ui.activity.RecomCourseActivity;
import com.dravirix.dravirix_educate.ui.activity.SearchActivity;
import com.dravirix.dravirix_educate.ui.activity.TeacherListActivity;
import com.dravirix.dravirix_educate.ui.activity.TransferActivity;
import com.dravirix.dravirix_educate.ui.fragment.CourseTeacherFragment;
import com.dravirix.dravirix_educate.utils.SPUtils;
import com.dravirix.dravirix_educate.view.webview.WebViewActivity;
import com.zalrerex.LooperWait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.api.ApiServer;

/** Home, the course lists, course detail, search, teachers and buying, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Rule
    public final Screens.Api api = new Screens.Api();

    @Before
    public void logIn() throws Exception {
        // Both the id and the name are stored; home shows the name, which the first test taps as
        // "Java开发".
        SPUtils.putInt("category_id", 11);
        SPUtils.putString("category_name", "Java开发");
        Screens.logIn();
    }

    @Test
    public void homeShowsTheCategoryAndReloadsForAnother() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(main, "Java面试高频问题解析");
        shown(main, "Java零基础入门");
        shown(main, "Java企业级开发实战");
        // The banners of Java and of every category, their pictures served by the stand-in.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_view)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        LooperWait.until(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);

        tap(main, "Java开发");
        // Category picking is started for a result, with the current id 11 sent as the categoryId
        // extra.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(11, pick.getIntExtra("categoryId", 0));
        CourseClassifyActivity classify = Robolectric.buildActivity(CourseClassifyActivity.class, pick).setup().get();
        tap(classify, "Web前端");
        assertTrue(classify.isFinishing());
        // The picker's result intent is passed back by hand with result code 200, after which home
        // must reload for Web前端.
        shadowOf(main).receiveResult(pick, 200, shadowOf(classify).getResultIntent());
        shown(main, "Vue3项目实战");
        shown(main, "前端工程化入门");
        // The new category's name must appear and a Java course must be gone, so the list was
        // replaced rather than added to.
        assertTrue(texts(main).contains("Web前端"));
        assertFalse(texts(main).contains("Java零基础入门"));

        main.findViewById(R.id.iv_person).performClick();
        assertEquals(MineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyCategoryListStillShowsTheScreen() throws Exception {
        // The category request is overridden to reply OK with an empty array. The test passes once
        // the loading view is GONE, so an empty reply must still end the loading state.
        api.server.on("app/More/choose", request -> new ApiServer.Reply(ApiServer.OK, "获取成功", new JSONArray()));
        CourseClassifyActivity classify = Robolectric.buildActivity(CourseClassifyActivity.class).setup().get();
        LooperWait.until(() -> classify.findViewById(R.id.ll_base_loading).getVisibility() == View.GONE);
    }

    @Test
    public void aRecycledOpenCourseBadgeShowsOnlyItsOwnStatus() {
        // Tests row recycling: a row first bound to a live course is rebound to a course with a
        // replay. Its badge must then have no leftover left drawable and must use the color_333
        // colour.
        OpenCourseListAdapter adapter = new OpenCourseListAdapter(RuntimeEnvironment.getApplication());
        adapter.setNewData(JSON.parseArray("[{course_title:'直播课',status:'正在直播'}]", OpenCourseBean.class));
        RecyclerView rv = Screens.list(adapter);
        adapter.setNewData(JSON.parseArray("[{course_title:'回放课',status:'有回放'}]", OpenCourseBean.class));
        adapter.notifyDataSetChanged();
        // Idling the main looper lets the RecyclerView rebind after notifyDataSetChanged, before
        // the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView status = Screens.row(rv, 0).findViewById(R.id.tv_status);
        assertEquals("有回放", status.getText().toString());
        // Index 0 of getCompoundDrawables is the left-hand drawable.
        assertNull(status.getCompoundDrawables()[0]);
        assertEquals(rv.getContext().getColor(R.color.color_333), status.getCurrentTextColor());
    }

    @Test
    public void moreListsOpenWithTheirCoursesAndACourseItsDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(main, "Java零基础入门");

        tap(main, "Java零基础入门");
        // Tapping the course on home must pass course_id 101; the same id is expected from the
        // free-course list.
        assertEquals(101, shadowOf(main).getNextStartedActivity().getIntExtra("course_id", 0));
        main.findViewById(R.id.tv_more_free).performClick();
        FreeCourseActivity free = next(main, FreeCourseActivity.class);
        tap(free, "Java零基础入门");
        assertEquals(101, shadowOf(free).getNextStartedActivity().getIntExtra("course_id", 0));

        main.findViewById(R.id.tv_more_recommend).performClick();
        RecomCourseActivity recommended = next(main, RecomCourseActivity.class);
        shown(recommended, "Java企业级开发实战");
        tap(recommended, "Java并发编程精讲");
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(recommended).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.tv_more_open).performClick();
        OpenCourseActivity open = next(main, OpenCourseActivity.class);
        shown(open, "JVM内存模型一小时");
        tap(open, "Java面试高频问题解析");
        OpenCourseDetailActivity detail = next(open, OpenCourseDetailActivity.class);
        shown(detail, "Java面试高频问题解析");
        shown(detail, "正在直播");
    }

    /** A course detail opened as the lists open it. */
    private static ActivityController<CourseDetailActivity> detail(int courseId, String from) throws Exception {
        // Builds the intent the way the lists do, with course_id and from. The controller is
        // returned so callers can pause, stop and destroy the screen afterwards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("course_id", courseId).putExtra("from", from);
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        // The pager's adapter is set once the detail reply has arrived. The extra idle then lets
        // the pages it creates finish.
        LooperWait.until(() -> ((ViewPager) controller.get().findViewById(R.id.viewpager)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static boolean buyOffered(Activity detail) {
        // Only VISIBLE counts as offering buying; INVISIBLE and GONE both count as not offered.
        return detail.findViewById(R.id.tv_buy_btn).getVisibility() == View.VISIBLE;
    }

    @Test
    public void courseDetailShowsIntroChaptersAndTeacherAndOffersBuyOnlyWhenDue() throws Exception {
        // Course 103, opened from the recommended list, is expected to show its price and offer
        // buying.
        ActivityController<CourseDetailActivity> paid = detail(103, "recomm");
        CourseDetailActivity course = paid.get();
        shown(course, "198人报名");
        shown(course, "￥899");
        assertTrue(buyOffered(course));
        tap(course, "课表");
        shown(course, "第一章 线程基础");
        tap(course, "老师");
        // The teacher tab counts as shown when a CourseTeacherFragment held by the activity's
        // fragment manager is visible.
        assertTrue(course.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof CourseTeacherFragment && fragment.isVisible()));

        // A second detail opened over the first: each keeps its own course.
        ActivityController<CourseDetailActivity> free = detail(101, "free");
        // Course 101 opened from the free list shows a view count and has neither a teacher tab
        // nor a buy button.
        shown(free.get(), "5230人观看");
        assertFalse(texts(free.get()).contains("老师"));
        assertFalse(buyOffered(free.get()));
        // The first screen is switched back to 简介 after the second has loaded, and must still show
        // course 103's 198 sign-ups, so each screen keeps its own data.
        tap(course, "简介");
        shown(course, "198人报名");
        // Both screens are torn down so that later detail screens start with no earlier one alive.
        free.pause().stop().destroy();
        paid.pause().stop().destroy();

        // Course 102 is one the user bought.
        ActivityController<CourseDetailActivity> bought = detail(102, "recomm");
        shown(bought.get(), "356人报名");
        assertFalse(buyOffered(bought.get()));
        bought.pause().stop().destroy();
    }

    private static void search(SearchActivity search, String key) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(key);
        // Calling onEditorAction with IME_ACTION_SEARCH plays the keyboard's search key, which is
        // how this screen starts a search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void homesSearchListsTheMatchingCoursesOrTheEmptyView() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        search(search, "Java");
        shown(search, "Java企业级开发实战");
        shown(search, "Java并发编程精讲");
        assertFalse(texts(search).contains("Vue3项目实战"));
        tap(search, "Java零基础入门");
        assertEquals(101, shadowOf(search).getNextStartedActivity().getIntExtra("course_id", 0));

        // After 取消, tapping 消防工程师, which matches no course, must show 暂无数据 and none of the earlier
        // results.
        tap(search, "取消");
        tap(search, "消防工程师");
        shown(search, "暂无数据");
        assertFalse(texts(search).contains("Java企业级开发实战"));
    }

    @Test
    public void homesTeacherListShowsTheTeachers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "名师");
        TeacherListActivity teachers = next(main, TeacherListActivity.class);
        shown(teachers, "王建国");
        shown(teachers, "前端技术专家");
        // Four teachers are counted in the adapter, not only the rows laid out on screen.
        assertEquals(4, ((RecyclerView) teachers.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    private static void tapInDialog(String text) throws InterruptedException {
        // The dialog's content may arrive late, so the text search is repeated until it succeeds.
        // The match is then walked up through its parents to the first clickable view, because the
        // text itself may sit inside a clickable row.
        Dialog dialog = ShadowDialog.getLatestDialog();
        LooperWait.until(() -> find(dialog.getWindow().getDecorView(), text) != null);
        View view = find(dialog.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    /**
     * Depth-first search that returns the first TextView, subclasses included, whose text equals
     * the string exactly, or null if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void buyingListsPayTypesTakesACouponAndOpensThePayment() throws Exception {
        ActivityController<CourseDetailActivity> detail = detail(103, "recomm");
        tap(detail.get(), "立即购买");
        PaymentActivity payment = next(detail.get(), PaymentActivity.class);
        shown(payment, "微信支付");
        shown(payment, "银行转账");
        shown(payment, "1张可用");

        // Submitting with no pay type chosen must stop at a toast and start nothing.
        tap(payment, "提交订单");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // Bank transfer opens TransferActivity with a codeUrl ending in images/transfer_3.png, and
        // its 完成 button closes it.
        tap(payment, "银行转账");
        tap(payment, "提交订单");
        LooperWait.until(() -> shadowOf(payment).peekNextStartedActivity() != null);
        TransferActivity transfer = next(payment, TransferActivity.class);
        assertTrue(transfer.getIntent().getStringExtra("codeUrl").endsWith("images/transfer_3.png"));
        tap(transfer, "完成");
        assertTrue(transfer.isFinishing());

        tap(payment, "优惠券");
        // Choosing the ¥20 coupon must show -20 and lower the ￥899 price to ￥879.
        tapInDialog("¥20");
        List<String> texts = texts(payment);
        assertTrue(texts.contains("-20"));
        assertTrue(texts.contains("￥879"));
        tap(payment, "微信支付");
        tap(payment, "提交订单");
        LooperWait.until(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent web = shadowOf(payment).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The pay address must start with baseUrl() + "pay/1/" and end with the order number. The
        // page fetched from it must contain 未支付.
        assertTrue(url, url.startsWith(api.server.baseUrl() + "pay/1/"));
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("未支付"));
        }

        // Unpaid until the billing service (here the test) marks the order paid.
        detail.pause().stop().destroy();
        // A new detail screen reads the order state again; while the order is unpaid, buying is
        // still offered.
        detail = detail(103, "recomm");
        assertTrue(buyOffered(detail.get()));
        detail.pause().stop().destroy();
        // The order number is the address's last path segment, so ".../pay/1/ABC" gives "ABC".
        // markPaid must return true for it.
        assertTrue(api.server.markPaid(url.substring(url.lastIndexOf('/') + 1)));
        detail = detail(103, "recomm");
        assertFalse(buyOffered(detail.get()));
        detail.pause().stop().destroy();
    }
}
