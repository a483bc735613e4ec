/*
 * Flattens grouped question JSON into parallel questions and materials lists and pages through
 * them with a ViewPager whose extra last page is the answer sheet. Each choice or typed answer is
 * written straight onto its question bean. AnswerTopicAdapter holds the same category objects, so
 * the sheet shows those answers once it is refreshed. Submitting sends every answer and opens
 * AnswerResultActivity, while leaving a chapter early through finish sends only the answers given.
 * The recorded flag, shared by submit and finish, keeps answers from being sent twice. A Handler
 * tick counts the seconds spent answering.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.AnswerTopicAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.CategoryBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityAnswerBinding;
import com.dravirix.dravirix_educate.databinding.FragmentAnswerBinding;
import com.dravirix.dravirix_educate.databinding.FragmentAnswerLastBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 答题: the questions of a chapter, a paper, or of the wrong or collected lists, one page each (a
 * material's questions each on their own page under its text), then the answer sheet that hands
 * them in. With isResult it shows the right answers and the analysis instead.
 */
public class AnswerActivity extends BaseActivity<ItemBankViewModel, ActivityAnswerBinding> {

    /**
     * A type's index here picks its label in TYPE_NAMES, which runs in parallel, and its input. 0
     * and 3 get radio buttons, 1 and 2 check boxes, and 4 and 5 a text field; an unknown type
     * gives -1, an empty label and no input.
     */
    private static final List<String> TYPES = Arrays.asList("single_choice", "multiple_choice", "choice", "judge", "fill", "essay");
    private static final String[] TYPE_NAMES = {"单选题", "多选题", "多选题", "判断题", "填空题", "问答题"};

