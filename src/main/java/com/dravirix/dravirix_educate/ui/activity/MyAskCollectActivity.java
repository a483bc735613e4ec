/*
 * Lists either the user's questions or their collections, chosen by the "from" extra. onCreate
 * binds the ViewModel, sets the title from that extra and prepares a linear RecyclerView.
 * reqAskListSuccess parses a JSON array into AskBean items, builds a fresh adapter holding them
 * and attaches it to the list.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.MyAskCollectAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.AskBean;
import com.dravirix.dravirix_educate.databinding.ActivityMyAskCollectBinding;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.AskViewModel;

import java.util.List;

/**
 * 我的问答
 */
public class MyAskCollectActivity extends BaseActivity<AskViewModel, ActivityMyAskCollectBinding> {

    private String from;
    private MyAskCollectAdapter myAskCollectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ask_collect);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);

        bindingView.setViewModel(viewModel);

        from = getIntent().getStringExtra("from");
        // The extra must be present because equals is called on it directly; any value other than
        // "ask", including "collect", gives the collection title.
        if (from.equals("ask"))
            setTitle("提问");
        else
            setTitle("收藏");

        initView();

    }

    private void initView() {

        RefreshHelper.initLinear(bindingView.rv,
                getResources().getDimensionPixelOffset(R.dimen.dp_20), 0, 0, 0);

        // No request is made here, so the list stays empty until reqAskListSuccess runs.
        showContentView();
    }

    /*************************
     * 网络请求
     ****************************/

    private void reqAskListSuccess(String data) {
        // Null or empty text returns early and leaves whatever list is already shown.
        if (TextUtils.isEmpty(data))
            return;
        List<AskBean> myAskBeanList = JSONObject.parseArray(data, AskBean.class);
        // A new adapter replaces the previous one on each call rather than appending to it, so the
        // list shows only the latest data.
        myAskCollectAdapter = new MyAskCollectAdapter();
        myAskCollectAdapter.addAll(myAskBeanList);
        bindingView.rv.setAdapter(myAskCollectAdapter);
        showContentView();
    }

    /**
     * Pass "ask" for the question list; the mine page passes "collect" for collections.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, MyAskCollectActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
