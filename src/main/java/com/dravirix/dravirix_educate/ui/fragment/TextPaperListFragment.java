/*
 * Shows a list of test papers for one category, either the user's wrong-answer papers or their
 * collected papers depending on the "from" argument, and opens the answer screen for a tapped
 * paper. newInstance stores the category and mode in the arguments, onActivityCreated reads them
 * back, and initView builds the list and requests the papers for the signed-in user. A tap stores
 * paperId, shows the loading dialog and fetches that paper's questions. The reply is written back
 * to JSON and handed to AnswerActivity.
 */
package com.dravirix.dravirix_educate.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.TextPaperAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.CategoryBean;
import com.dravirix.dravirix_educate.bean.TextPaperBean;
import com.dravirix.dravirix_educate.bean.TextPaperListBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.FragmentChapterPaperListBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.ui.activity.AnswerActivity;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.view.SpacesItemDecoration;
import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;

import java.util.List;

/**
 * 章节试卷列表
 */
public class TextPaperListFragment extends BaseFragment<ItemBankViewModel, FragmentChapterPaperListBinding> {

    /**
     * Replaced by a new adapter on every successful list reply; item clicks read their paper from
     * whichever adapter is current.
     */
    private TextPaperAdapter textPaperAdapter;
    private int categoryId;
    private String from;
    /**
     * Id of the last tapped paper, kept so the asynchronous reply handlers can pass it to
     * AnswerActivity.
     */
    private int paperId;

    /**
     * The mode string "wrong" selects the wrong-answer requests; any other value selects the
     * collection requests.
     */
    public static TextPaperListFragment newInstance(int category_id, String from) {
        TextPaperListFragment textPaperListFragment = new TextPaperListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", category_id);
        bundle.putString("from", from);
        textPaperListFragment.setArguments(bundle);
        return textPaperListFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // A missing category defaults to 0, and from stays null when no arguments were set.
            categoryId = getArguments().getInt("category_id", 0);
            from = getArguments().getString("from");
        }
        initView();
    }


    private void initView() {
        bindingView.rv.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0, 2));
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The loading dialog is shown before the login check, so each early exit below has to
        // dismiss it again.
        bindingView.rv.setOnItemClickListener((view, position) -> {
            if (CommonUtils.isFastDoubleClick())
                return;
            dialog.show();
            List<TextPaperListBean> data = textPaperAdapter.getData();
            paperId = data.get(position).getId();
            UserUtil.getUserInfo(user -> {
                if (!isUserLogin(user)) {
                    dialog.dismiss();
                    return;
                }
                // The switch status of the host BaseActivity picks the mode sent with the request:
                // off sends "read", on sends "back".
                if (from.equals("wrong")) {
                    viewModel.getTextPapterError(data.get(position).getId(), !((BaseActivity) getActivity()).getSwitchStatus() ? "read" : "back",
                            user.getSign()).observe(this, json -> reqTextPaperErrorSuccess(json));
                } else {
                    viewModel.getTextPaperCollectItemInfo(data.get(position).getId(), !((BaseActivity) getActivity()).getSwitchStatus() ? "read" : "back",
                            user.getSign()).observe(this, json -> reqTextPaperCollectItemInfoSuccess(json));
                }
            });
        });

        // The list is requested here rather than in loadData, which is left empty; showContentView
        // runs at once and runs again when the reply arrives.
        reqTextPaperList();
        showContentView();
    }

    private void reqTextPaperList() {
        UserUtil.getUserInfo(user -> {
            if (!isUserLogin(user))
                return;
            if (from.equals("wrong")) {
                viewModel.getTestPaperErrorList(categoryId, user.getSign()).observe(this, s -> reqTestPaperErrorListSuccess(s));
            } else {
                viewModel.getTestPaperCollectList(categoryId, user.getSign()).observe(this, s -> reqTestPaperCollectListSuccess(s));
            }
        });
    }

    /**
     * An empty reply returns early and keeps the previous list. Otherwise the total is posted on
     * RxBus under code 92, and a fresh adapter in "wrong" mode replaces the old one.
     */
    private void reqTestPaperErrorListSuccess(String s) {
        if (TextUtils.isEmpty(s))
            return;
        TextPaperBean textPaperBean = JSON.parseObject(s, TextPaperBean.class);
        RxBus.getDefault().post(92, textPaperBean.getTotal());
        textPaperAdapter = new TextPaperAdapter("wrong");
        textPaperAdapter.addAll(textPaperBean.getData());
        bindingView.rv.setAdapter(textPaperAdapter);
        showContentView();
    }

    /**
     * Works like the wrong-answer handler, but posts the total under code 102 and builds the
     * adapter in "collection" mode.
     */
    private void reqTestPaperCollectListSuccess(String s) {
        if (TextUtils.isEmpty(s))
            return;
        TextPaperBean textPaperBean = JSON.parseObject(s, TextPaperBean.class);
        RxBus.getDefault().post(102, textPaperBean.getTotal());
        textPaperAdapter = new TextPaperAdapter("collection");
        textPaperAdapter.addAll(textPaperBean.getData());
        bindingView.rv.setAdapter(textPaperAdapter);
        showContentView();
    }

    /**
     * On a non-empty reply the dialog stays showing while AnswerActivity starts, and onPause
     * dismisses it later. This handler only runs in "wrong" mode, so the last argument is 3.
     */
    private void reqTextPaperErrorSuccess(String s) {
        if (TextUtils.isEmpty(s)) {
            dialog.dismiss();
            return;
        }
        List<CategoryBean> list = JSON.parseArray(s, CategoryBean.class);
        AnswerActivity.start(getContext(), 0, 0, paperId, ((BaseActivity) getActivity()).getTitleText(), ((BaseActivity) getActivity()).getSwitchStatus(), JSON.toJSONString(list), from.equals("wrong") ? 3 : 4);

    }

    /**
     * This is the collection counterpart: here from is not "wrong", so the last argument is 4.
     */
    private void reqTextPaperCollectItemInfoSuccess(String s) {
        if (TextUtils.isEmpty(s)) {
            dialog.dismiss();
            return;
        }
        List<CategoryBean> list = JSON.parseArray(s, CategoryBean.class);
        AnswerActivity.start(getContext(), 0, 0, paperId, ((BaseActivity) getActivity()).getTitleText(), ((BaseActivity) getActivity()).getSwitchStatus(), JSON.toJSONString(list), from.equals("wrong") ? 3 : 4);

    }


    @Override
    protected void loadData() {
    }


    @Override
    public int setContent() {
        return R.layout.fragment_chapter_paper_list;
    }


    /**
     * Two seconds after the fragment pauses, for example when AnswerActivity covers it, a dialog
     * still showing from an item tap is dismissed.
     */
    @Override
    public void onPause() {
        super.onPause();
        new Handler().postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, 2000);
    }
}