    private int chapterId;
    private int paperId;
    private boolean isResult;
    // 2 chapter, 3 wrong, 4 collected, 5 paper
    private int from;
    private final List<CategoryBean.DataBean> questions = new ArrayList<>();
    // the material each page belongs to, or null
    private final List<CategoryBean.DataBean> materials = new ArrayList<>();
    private AnswerTopicAdapter topicAdapter;
    // set once the answers went to the server, so leaving does not record them again
    private boolean recorded;
    /**
     * Elapsed seconds. The tick shows the value before incrementing it, so the first display is
     * 00:00.
     */
    private int seconds;
    private final Handler handler = new Handler();
    /**
     * For example, 75 seconds shows 01:15. The runnable reposts itself every second until
     * onDestroy removes it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            bindingView.tvTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);

        Intent intent = getIntent();
        chapterId = intent.getIntExtra("chapterId", 0);
        paperId = intent.getIntExtra("paperId", 0);
        isResult = intent.getBooleanExtra("isResult", false);
        from = intent.getIntExtra("from", 0);
        setTitle(intent.getStringExtra("title"));

        // questions.size() is the index of the answer sheet, since the pager has one page more
        // than there are questions.
        bindingView.tvCard.setOnClickListener(v -> bindingView.viewpager.setCurrentItem(questions.size()));
        bindingView.tvCollect.setOnClickListener(v -> collect());
        // 答题卡 posts the index of the tapped question
        addSubscription(RxBus.getDefault().toObservable(5, Integer.class)
                .subscribe(index -> bindingView.viewpager.setCurrentItem(index)));

        String json = intent.getStringExtra("json");
        // Without json, the questions come from the server by paperId and the pager opens at
        // position 0.
        if (TextUtils.isEmpty(json)) {
            // a paper is opened by its id and loads its questions here
            UserUtil.getUserInfo(user -> {
                if (!isUserLogin(user)) return;
                viewModel.getTextpaperExerciseInfo(paperId, "firsttime", user.getSign())
                        .observe(this, s -> show(s, 0));
            });
        } else {
            show(json, intent.getIntExtra("position", 0));
        }
    }

    private void show(String json, int position) {
        if (TextUtils.isEmpty(json)) return;
        // Each CategoryBean is a type group whose data holds plain questions or materials that
        // carry their questions as children.
        List<CategoryBean> categories = JSON.parseArray(json, CategoryBean.class);
        // numbers the questions in the order shown, as the answer sheet reads them
        for (CategoryBean category : categories) {
            category.setBeginFrom(questions.size());
            for (CategoryBean.DataBean item : category.getData()) {
                item.setBeginFrom(questions.size());
                List<CategoryBean.DataBean> children = item.getChildren();
                // A plain question is its own only entry, with a null material. For example, a
                // material with 3 children after 4 earlier questions gets beginFrom 4, and its
                // children take indices 4 to 6, each mapped to it in materials.
                for (CategoryBean.DataBean question : children == null ? Collections.singletonList(item) : children) {
                    questions.add(question);
                    materials.add(children == null ? null : item);
                }
            }
        }
        // Built after numbering, so the adapter sees the beginFrom values set above.
        topicAdapter = new AnswerTopicAdapter(this, isResult);
        topicAdapter.addAll(categories);
        // answering goes on at the first question not answered yet
        while (!isResult && position < questions.size() && questions.get(position).getStatus() != 0) {
            // For example, starting at 0 with questions 0 and 1 answered moves to 2. If every
            // question is answered, position reaches questions.size(), which is the sheet page.
            position++;
        }
        bindingView.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return questions.size() + 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are rebuilt from the beans whenever they are instantiated, so answers
                // survive when the pager drops and recreates a page.
                View page = position < questions.size() ? questionPage(container, position) : sheetPage(container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        bindingView.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCollect();
                // Reaching the sheet refreshes it, so answers made since it was built appear.
                if (position == questions.size()) {
                    topicAdapter.notifyDataSetChanged();
                }
            }
        });
        // The current item is set before showCollect, which reads it.
        bindingView.viewpager.setCurrentItem(position);
        showCollect();
        // The timer runs only while answering, never in result mode.
        if (!isResult) {
            handler.post(tick);
        }
        showContentView();
    }

    private View questionPage(ViewGroup container, int position) {
        FragmentAnswerBinding page = FragmentAnswerBinding.inflate(getLayoutInflater(), container, false);
        CategoryBean.DataBean question = questions.get(position);
        CategoryBean.DataBean material = materials.get(position);
        int type = TYPES.indexOf(question.getType());
        page.tvType.setText(type < 0 ? "" : TYPE_NAMES[type]);
        page.tvPos.setText(String.valueOf(position + 1));
        page.tvPosTotal.setText("/" + questions.size());
        // A material's question shows the material's title in expandTv and hides vpMaterial.
        if (material != null) {
            page.llMaterial.setVisibility(View.VISIBLE);
            page.vpMaterial.setVisibility(View.GONE);
            page.expandTv.setText(material.getTitle());
        }
        page.tvTitle.setText(question.getTitle());
        page.setData(question);
        page.setIsResult(isResult);
        if (isResult) {
            page.tvTips.setText(getString(R.string.answer_analysis) + question.getAnalysis());
        }
        // A null answer is treated as empty, so no option starts checked.
        String answer = question.getUseranswer() == null ? "" : question.getUseranswer();
        List<String> options = question.getOptions() == null ? Collections.emptyList() : question.getOptions();
        // Only types 0 to 3 get option buttons; for fill, essay and unknown types the loop does
        // not run.
        for (int i = 0; type >= 0 && type <= 3 && i < options.size(); i++) {
            // Letters follow the option index: 0 gives A, 2 gives C.
            String letter = String.valueOf((char) ('A' + i));
            CompoundButton button = type == 0 || type == 3 ? new RadioButton(this) : new CheckBox(this);
            button.setText(letter + ". " + options.get(i));
            // contains lets a multiple answer such as "AC" check both A and C.
            button.setChecked(answer.contains(letter));
            button.setEnabled(!isResult);
            // A radio button stores just its own letter when selected. A check box rebuilds the
            // whole answer from every box on each change.
            if (button instanceof RadioButton) {
                page.rg.addView(button);
                button.setOnCheckedChangeListener((b, checked) -> {
                    if (checked) answer(question, letter);
                });
            } else {
                page.llBoxs.addView(button);
                button.setOnCheckedChangeListener((b, checked) -> {
                    StringBuilder letters = new StringBuilder();
                    // llBoxs holds only check boxes here, because the text field goes into it only
                    // for types above 3. For example, A and C checked gives "AC", and unchecking
                    // all gives "", which marks the question unanswered.
                    for (int j = 0; j < page.llBoxs.getChildCount(); j++) {
                        if (((CheckBox) page.llBoxs.getChildAt(j)).isChecked()) letters.append((char) ('A' + j));
                    }
                    answer(question, letters.toString());
                });
            }
        }
        // Types 4 and 5, fill and essay, are answered in an EditText added to llBoxs.
        if (type > 3) {
            EditText edit = new EditText(this);
            edit.setText(answer);
            edit.setEnabled(!isResult);
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit stores the trimmed text, so clearing the field resets the
                    // question to unanswered.
                    answer(question, s.toString().trim());
                }
            });
            page.llBoxs.addView(edit);
        }
        // Applies data and isResult to the layout now, before the page is attached.
        page.executePendingBindings();
        return page.getRoot();
    }

    private View sheetPage(ViewGroup container) {
        FragmentAnswerLastBinding sheet = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_answer_last, container, false);
        RefreshHelper.initLinear(sheet.rv, 0, 0, 0, 0);
        sheet.rv.setAdapter(topicAdapter);
        // Result mode has nothing to hand in, so the submit button is hidden.
        sheet.tvSubmit.setVisibility(isResult ? View.GONE : View.VISIBLE);
        sheet.tvSubmit.setOnClickListener(v -> submit());
        return sheet.getRoot();
    }

    private void answer(CategoryBean.DataBean question, String answer) {
        question.setUseranswer(answer);
        // An empty answer counts as unanswered. That status drives the skip in show, the filter in
        // results(false) and the check in finish.
        question.setStatus(answer.isEmpty() ? 0 : 1);
    }

    /**
     * The answers as the server takes them, [{id, useranswer}]: all of them, or only those given.
     */
    private String results(boolean all) {
        JSONArray array = new JSONArray();
        for (CategoryBean.DataBean question : questions) {
            // With all true every question is sent, and an unanswered one goes up with an empty
            // useranswer.
            if (all || question.getStatus() != 0) {
                JSONObject answer = new JSONObject();
                answer.put("id", question.getId());
                answer.put("useranswer", question.getUseranswer() == null ? "" : question.getUseranswer());
                array.add(answer);
            }
        }
        return array.toJSONString();
    }

