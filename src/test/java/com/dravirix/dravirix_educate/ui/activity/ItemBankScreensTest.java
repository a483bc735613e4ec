/*
 * Robolectric tests that drive the question bank screens from start to finish: choosing a subject,
 * chapter practice, resuming a section, the login check and a mock paper, each followed into the
 * wrong and collected lists. Every test starts logged in through the @Before hook. Screens are
 * chained by waiting for the next started intent and building that activity from it. Answers are
 * given by checking option buttons on the ViewPager page currently shown and then moving the pager
 * on. Submit taps the answer card and 交卷 to reach AnswerResultActivity, and the tests assert its
 * figures.
 */
package com.dravirix.dravirix_educate.ui.activity;

import static com.dravirix.dravirix_educate.Screens.shown;
import static com.dravirix.dravirix_educate.Screens.tap;
import static com.dravirix.dravirix_educate.Screens.texts;
import static com.zalrerex.LooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import androidx.viewpager.widget.ViewPager;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.Screens;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.ui.MainActivity;
import com.dravirix.dravirix_educate.utils.SPUtils;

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


@RunWith(RobolectricTestRunner.class)
public class ItemBankScreensTest {

    @Rule
    public final Screens.Api api = new Screens.Api();

    @Before
    public void logIn() throws Exception {
        Screens.logIn();
    }

