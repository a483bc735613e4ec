/*
 * Covers the Mine screens: account, settings and password, feedback, profile, orders, coupons, my
 * courses and contact. Each screen is built under Robolectric against the server of the
 * Screens.Api rule. Tests type into fields found by their hint text, tap labels and wait for toast
 * texts. The order tab fragments are held in static instance fields, which are cleared before
 * every test. Some steps call the HTTP client directly, to create orders, mark them paid or fetch
 * the profile, either to set up what a screen shows or to confirm what it saved.
 */
package com.dravirix.dravirix_educate.ui;

import static com.dravirix.dravirix_educate.Screens.keptUser;
import static com.dravirix.dravirix_educate.Screens.logIn;
import static com.dravirix.dravirix_educate.Screens.next;
import static com.dravirix.dravirix_educate.Screens.shown;
import static com.dravirix.dravirix_educate.Screens.tap;
import static com.dravirix.dravirix_educate.Screens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.OrderAdapter;
import com.dravirix.dravirix_educate.bean.BaseBean;
import com.dravirix.dravirix_educate.bean.OrderBean;
import com.dravirix.dravirix_educate.http.HttpClient;
import com.dravirix.dravirix_educate.Screens;
import com.dravirix.dravirix_educate.ui.activity.ChangePwdActivity;
import com.dravirix.dravirix_educate.ui.activity.ContactActivity;
import com.dravirix.dravirix_educate.ui.activity.CouponExchangeActivity;
import com.dravirix.dravirix_educate.ui.activity.FeedBackActivity;
import com.dravirix.dravirix_educate.ui.activity.MineActivity;
import com.dravirix.dravirix_educate.ui.activity.MyCouponsActivity;
import com.dravirix.dravirix_educate.ui.activity.MyCourseActivity;
import com.dravirix.dravirix_educate.ui.activity.MyCourseModActivity;
import com.dravirix.dravirix_educate.ui.activity.MyCourseSubActivity;
import com.dravirix.dravirix_educate.ui.activity.MyOrdersActivity;
import com.dravirix.dravirix_educate.ui.activity.PaymentActivity;
import com.dravirix.dravirix_educate.ui.activity.PersonInfoActivity;
import com.dravirix.dravirix_educate.ui.activity.SettingActivity;
import com.dravirix.dravirix_educate.ui.activity.TimeTableActivity;
import com.dravirix.dravirix_educate.ui.fragment.CouponInvalidFragment;
import com.dravirix.dravirix_educate.ui.fragment.CouponUsableFragment;
import com.dravirix.dravirix_educate.ui.fragment.OrderAlPayFragment;
import com.dravirix.dravirix_educate.ui.fragment.OrderInvalidFragment;
import com.dravirix.dravirix_educate.ui.fragment.OrderNoPayFragment;
import com.dravirix.dravirix_educate.viewmodel.LoginViewModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.http.HttpUtils;
import com.zalrerex.LooperWait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Mine screens: account, settings, profile, orders, coupons, my courses, contact and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Rule
    public final Screens.Api api = new Screens.Api();

    /** Types into the field with the hint. */
    private static void type(Activity activity, String hint, String text) {
        // The whole window is searched, and the first EditText in tree order whose hint matches
        // exactly is used.
        find(activity.getWindow().getDecorView(), hint).setText(text);
    }

    private static EditText find(View view, String hint) {
        // contentEquals compares characters, so a hint held as any CharSequence still matches the
        // String.
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = find(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void toast(String text) throws InterruptedException {
        // Any toast with the same text satisfies this wait, including an earlier one, hence the
        // ShadowToast.reset between the two log-in checks.
        LooperWait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity's page of this type, once its pager has made it. */
    private static Fragment page(FragmentActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        // A one-element array lets the lambda store the fragment it finds, since a captured local
        // must be effectively final.
        Fragment[] page = {null};
        LooperWait.until(() -> (page[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null);
        return page[0];
    }

    private static List<String> shownIn(Fragment fragment, String text) throws InterruptedException {
        // A page may not have its view or its data yet, so the wait covers both. All of the view's
        // texts are returned for further checks.
        LooperWait.until(() -> fragment.getView() != null && texts(fragment.getView()).contains(text));
        return texts(fragment.getView());
    }

    @Before
    public void forgetTabFragments() {
        // The order tabs are kept in static fields; each test's screens make their own.
        OrderNoPayFragment.instance = null;
        OrderAlPayFragment.instance = null;
        OrderInvalidFragment.instance = null;
    }

    @Test
    public void mineShowsTheUserOrSendsToLogin() throws Exception {
        MineActivity out = Robolectric.buildActivity(MineActivity.class).setup().get();
        // With nobody logged in, MineActivity finishes itself and starts the log-in screen.
        LooperWait.until(out::isFinishing);
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        // Orders and coupons, opened with nobody logged in, ask for a log-in too.
        Robolectric.buildActivity(MyOrdersActivity.class).setup();
        // The reset afterwards clears this toast, so the wait for the coupons screen needs a new
        // one.
        toast("请先登录");
        ShadowToast.reset();
        Robolectric.buildActivity(MyCouponsActivity.class).setup();
        toast("请先登录");

        logIn();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        shown(mine, "学员一号");
        shown(mine, "每天进步一点点");
        tap(mine, "我的钱包");
        next(mine, MyCouponsActivity.class);
    }

    @Test
    public void changesThePasswordThenLogsOut() throws Exception {
        logIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, "修改密码");
        ChangePwdActivity change = next(setting, ChangePwdActivity.class);
        // A wrong old password must give the server's message and leave the screen open.
        type(change, "请输入原密码", "000000");
        type(change, "请输入新密码", "abc123");
        type(change, "请再次输入新密码", "abc123");
        tap(change, "确认修改");
        toast("原密码错误");
        assertFalse(change.isFinishing());
        type(change, "请输入原密码", "123456");
        tap(change, "确认修改");
        toast("密码修改成功");
        assertTrue(change.isFinishing());

        // Logging out must start the log-in screen and clear the stored user.
        tap(setting, "退出登录");
        LooperWait.until(() -> shadowOf(setting).peekNextStartedActivity() != null);
        next(setting, LoginRegisterActivity.class);
        assertNull(keptUser());
        // Logging in again with abc123 shows that the server now accepts the changed password.
        logIn("abc123");
    }

    @Test
    public void sendsFeedback() throws Exception {
        logIn();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Submitting with no content is refused with a toast.
        tap(feedback, "提交");
        toast("请输入反馈内容");
        type(feedback, "请输入您的意见或建议", "希望增加夜间模式");
        type(feedback, "请输入您的联系电话", "13800000001");
        tap(feedback, "提交");
        toast("提交成功");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void profileShowsAndSavesEditsWithANewAvatar() throws Exception {
        logIn();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        shown(mine, "学员一号");
        mine.findViewById(R.id.iv_avatar).performClick();
        PersonInfoActivity profile = next(mine, PersonInfoActivity.class);
        shown(profile, "13800000001");
        // The 昵称 field is found by its hint and must be prefilled with the logged-in user's name.
        assertEquals("学员一号", find(profile.getWindow().getDecorView(), "昵称").getText().toString());

        ArrayList<View> found = new ArrayList<>();
        tap(profile, "头像");
        Dialog source = ShadowDialog.getLatestDialog();
        ((ViewGroup) source.getWindow().getDecorView()).findViewsWithText(found, "拍照", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent capture = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera intent must write to a content URI with the FILE_PROVIDER authority. Exactly
        // one file must exist in IMAGE_PATH, and the dialog must be gone after the choice.
        assertEquals(PersonInfoActivity.FILE_PROVIDER, ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        assertEquals(1, new File(PersonInfoActivity.IMAGE_PATH).list().length);
        assertFalse(source.isShowing());

        // A 4×4 PNG is written to a temp file and given to updateImage directly, without going
        // through the camera.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        profile.updateImage(picture);
        type(profile, "昵称", "小明");
        type(profile, "个性签名", "学无止境");
        tap(profile, "保存");
        toast("修改成功");
        assertTrue(profile.isFinishing());

        shown(Robolectric.buildActivity(MineActivity.class).setup().get(), "小明");
        // The profile is fetched through the client to read its header_img path.
        BaseBean info = HttpClient.Builder.getHttpClient().getPersonInfo(keptUser().getSign()).blockingFirst();
        String header = JSON.parseObject(JSON.toJSONString(info.getData())).getString("header_img");
        // The picture served at HttpUtils.BaseUrl plus that path must be byte for byte the PNG
        // that was written.
        try (InputStream in = new URL(HttpUtils.BaseUrl + header).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void ordersShowUnderTheirTabsCancelAndPay() throws Exception {
        logIn();
        String sign = keptUser().getSign();
        // Three orders are created through the client: course 102, which is then marked paid, and
        // courses 103 and 105 left unpaid, with 105 created with couponId 1.
        JSONObject paid = order(102, 0, sign);
        assertTrue(api.server.markPaid(paid.getString("order_sn")));
        String[] titles = {paid.getString("title"), order(103, 0, sign).getString("title"), order(105, 1, sign).getString("title")};

        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        // The tab fragments are reached through each class's newInstance, with their static
        // instance fields cleared before the test.
        shownIn(OrderAlPayFragment.newInstance(), titles[0]);
        // The unpaid tab is awaited until it shows the order for 105. It must then also list the
        // order for 103 and not the paid one.
        List<String> unpaid = shownIn(OrderNoPayFragment.newInstance(), titles[2]);
        assertTrue(unpaid.contains(titles[1]));
        assertFalse(unpaid.contains(titles[0]));

        // The first cancel button belongs to the order for 105, which must leave the unpaid tab.
        tap(OrderNoPayFragment.newInstance().getView().findViewById(R.id.tv_cancel_btn));
        LooperWait.until(() -> !texts(OrderNoPayFragment.newInstance().getView()).contains(titles[2]));
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page 2 holds the cancelled orders, where the moved order must appear with 已取消.
        assertTrue(shownIn(OrderInvalidFragment.newInstance(), titles[2]).contains("已取消"));

        // After the cancel, the pay button left is the one for course 103's order, which opens
        // PaymentActivity for it.
        tap(OrderNoPayFragment.newInstance().getView().findViewById(R.id.tv_submit_btn));
        PaymentActivity payment = next(orders, PaymentActivity.class);
        shown(payment, titles[1]);
        // The countdown must read 14 or 15 minutes, for example 14:58.
        LooperWait.until(() -> ((TextView) payment.findViewById(R.id.tv_pay_countdown)).getText().toString().matches("1[45]:\\d\\d"));
    }

    @Test
    public void unpaidOrderRowsCountDownAndPayTheirOwnTime() throws Exception {
        // The adapter is tested alone, with a listener that records the orders whose pay button is
        // clicked.
        OrderAdapter adapter = new OrderAdapter(1);
        List<OrderBean> paying = new ArrayList<>();
        adapter.setOnChildClickListener(new OrderAdapter.OnChildClickListener() {
            @Override
            public void onCancelClick(OrderBean bean) {
            }

            @Override
            public void onSubmitClick(OrderBean bean) {
                paying.add(bean);
            }
        });
        adapter.setNewData(JSON.parseArray("[{title:'A',valid_time:5},{title:'B',valid_time:600}]", OrderBean.class));
        RecyclerView rv = Screens.list(adapter);
        // The first row, rebound to another order, counts down that order's time alone (A's would
        // end 5 s in).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 500 ms in, the first row is rebound to C with 900 s left. 4.6 s later it must read
        // 14:5x, that is 900 s minus about 5 s, while A's 5 s would have run out by then.
        adapter.setNewData(JSON.parseArray("[{title:'C',valid_time:900},{title:'B',valid_time:600}]", OrderBean.class));
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        TextView countdown = Screens.row(rv, 0).findViewById(R.id.tv_pay_countdown);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().startsWith("14:5"));

        tap(Screens.row(rv, 0).findViewById(R.id.tv_submit_btn));
        // The click must hand over the row's current order, C, with more than 800 s still left.
        assertEquals("C", paying.get(0).getTitle());
        assertTrue(paying.get(0).getValid_time() > 800);
    }

    /**
     * Creates the order with a blocking call, then re-parses its data as a JSONObject so that
     * fields such as order_sn and title can be read.
     */
    private static JSONObject order(int courseId, int couponId, String sign) {
        return JSON.parseObject(JSON.toJSONString(HttpClient.Builder.getHttpClient().createOrder(courseId, couponId, sign).blockingFirst().getData()));
    }

    private static String money(int amount) {
        // Puts the R.string.money prefix before the amount, matching how coupon rows are expected
        // to show it.
        return RuntimeEnvironment.getApplication().getString(R.string.money) + amount;
    }

    @Test
    public void exchangesACouponCodeOnce() throws Exception {
        logIn();
        CouponExchangeActivity exchange = Robolectric.buildActivity(CouponExchangeActivity.class).setup().get();
        // Redeeming the code works the first time; a second try with the same code gets the
        // already-used toast.
        type(exchange, "请输入兑换码", "DRX2024A");
        tap(exchange, "立即兑换");
        toast("兑换成功");
        assertTrue(exchange.isFinishing());
        CouponExchangeActivity again = Robolectric.buildActivity(CouponExchangeActivity.class).setup().get();
        type(again, "请输入兑换码", "DRX2024A");
        tap(again, "立即兑换");
        toast("兑换码已被使用");

        MyCouponsActivity coupons = Robolectric.buildActivity(MyCouponsActivity.class).setup().get();
        // The usable tab must show the 30 and 20 coupons and not the 50 one, which must show under
        // the invalid tab.
        List<String> usable = shownIn(page(coupons, CouponUsableFragment.class), money(30));
        assertTrue(usable.contains(money(20)));
        assertFalse(usable.contains(money(50)));
        shownIn(page(coupons, CouponInvalidFragment.class), money(50));
        // tv_base_exchange on the coupon screen opens the exchange screen again.
        coupons.findViewById(R.id.tv_base_exchange).performClick();
        next(coupons, CouponExchangeActivity.class);
    }

    @Test
    public void myCoursesShowTheirSampleLists() throws Exception {
        // No log-in happens in this test; the lists checked are the ones these screens show
        // without a user.
        MyCourseActivity courses = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        tap(courses, "【健康管理师】名师精讲班");
        MyCourseModActivity modules = next(courses, MyCourseModActivity.class);
        shown(modules, "高效模块-3");
        tap(modules, "2020消防测评2020消防测评-1");
        MyCourseSubActivity sub = next(modules, MyCourseSubActivity.class);
        shown(sub, "科目：综合");
    }

    @Test
    public void myCoursesListWhatANewUserBought() throws Exception {
        LoginViewModel login = new LoginViewModel(RuntimeEnvironment.getApplication());
        String code = Screens.smsCode(() -> login.sendMessage("13900000007", "register"));
        // A user is registered through LoginViewModel directly, and the empty observer keeps the
        // returned LiveData observed while the test waits for keptUser.
        login.register("13900000007", "secret7", code).observeForever(ok -> { });
        LooperWait.until(() -> keptUser() != null);
        // Once course 105's order is marked paid, my courses must show Vue3项目实战 instead of the
        // sample list, and the timetable must show its 响应式原理 lesson.
        assertTrue(api.server.markPaid(order(105, 0, keptUser().getSign()).getString("order_sn")));

        MyCourseActivity courses = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        shown(courses, "Vue3项目实战");
        assertFalse(texts(courses).contains("【健康管理师】名师精讲班"));
        shown(Robolectric.buildActivity(TimeTableActivity.class).setup().get(), "响应式原理");
    }

    @Test
    public void contactAsksForTheCallPermissionAndDials() throws Exception {
        ContactActivity denied = Robolectric.buildActivity(ContactActivity.class).setup().get();
        int code = tapNumber(denied);
        // The permission reply is delivered by hand, using the request code the tap produced; a
        // denial must give a toast about the phone permission.
        denied.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().contains("电话权限"));

        ContactActivity granted = Robolectric.buildActivity(ContactActivity.class).setup().get();
        code = tapNumber(granted);
        // The permission is also granted in the shadow application, so any permission check the
        // screen makes after the reply passes too.
        shadowOf(granted.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        granted.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        List<Intent> calls = new ArrayList<>();
        // Every intent started by both screens is drained and only the ACTION_CALL ones are kept.
        // Exactly one call is expected, to tel:4000000000.
        for (Activity contact : new Activity[]{denied, granted}) {
            for (Intent started; (started = shadowOf(contact).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CALL.equals(started.getAction())) {
                    calls.add(started);
                }
            }
        }
        assertEquals(1, calls.size());
        assertEquals("tel:4000000000", calls.get(0).getDataString());
    }

    /** Taps the phone number and gives the code of the call permission request it makes. */
    private static int tapNumber(ContactActivity contact) {
        // The number is a ClickableSpan in tv_phone's text, so the first span is clicked directly.
        // The shadow records the permission request that the click makes, and it must ask for
        // CALL_PHONE alone.
        TextView phone = contact.findViewById(R.id.tv_phone);
        ((Spanned) phone.getText()).getSpans(0, phone.length(), ClickableSpan.class)[0].onClick(phone);
        ShadowActivity.PermissionsRequest request = shadowOf(contact).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        return request.requestCode;
    }
}
