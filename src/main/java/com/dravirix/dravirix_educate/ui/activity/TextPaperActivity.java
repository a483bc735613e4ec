/*
 * Lists the test papers of one category, whose id comes in the intent extra "category_id". After
 * the stored user info is read and the user is confirmed logged in, the paper list is requested
 * with the user's sign. The JSON array is parsed into TextPaperListBean items that replace the
 * adapter data. Tapping a paper opens AnswerActivity with that paper's id and the screen title.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.TextPaperAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.TextPaperListBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityTextPaperBinding;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;

import java.util.List;

public class TextPaperActivity extends BaseActivity<ItemBankViewModel, ActivityTextPaperBinding> {

    /**
     * Read from the intent in initData; defaults to 0 when the extra is absent.
     */
    private int categoryId;

    private TextPaperAdapter textPaperAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_paper);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("真题模拟");
        showContentView();
        bindingView.setViewModel(viewModel);
        initView();
        initData();

    }

    private void initView() {
        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10),getResources().getDimensionPixelOffset(R.dimen.dp_10),0,0);
        // The listener reads textPaperAdapter only at tap time, so it may be set before the
        // adapter is created below.
        bindingView.rv.setOnItemClickListener((view,position) -> {
            if(CommonUtils.isFastDoubleClick()){
                return;
            }

            // Passes the tapped paper's id and the current title text. The other arguments are
            // fixed values whose meaning is set by AnswerActivity.
            AnswerActivity.start(this, 0,0,textPaperAdapter.getData().get(position).getId(),getTitleText(),false,"",5);

        });
        textPaperAdapter = new TextPaperAdapter("activity");

        bindingView.rv.setAdapter(textPaperAdapter);
    }

    private void initData() {
        if(getIntent() != null){
            categoryId = getIntent().getIntExtra("category_id",0);

            // The request is sent only for a logged-in user; otherwise the list stays empty.
            UserUtil.getUserInfo(user -> {
                if(!isUserLogin(user)){
                    return;
                }

                // The user's sign goes with the category id; the result is delivered while this
                // activity's lifecycle allows.
                viewModel.getTextPaperList(categoryId,user.getSign()).observe(this,s -> reqTextPaperListSuccess(s));

            });



        }
    }

    private void reqTextPaperListSuccess(String s) {

        // The response is parsed as a JSON array of papers, not an object.
        List<TextPaperListBean> textPaperListBeans = JSON.parseArray(s, TextPaperListBean.class);

        // Replaces the list rather than appending to it.
        textPaperAdapter.setNewData(textPaperListBeans);
    }

    /**
     * Stores the id under "category_id", the same key initData reads.
     */
    public static void start(Context context,int id) {
        Intent intent = new Intent(context,TextPaperActivity.class);
        intent.putExtra("category_id",id);
        context.startActivity(intent);
    }
}
