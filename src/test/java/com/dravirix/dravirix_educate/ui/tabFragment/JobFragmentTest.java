/*
 * Robolectric tests of the job tab: JobFragment is hosted in a bare FragmentActivity, its list
 * loads and pages, failed loads stop both spinners, the city and filter pickers reload the list,
 * and a job leads to its detail and application screens. showList sets the host and fragment
 * fields and waits for the first page of ten rows, so tests that read host must call it first.
 * Pickers are run through pick, which hands the picker's result back to the host as if the user
 * had returned from it.
 */
package com.dravirix.dravirix_educate.ui.tabFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.Screens;
import com.dravirix.dravirix_educate.ui.activity.JobCityActivity;
import com.dravirix.dravirix_educate.ui.activity.JobDetailActivity;
import com.dravirix.dravirix_educate.ui.activity.JobScreenActivity;
import com.dravirix.dravirix_educate.ui.activity.JobSubmitActivity;
import com.zalrerex.LooperWait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import standin.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class JobFragmentTest {

    @Rule
    public final Screens.Api api = new Screens.Api();
    private FragmentActivity host;
    private JobFragment fragment;

    private void showList() throws InterruptedException {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new JobFragment();
        // commitNow attaches the fragment at once, so its views exist before the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The first page holds ten jobs, and the wait ends once ten titled rows are bound.
        LooperWait.until(() -> titles().size() == 10);
    }

    private static RecyclerView view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The titles of the job rows the list holds, each row bound as the list binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<String> titles() {
        RecyclerView rv = view(host, R.id.rv);
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder rather than read from the screen, so rows
            // scrolled out of view still count.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            // Positions whose view has no tv_title are left out, so only job rows enter the list.
            if (title != null) {
                adapter.bindViewHolder(holder, i);
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static void click(RecyclerView rv, int row) throws InterruptedException {
        // findViewHolderForAdapterPosition is null until the row is laid out, so the click waits
        // for it.
        LooperWait.until(() -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Opens the picker the fragment started, lets it choose with the given steps and hands its result back. */
    private void pick(int button, Class<? extends Activity> picker, PickSteps steps) throws InterruptedException {
        host.findViewById(button).performClick();
        // The fragment starts the picker for a result; its intent is taken here and checked to
        // name the expected picker.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(picker, started.intent).setup().get();
        steps.run(activity);
        assertTrue(activity.isFinishing());
        // Feeding the picker's result code and intent back to the host delivers the choice to the
        // fragment.
        shadowOf(host).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    /**
     * A separate interface lets the steps throw InterruptedException, which click may throw.
     */
    private interface PickSteps {
        void run(Activity activity) throws InterruptedException;
    }

    @Test
    public void listLoadsAndPages() throws Exception {
        showList();
        RecyclerView rv = view(host, R.id.rv);
        // Scrolling to the last row asks for page two, which adds two jobs: 10 plus 2 makes 12,
        // and the last is Android开发工程师.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        LooperWait.until(() -> titles().size() == 12);
        assertEquals("前端开发工程师", titles().get(0));
        assertEquals("Android开发工程师", titles().get(11));
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndFreesTheList() throws Exception {
        showList();
        // From here every job list request is refused with 服务繁忙, so both the pull to refresh and
        // the load of more fail.
        api.server.on("app/job/index", request -> new ApiServer.Reply(ApiServer.REFUSED, "服务繁忙", null));
        SwipeRefreshLayout swipe = host.findViewById(R.id.swipe_refresh_layout);
        Screens.pullToRefresh(swipe);
        // Each failure shows one toast; the first comes from the refresh, whose spinner must then
        // have stopped.
        LooperWait.until(() -> ShadowToast.shownToastCount() == 1);
        assertFalse(swipe.isRefreshing());

        ByRecyclerView rv = host.findViewById(R.id.rv);
        // Position 10 comes after the ten rows loaded, so scrolling there asks for more, which
        // fails with the second toast.
        rv.scrollToPosition(10);
        LooperWait.until(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(rv.isLoadingMore());
    }

    @Test
    public void cityAndFiltersReloadPageOneWithMatchingJobs() throws Exception {
        showList();
        pick(R.id.tv_city, JobCityActivity.class, city -> {
            // Row 1 of the province list and then row 1 of its cities choose 广东深圳, which reloads
            // page one with its five jobs.
            click(view(city, R.id.rv_pro), 1);
            click(view(city, R.id.rv_cit), 1);
        });
        LooperWait.until(() -> titles().equals(List.of("Java开发工程师", "课程顾问", "游戏策划", "仓储专员", "Android开发工程师")));
        assertEquals("广东深圳", ((TextView) host.findViewById(R.id.tv_city)).getText().toString());

        pick(R.id.iv_screen, JobScreenActivity.class, screen -> {
            // Row 5 of the education list and row 5 of the trade list, once committed, narrow the
            // same city's five jobs to two.
            click(view(screen, R.id.rv_educat), 5);
            click(view(screen, R.id.rv_trade), 5);
            screen.findViewById(R.id.tv_commit).performClick();
        });
        LooperWait.until(() -> titles().equals(List.of("Java开发工程师", "Android开发工程师")));
    }

    @Test
    public void resetClearsTheFiltersSent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobScreenActivity.class)
                .putExtra("education", "本科").putExtra("pay", "10K-20K")
                .putExtra("workYear", "3-5年").putExtra("companyYear", "互联网");
        JobScreenActivity screen = Robolectric.buildActivity(JobScreenActivity.class, intent).setup().get();
        // Reset must set all four filters passed in back to 不限 before commit sends them.
        screen.findViewById(R.id.tv_reset).performClick();
        screen.findViewById(R.id.tv_commit).performClick();
        Intent sent = shadowOf(screen).getResultIntent();
        for (String filter : new String[]{"education", "pay", "workYear", "companyYear"}) {
            assertEquals("不限", sent.getStringExtra(filter));
        }
    }

    @Test
    public void detailOpensAndLeadsToTheApplication() throws Exception {
        showList();
        // Row 0 is the first job, whose detail carries job_id 1 on to JobSubmitActivity.
        click(view(host, R.id.rv), 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, detail).setup().get();
        assertEquals("星河科技 已上市 500-999人", ((TextView) activity.findViewById(R.id.tv_rem)).getText().toString());
        activity.findViewById(R.id.tv_submit_btn).performClick();
        Intent submit = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobSubmitActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals(1, submit.getIntExtra("job_id", 0));
    }

    @Test
    public void applicationIsCheckedInOrderThenSent() throws Exception {
        // This test logs in by itself, because the class has no @Before hook.
        Screens.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobSubmitActivity.class).putExtra("job_id", 3);
        JobSubmitActivity submit = Robolectric.buildActivity(JobSubmitActivity.class, intent).setup().get();
        // et_phone appears twice, once empty and once holding 12345, and each is refused with its
        // own message before a valid number is typed.
        int[] fields = {R.id.et_name, R.id.et_sex, R.id.et_phone, R.id.et_phone, R.id.et_school, R.id.et_educate};
        String[] values = {"张三", "男", "12345", "13800000009", "华南大学", "本科"};
        String[] refusals = {"请输入姓名", "请输入性别", "请输入联系方式", "请输入正确的手机号", "请输入毕业院校", "请输入学历"};
        // Each pass submits while field i is still unset or invalid, expects refusal i, then fills
        // the field; at i 3 the phone holds 12345 and the reply is 请输入正确的手机号.
        for (int i = 0; i < fields.length; i++) {
            submit.findViewById(R.id.tv_submit_btn).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            ((TextView) submit.findViewById(fields[i])).setText(values[i]);
        }
        submit.findViewById(R.id.tv_submit_btn).performClick();
        // A submission with all fields valid finishes the screen and leaves 提交成功 as the last
        // toast.
        LooperWait.until(submit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
