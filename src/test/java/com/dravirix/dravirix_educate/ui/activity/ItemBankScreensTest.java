package com.dravirix.dravirix_educate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.ui.tabFragment.ItemBankFragment;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.viewmodel.LoginViewModel;
import com.example.http.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ItemBankScreensTest {

    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        // the app's double-tap guard keeps the last tap's time across tests, while the clock starts over
        Field lastClick = CommonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        server = new ApiServer(0);
        server.start();
        HttpUtils.BaseUrl = server.baseUrl();
        Boolean[] ok = {null};
        new LoginViewModel(RuntimeEnvironment.getApplication()).login("13800000001", "123456").observeForever(b -> ok[0] = b);
        until(() -> ok[0] != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the next activity started, of this type, and brings it up. */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] intent = {null};
        until(() -> intent[0] != null || (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the list row that shows this text, once it is there. */
    private static void tapRow(Activity activity, String label) throws InterruptedException {
        View[] row = {null};
        until(() -> (row[0] = find(activity.getWindow().getDecorView(), label)) != null);
        while (!(row[0].getParent() instanceof RecyclerView)) {
            row[0] = (View) row[0].getParent();
        }
        tap(row[0]);
    }

    /** Taps the view past the app's double-tap guard. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing this text within root, or null. */
    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The question page shown now. */
    private static View page(AnswerActivity answer) {
        ViewPager pager = answer.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView pos = pager.getChildAt(i).findViewById(R.id.tv_pos);
            if (pos != null && pos.getText().toString().equals(String.valueOf(pager.getCurrentItem() + 1))) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** Picks the options with these letters on the page shown, then goes on to the next page. */
    private static void choose(AnswerActivity answer, String... letters) throws InterruptedException {
        ViewPager pager = answer.findViewById(R.id.viewpager);
        int at = pager.getCurrentItem();
        until(() -> pager.getChildCount() > 0);
        for (String letter : letters) {
            ((CompoundButton) find(page(answer), letter + ".")).setChecked(true);
        }
        pager.setCurrentItem(at + 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AnswerResultActivity submit(AnswerActivity answer) throws InterruptedException {
        tap(answer.findViewById(R.id.tv_card));
        until(() -> answer.findViewById(R.id.tv_submit) != null);
        tap(answer.findViewById(R.id.tv_submit));
        return next(AnswerResultActivity.class);
    }

    private static AnswerActivity openSection(ChapterActivity chapters, String section) throws InterruptedException {
        tapRow(chapters, "第一章");
        tapRow(chapters, section);
        return next(AnswerActivity.class);
    }

    private static void chooseInDialog(int button) {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    @Test
    public void choosingASubjectShowsItOnTheTab() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ItemBankFragment()).commitNow();
        tap(host.findViewById(R.id.tv_chapter));

        CategoryClassifyActivity classify = next(CategoryClassifyActivity.class);
        tapRow(classify, "财会考试");
        tapRow(classify, "中级会计");
        assertTrue(classify.isFinishing());
        assertEquals("中级会计", text(host, R.id.tv_category_name));
    }

    @Test
    public void chapterPracticeIsMarkedAndItsWrongAndCollectedQuestionsAreListed() throws Exception {
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class,
                new Intent().putExtra("categoryId", 11)).setup().get();
        AnswerActivity answer = openSection(chapters, "第一节");
        until(() -> text(answer, R.id.tv_collect).equals("收藏"));
        tap(answer.findViewById(R.id.tv_collect));
        until(() -> text(answer, R.id.tv_collect).equals("已收藏"));
        choose(answer, "A");
        choose(answer, "A");
        choose(answer, "B");
        AnswerResultActivity result = submit(answer);
        assertEquals("66%", text(result, R.id.tv_accuracy));

        tap(result.findViewById(R.id.tv_wrong_btn));
        AnswerActivity wrongOnes = next(AnswerActivity.class);
        until(() -> ((ViewPager) wrongOnes.findViewById(R.id.viewpager)).getChildCount() > 0);
        assertEquals("/1", ((TextView) page(wrongOnes).findViewById(R.id.tv_pos_total)).getText().toString());
        assertTrue(find(page(wrongOnes), "正确答案：AB") != null);

        assertListed("wrong", "共1道错题", "共1道错题", "下列属于会计信息质量要求的有");
        assertListed("collection", "共收藏1道题", "收藏数：1", "会计的基本职能是");
    }

    /** The subject's wrong or collected list shows the total and the section's count, and opens its question. */
    private static void assertListed(String from, String total, String count, String question) throws InterruptedException {
        ActivityController<WrongCollectionActivity> controller = Robolectric.buildActivity(WrongCollectionActivity.class,
                new Intent().putExtra("categoryId", 11).putExtra("from", from)).setup();
        WrongCollectionActivity list = controller.get();
        until(() -> text(list, R.id.tv_num).equals(total));
        tapRow(list, "第一章");
        assertTrue(find(list.getWindow().getDecorView(), count) != null);
        tapRow(list, "第一节");
        AnswerActivity answer = next(AnswerActivity.class);
        until(() -> ((ViewPager) answer.findViewById(R.id.viewpager)).getChildCount() > 0);
        assertTrue(find(page(answer), question) != null);
        controller.pause().stop().destroy();
    }

    @Test
    public void aChapterContinuesWhereItStoppedAndShowsItsAnalysis() throws Exception {
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class,
                new Intent().putExtra("categoryId", 11)).setup().get();
        AnswerActivity first = openSection(chapters, "第二节");
        choose(first, "B");
        tap(first.findViewById(R.id.tv_base_back));
        until(() -> first.isFinishing() && find(chapters.getWindow().getDecorView(), "1") != null);

        tapRow(chapters, "第一章");
        tapRow(chapters, "第二节");
        chooseInDialog(DialogInterface.BUTTON_POSITIVE);
        AnswerActivity resumed = next(AnswerActivity.class);
        until(() -> ((ViewPager) resumed.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertEquals("填空题", ((TextView) page(resumed).findViewById(R.id.tv_type)).getText().toString());

        tapRow(chapters, "第二节");
        chooseInDialog(DialogInterface.BUTTON_NEGATIVE);
        AnswerActivity analysis = next(AnswerActivity.class);
        until(() -> ((ViewPager) analysis.findViewById(R.id.viewpager)).getChildCount() > 0);
        assertEquals("解析：应收账款预计一年内收回，是流动资产。", ((TextView) page(analysis).findViewById(R.id.tv_tips)).getText().toString());
    }

    @Test
    public void aMockPaperIsAnsweredAndMarked() throws Exception {
        TextPaperActivity papers = Robolectric.buildActivity(TextPaperActivity.class,
                new Intent().putExtra("category_id", 11)).setup().get();
        tapRow(papers, "初级会计模拟试卷一");
        AnswerActivity answer = next(AnswerActivity.class);
        choose(answer, "A");
        choose(answer, "A", "B");
        choose(answer, "A");
        assertTrue(find(page(answer), "甲公司本月") != null);
        choose(answer, "C");
        choose(answer, "A");
        AnswerResultActivity result = submit(answer);
        assertEquals("正确率:  80.0%", text(result, R.id.tv_correct));
        assertEquals("选择题:  7/8分", text(result, R.id.tv_choice_score));
    }
}
