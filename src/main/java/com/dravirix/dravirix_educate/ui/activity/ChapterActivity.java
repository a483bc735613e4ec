/*
 * Shows the chapter tree of one category as a foldable list and opens the answer screen for a
 * chosen section. onCreate reads the category id. initData then waits for user info and fetches
 * chapter JSON through the view model, and reqChapterInfoSuccess turns that JSON into group/child
 * units for ChapterListAdapter. Tapping a child sets paperPattern, which reqChapterExerciseInfo
 * sends with its request and reqChapterExerciseInfoSuccess reads again to pick the answer screen's
 * mode, so the field must be set before each request. An RxBus event with code 11 reloads the
 * chapter list.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.ChapterListAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.CategoryBean;
import com.dravirix.dravirix_educate.bean.ChapterBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityChapterBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.view.FoldableRecyclerViewAdapter;
import com.dravirix.dravirix_educate.view.SpacesItemDecoration;
import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChapterActivity extends BaseActivity<ItemBankViewModel, ActivityChapterBinding> {
    /**
     * Category whose chapters are listed; 0 when the intent carries no categoryId extra.
     */
    private int categoryId;
    /**
     * Section id of the last exercise request, kept so it can be forwarded to AnswerActivity when
     * the questions arrive.
     */
    private int chapter_id;
    /**
     * Mode sent to the server and read again when the response arrives: firsttime, continue, redo
     * or parsing.
     */
    private String paperPattern;
    private ChapterListAdapter chapterListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("章节刷题");
        showContentView();
        bindingView.setViewModel(viewModel);

        if (getIntent() != null) {
            categoryId = getIntent().getIntExtra("categoryId", 0);
        }

        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        bindingView.rv.addItemDecoration(new SpacesItemDecoration(getResources().
                getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0, 2));
        bindingView.rv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        // The request needs the user's sign, so it waits for user info and stops quietly when
        // isUserLogin rejects the user.
        UserUtil.getUserInfo(user -> {
            if (!isUserLogin(user)) return;

            viewModel.getChapterInfo(categoryId, "all", user.getSign())
                    .observe(ChapterActivity.this, result -> reqChapterInfoSuccess(result));
        });
    }

    private void reqChapterInfoSuccess(String result) {
        // An empty or null response leaves the current list untouched.
        if (TextUtils.isEmpty(result)) return;

        List<ChapterBean> beans = JSON.parseArray(result, ChapterBean.class);
        // A new adapter is built on every response, so a refresh replaces the whole list rather
        // than merging into it.
        chapterListAdapter = new ChapterListAdapter(this, R.layout.item_chapter_group,
                R.layout.item_chapter_child, getData(beans), "activity");
        chapterListAdapter.setChildItemClickListener(bean -> {
            // A section that already has answers recorded asks the user how to go on; a section
            // with 0 done goes straight to a first attempt.
            if (bean.getAccomplishCount() > 0) {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("本节做题进度：" + bean.getAccomplishCount() + "/" + bean.getCount())
                        .setPositiveButton(bean.getAccomplishCount() == bean.getCount() ? "重新开始" : "继续做题", (dialog, which) -> {
                            if (bean.getAccomplishCount() == bean.getCount()) {
                                paperPattern = "redo";
                                reqChapterExerciseInfo(bean.getId());
                            } else {
                                paperPattern = "continue";
                                reqChapterExerciseInfo(bean.getId());
                            }
                        }).setNegativeButton("查看答案解析", (dialog, which) -> {
                    paperPattern = "parsing";
                    reqChapterExerciseInfo(bean.getId());
                }).setCancelable(true).show();
            } else {
                paperPattern = "firsttime";
                reqChapterExerciseInfo(bean.getId());
            }
        });
        bindingView.rv.setAdapter(chapterListAdapter);
    }

    /**
     * Pairs each chapter with its own children list, one Unit per chapter in server order; an
     * empty list yields an empty result.
     */
    private List<FoldableRecyclerViewAdapter.Unit<ChapterBean, ChapterBean.ChildrenBean>> getData(List<ChapterBean> data) {
        List<FoldableRecyclerViewAdapter.Unit<ChapterBean, ChapterBean.ChildrenBean>> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            result.add(new FoldableRecyclerViewAdapter.Unit<>(data.get(i), data.get(i).getChildren()));
        }
        return result;
    }

    /**
     * 请求章节题目数据
     *
     * @param chapter_id
     */
    private void reqChapterExerciseInfo(int chapter_id) {
        // Stored because the success callback receives only the response string and still needs
        // the section id.
        this.chapter_id = chapter_id;

        UserUtil.getUserInfo(user -> {
            if (!isUserLogin(user)) return;

            // paperPattern is read when the request is built, so it reflects the dialog button
            // just chosen.
            viewModel.getChapterExerciseInfo(chapter_id, paperPattern, user.getSign())
                    .observe(ChapterActivity.this, result -> reqChapterExerciseInfoSuccess(result));
        });
    }

    private void reqChapterExerciseInfoSuccess(String result) {
        if (TextUtils.isEmpty(result)) return;

        List<CategoryBean> beans = JSON.parseArray(result, CategoryBean.class);
        // The loading dialog stays up while AnswerActivity opens; onPause closes it later.
        dialog.show();
        // Only parsing passes true as the sixth argument; the three attempt modes pass false. Both
        // paths forward the questions as re-serialized JSON, and an unlisted mode opens nothing.
        switch (paperPattern) {
            case "redo":
            case "continue":
            case "firsttime":
                AnswerActivity.start(this, 0, chapter_id, 0,
                        getTitleText(), false, JSON.toJSONString(beans), 2);
                break;
            case "parsing":
                AnswerActivity.start(this, 0, chapter_id, 0,
                        getTitleText(), true, JSON.toJSONString(beans), 2);
                break;
        }
    }

    private void initRxBus() {
        // Any event with code 11 reloads the chapters, and its Boolean payload is ignored;
        // addSubscription takes ownership of the subscription.
        addSubscription(RxBus.getDefault().toObservable(11, Boolean.class)
                .subscribe(aBoolean -> initData()));
    }

    /**
     * The id becomes the categoryId extra that onCreate reads.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ChapterActivity.class);
        intent.putExtra("categoryId", id);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        //过几秒取消加载提示
        new Handler().postDelayed(() -> {
            if (dialog.isShowing()) dialog.dismiss();
        }, 2000);
    }
}