    /**
     * 交卷: the server marks the answers, the result screen shows them.
     */
    private void submit() {
        UserUtil.getUserInfo(user -> {
            if (!isUserLogin(user)) return;
            // Set before the request, so the finish after a success does not record the answers
            // again.
            recorded = true;
            // The displayed time is captured at the tap, before the timer moves on.
            String time = bindingView.tvTime.getText().toString();
            (paperId != 0 ? viewModel.getCreatePaperItemResult(paperId, results(true), seconds, user.getSign())
                    : viewModel.getCreateItemResult(chapterId, results(true), user.getSign())).observe(this, json -> {
                // An empty response counts as failure and clears recorded, so leaving later can
                // still save the chapter answers.
                if (TextUtils.isEmpty(json)) {
                    recorded = false;
                    return;
                }
                RxBus.getDefault().post(11, true);
                AnswerResultActivity.start(this, json, getTitleText(), from, time);
                finish();
            });
        });
    }

    private void showCollect() {
        int position = bindingView.viewpager.getCurrentItem();
        bindingView.tvCollect.setVisibility(position < questions.size() ? View.VISIBLE : View.GONE);
        if (position < questions.size()) {
            bindingView.tvCollect.setText(questions.get(position).getCollection() == 1 ? R.string.answer_collected : R.string.answer_collect);
        }
    }

    private void collect() {
        // The collect button is visible only on question pages, so the current item is always a
        // valid question index here.
        CategoryBean.DataBean question = questions.get(bindingView.viewpager.getCurrentItem());
        // Toggles: 1 becomes 0, and any other value becomes 1.
        int status = question.getCollection() == 1 ? 0 : 1;
        UserUtil.getUserInfo(user -> {
            if (!isUserLogin(user)) return;
            // Sends chapterId when set, otherwise paperId, with the kind "paper" whenever paperId
            // is non-zero.
            viewModel.getCategoryCollection(chapterId != 0 ? chapterId : paperId, question.getId(), paperId != 0 ? "paper" : "chapter",
                    String.valueOf(status), user.getSign()).observe(this, ok -> {
                // The local flag and label change only after the server confirms.
                if (ok) {
                    question.setCollection(status);
                    showCollect();
                }
            });
        });
    }

    /**
     * Leaving a chapter part-way records the answers given, so that it can be continued.
     */
    @Override
    public void finish() {
        boolean answered = false;
        for (CategoryBean.DataBean question : questions) {
            answered |= question.getStatus() != 0;
        }
        // Records only when practising a chapter (from 2), not in result mode, not yet recorded,
        // and with at least one answer; every other case closes at once.
        if (from != 2 || isResult || recorded || !answered) {
            super.finish();
            return;
        }
        // Set before the async call, so a second finish during the request closes straight away.
        recorded = true;
        UserUtil.getUserInfo(user -> {
            // Without a user the screen closes and nothing is recorded.
            if (user == null) {
                super.finish();
                return;
            }
            // results(false) sends only the answers given. The screen closes whatever the
            // response.
            viewModel.getCreateItemResult(chapterId, results(false), user.getSign()).observe(this, json -> {
                RxBus.getDefault().post(11, true);
                super.finish();
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick, which would otherwise keep reposting itself after the screen is gone.
        handler.removeCallbacks(tick);
    }

    /**
     * @param position the question to open at
     * @param json     the questions grouped by type, as CategoryBean JSON; empty loads the paper
     * @param from     2 chapter, 3 wrong, 4 collected, 5 paper
     */
    public static void start(Context context, int position, int chapterId, int paperId, String title, boolean isResult, String json, int from) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("title", title);
        intent.putExtra("isResult", isResult);
        intent.putExtra("json", json);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