    /** Waits for the next activity started (from an activity or a fragment), of this type, and brings it up. */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        // The intent sits in a one-element array so the lambda can set it; once it is set, the
        // short-circuit stops later polls from taking further started intents off the queue.
        Intent[] intent = {null};
        until(() -> intent[0] != null || (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails the test if some other activity was started first, because only one intent is
        // taken.
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // Building from the started intent passes that intent's extras to the new activity.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The question page shown, once there. */
    private static View page(AnswerActivity answer) throws InterruptedException {
        // ViewPager keeps neighbouring pages as children, so the page shown is the child whose
        // tv_pos equals the 1-based current item; at item 0 that is the page reading "1".
        ViewPager pager = answer.findViewById(R.id.viewpager);
        View[] page = {null};
        until(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                TextView pos = pager.getChildAt(i).findViewById(R.id.tv_pos);
                if (pos != null && pos.getText().toString().equals(String.valueOf(pager.getCurrentItem() + 1))) {
                    page[0] = pager.getChildAt(i);
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Picks the options with these letters on the page shown, then goes on to the next page. */
    private static void choose(AnswerActivity answer, String... letters) throws InterruptedException {
        for (String letter : letters) {
            // Options are matched by their letter and a dot, so "A" checks the button whose text
            // starts with "A.", not any text that begins with A.
            check(page(answer), letter + ".");
        }
        ViewPager pager = answer.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        // Idling the main looper lets the page change settle before the next page is searched.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void check(View view, String option) {
        if (view instanceof CompoundButton && ((CompoundButton) view).getText().toString().startsWith(option)) {
            ((CompoundButton) view).setChecked(true);
        }
        // Walks the whole view tree, so every matching button below the page is checked, however
        // deeply it is nested.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(((ViewGroup) view).getChildAt(i), option);
        }
    }

    private static AnswerResultActivity submit(AnswerActivity answer) throws InterruptedException {
        tap(answer.findViewById(R.id.tv_card));
        tap(answer, "交卷");
        return next(AnswerResultActivity.class);
    }

    private static AnswerActivity openSection(Activity chapters, String section) throws InterruptedException {
        // The chapter title is tapped first so that its sections are listed.
        tap(chapters, "第一章 会计概述");
        tap(chapters, section);
        return next(AnswerActivity.class);
    }

    private static ChapterActivity chapters() {
        return Robolectric.buildActivity(ChapterActivity.class, new Intent().putExtra("categoryId", 11)).setup().get();
    }

    @Test
    public void choosingASubjectShowsItOnTheTab() throws Exception {
        // With a category_id of 11 stored, the test still expects 章节练习 to answer with the
        // choose-subject toast and to open CategoryClassifyActivity.
        SPUtils.putInt("category_id", 11);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "题库");
        tap(main, "章节练习");
        assertEquals("请先选择科目", ShadowToast.getTextOfLatestToast());
        CategoryClassifyActivity classify = next(CategoryClassifyActivity.class);
        tap(classify, "财会考试");
        tap(classify, "中级会计");
        // Picking the exam and then 中级会计 finishes the classify screen, and the tab in MainActivity
        // then shows the chosen subject.
        assertTrue(classify.isFinishing());
        shown(main, "中级会计");
    }

    @Test
    public void chapterPracticeIsMarkedAndItsWrongAndCollectedQuestionsAreListed() throws Exception {
        AnswerActivity answer = openSection(chapters(), "第一节 会计的职能");
        // The first question is collected before any answer is given, which is why the collected
        // list later opens 会计的基本职能是.
        tap(shown(answer, "收藏"));
        shown(answer, "已收藏");
        choose(answer, "A");
        choose(answer, "A");
        choose(answer, "B");
        AnswerResultActivity result = submit(answer);
        // Three answers with one wrong, as the one-question wrong list below shows: 2 of 3 is
        // 66.67, shown as 66%.
        assertEquals("66%", text(result.getWindow().getDecorView(), R.id.tv_accuracy));

        // The wrong-question button opens AnswerActivity with only the missed question, hence the
        // total of /1, shown with its correct answer.
        tap(result.findViewById(R.id.tv_wrong_btn));
        View wrongOne = page(next(AnswerActivity.class));
        assertEquals("/1", text(wrongOne, R.id.tv_pos_total));
        assertTrue(texts(wrongOne).contains("正确答案：AB"));

        assertListed("wrong", "共1道错题", "下列属于会计信息质量要求的有（ ）。");
        assertListed("collection", "收藏数：1", "会计的基本职能是（ ）。");
    }

    /** The subject's wrong or collected list shows the section's count and opens its question. */
    private static void assertListed(String from, String count, String question) throws InterruptedException {
        // The controller is kept so the list screen can be paused, stopped and destroyed once it
        // has been checked, before the next list is built.
        ActivityController<WrongCollectionActivity> controller = wrongCollection(from);
        tap(controller.get(), "第一章 会计概述");
        shown(controller.get(), count);
        tap(controller.get(), "第一节 会计的职能");
        assertTrue(texts(page(next(AnswerActivity.class))).contains(question));
        controller.pause().stop().destroy();
    }

    private static ActivityController<WrongCollectionActivity> wrongCollection(String from) {
        // The from extra chooses which list the screen shows, wrong or collection.
        return Robolectric.buildActivity(WrongCollectionActivity.class, new Intent().putExtra("categoryId", 11).putExtra("from", from)).setup();
    }

    @Test
    public void aChapterContinuesWhereItStoppedAndShowsItsAnalysis() throws Exception {
        ChapterActivity chapters = chapters();
        AnswerActivity first = openSection(chapters, "第二节 会计要素");
        choose(first, "B");
        // Going back after one answer leaves the section partly done, and the chapter list then
        // shows 1 for it.
        tap(first.findViewById(R.id.tv_base_back));
        until(first::isFinishing);
        shown(chapters, "1");

        tap(chapters, "第一章 会计概述");
        tap(chapters, "第二节 会计要素");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View resumed = page(next(AnswerActivity.class));
        assertEquals("2", text(resumed, R.id.tv_pos));
        assertEquals("填空题", text(resumed, R.id.tv_type));

        tap(chapters, "第二节 会计要素");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        View analysis = page(next(AnswerActivity.class));
        assertEquals("解析：应收账款预计一年内收回，是流动资产。", text(analysis, R.id.tv_tips));
    }

    @Test
    public void chaptersAskALoggedOutUserToLogIn() {
        // Clears the user logged in by the @Before hook, so building the chapter screen alone
        // gives the login-first toast.
        UserUtil.clearUser();
        chapters();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.base_login_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMockPaperIsAnsweredAndMarkedAndItsWrongQuestionAnsweredAgain() throws Exception {
        // This screen takes the subject under category_id, not under categoryId as the chapter and
        // list screens do.
        TextPaperActivity papers = Robolectric.buildActivity(TextPaperActivity.class,
                new Intent().putExtra("category_id", 11)).setup().get();
        tap(papers, "初级会计模拟试卷一");
        AnswerActivity answer = next(AnswerActivity.class);
        choose(answer, "A");
        choose(answer, "A", "B");
        choose(answer, "A");
        // After three pages, the fourth page shown carries this case text.
        assertTrue(texts(page(answer)).contains("甲公司本月以银行存款 5 万元购入设备一台，并向银行借入短期借款 10 万元。"));
        choose(answer, "C");
        choose(answer, "A");
        AnswerResultActivity result = submit(answer);
        // Five questions with one wrong give 4 of 5, shown as 80.0%.
        assertEquals("正确率:  80.0%", text(result.getWindow().getDecorView(), R.id.tv_correct));
        assertEquals("选择题:  7/8分", text(result.getWindow().getDecorView(), R.id.tv_choice_score));

        // the paper's wrong question, answered again, is marked against the paper; the collected
        // list, open below, keeps its own papers
        ActivityController<WrongCollectionActivity> collection = wrongCollection("collection");
        ActivityController<WrongCollectionActivity> wrong = wrongCollection("wrong");
        tap(wrong.get(), "真题模拟");
        shown(wrong.get(), "共1错题");
        tap(wrong.get(), "初级会计模拟试卷一");
        AnswerActivity again = next(AnswerActivity.class);
        choose(again, "B");
        // The one wrong question, answered with B, is the only question here, so 1 of 1 gives
        // 100%.
        assertEquals("100%", text(submit(again).getWindow().getDecorView(), R.id.tv_accuracy));
        // The wrong list is closed before the collected list, opened alongside it, is used.
        wrong.pause().stop().destroy();
        tap(collection.get(), "真题模拟");
        assertFalse(texts(collection.get()).contains("初级会计模拟试卷一"));
        collection.pause().stop().destroy();
    }
}
