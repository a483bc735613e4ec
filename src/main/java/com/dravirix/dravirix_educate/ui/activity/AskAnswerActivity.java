/*
 * Sets up a titled screen with a RecyclerView laid out by RefreshHelper. reqAskListSuccess fills
 * it by parsing a JSON array into AskBean objects and attaching a newly built AskAnswerAdapter.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.AskAnswerAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.AskBean;
import com.dravirix.dravirix_educate.databinding.ActivityAskAnswerBinding;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.AskViewModel;

import java.util.List;

public class AskAnswerActivity extends BaseActivity<AskViewModel, ActivityAskAnswerBinding> {

    private AskAnswerAdapter askAnswerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_answer);

        setTitle("回复");
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        bindingView.setViewModel(viewModel);

        initView();
    }

    private void initView() {

        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0, 0, 0);

        showContentView();

    }

    /**
     * Null or empty data returns early and leaves the list as it was. Each call builds a new
     * adapter, so earlier items are replaced rather than appended to.
     */
    private void reqAskListSuccess(String data) {
        if (TextUtils.isEmpty(data))
            return;

        List<AskBean> askBeans = JSONObject.parseArray(data, AskBean.class);
        askAnswerAdapter = new AskAnswerAdapter();
        askAnswerAdapter.addAll(askBeans);
        bindingView.rv.setAdapter(askAnswerAdapter);
        showContentView();

    }


    /**
     * Takes no extras; the screen needs no input to open.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AskAnswerActivity.class);
        context.startActivity(intent);
    }
}
