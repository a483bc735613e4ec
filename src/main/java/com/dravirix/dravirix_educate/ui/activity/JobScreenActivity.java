/*
 * Lets the user filter jobs on four axes, education, salary, work experience and industry, each
 * shown as a three-column grid of fixed options with single selection. start passes the current
 * four values; onCreate reads them, initView builds the grids and their click handlers, and
 * initData turns each label list into option beans with the matching label pre-selected. Reset
 * puts every grid back on its first option, and commit returns the four values with result code
 * 201 and finishes.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.ClassifyChildAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.ClassifyListBean;
import com.dravirix.dravirix_educate.databinding.ActivityJobScreenBinding;
import com.dravirix.dravirix_educate.ui.tabFragment.JobFragment;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.TeacherListViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobScreenActivity extends BaseActivity<TeacherListViewModel, ActivityJobScreenBinding>
        implements View.OnClickListener {

    /**
     * Passed to setResult, so the caller matches it against the resultCode it receives rather than
     * its request code.
     */
    public static int FOR_RESULT_RESULT_CODE_SCREEN = 201;
    /**
     * Built in initData and used by the reset handler, which flips their select flags and then
     * notifies the adapters.
     */
    private List<ClassifyListBean.ChildrenBean> educatList;
    private List<ClassifyListBean.ChildrenBean> experiList;
    private List<ClassifyListBean.ChildrenBean> salaryList;
    private List<ClassifyListBean.ChildrenBean> tradeList;
    /**
     * Fixed labels for each grid; index 0 of every list is 不限, which reset relies on when it
     * selects the first entry.
     */
    private List<String> educats = Arrays.asList("不限", "初中及以下", "中专/中技", "高中", "大专", "本科",
            "硕士", "博士");
    private List<String> salarys = Arrays.asList("不限", "3K以下", "3K-5K", "5K-10K", "6K-8K", "10K-20K",
            "20K-50K", "50K以上");
    private List<String> experis = Arrays.asList("不限", "在校生", "应届生", "1年以内", "1-3年", "3-5年",
            "5-10年", "10年以上");
    private List<String> trades = Arrays.asList("不限", "电子商务", "游戏", "媒体", "在线教育", "互联网",
            "通讯/网路通讯", "其他行业");
    private ClassifyChildAdapter educatAdapter;
    private ClassifyChildAdapter salaryAdapter;
    private ClassifyChildAdapter experiAdapter;
    private ClassifyChildAdapter tradeAdapter;
    /**
     * Current choices, starting at 不限; onCreate overwrites them from the intent extras, and
     * getStringExtra gives null for a missing extra, in which case no option starts selected.
     */
    private String education = "不限";
    private String pay = "不限";
    private String workYear = "不限";
    /**
     * Set from the trade grid and sent back under the companyYear extra.
     */
    private String companyYear = "不限";

    //view初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_screen);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("筛选");

        bindingView.setViewModel(viewModel);

        //数据的初始化
        if (getIntent() != null) {
            education = getIntent().getStringExtra("education");
            pay = getIntent().getStringExtra("pay");
            workYear = getIntent().getStringExtra("workYear");
            companyYear = getIntent().getStringExtra("companyYear");
        }
        initView();
        initData();
    }

    private void initView() {
        bindingView.tvReset.setOnClickListener(this);
        bindingView.tvCommit.setOnClickListener(this);

        RefreshHelper.initStaggeredGrid(bindingView.rvEducat, 3,
                getResources().getDimensionPixelOffset(R.dimen.dp_10));
        RefreshHelper.initStaggeredGrid(bindingView.rvSalary, 3,
                getResources().getDimensionPixelOffset(R.dimen.dp_10));
        RefreshHelper.initStaggeredGrid(bindingView.rvExperi, 3,
                getResources().getDimensionPixelOffset(R.dimen.dp_10));
        RefreshHelper.initStaggeredGrid(bindingView.rvTrade, 3,
                getResources().getDimensionPixelOffset(R.dimen.dp_10));

        educatAdapter = new ClassifyChildAdapter(this);
        bindingView.rvEducat.setAdapter(educatAdapter);
        // Each grid handler clears every flag in its list, marks the tapped option and stores its
        // label, giving one selection per grid; the other three handlers follow the same pattern.
        bindingView.rvEducat.setOnItemClickListener((view, position) -> {
            List<ClassifyListBean.ChildrenBean> data = educatAdapter.getData();
            for (ClassifyListBean.ChildrenBean dataBean : data) dataBean.setSelect(false);
            data.get(position).setSelect(true);
            educatAdapter.notifyDataSetChanged();

            education = data.get(position).getName();
        });

        salaryAdapter = new ClassifyChildAdapter(this);
        bindingView.rvSalary.setAdapter(salaryAdapter);
        bindingView.rvSalary.setOnItemClickListener((view, position) -> {
            List<ClassifyListBean.ChildrenBean> data = salaryAdapter.getData();
            for (ClassifyListBean.ChildrenBean dataBean : data) dataBean.setSelect(false);
            data.get(position).setSelect(true);
            salaryAdapter.notifyDataSetChanged();

            pay = data.get(position).getName();
        });

        experiAdapter = new ClassifyChildAdapter(this);
        bindingView.rvExperi.setAdapter(experiAdapter);
        bindingView.rvExperi.setOnItemClickListener((view, position) -> {
            List<ClassifyListBean.ChildrenBean> data = experiAdapter.getData();
            for (ClassifyListBean.ChildrenBean dataBean : data) dataBean.setSelect(false);
            data.get(position).setSelect(true);
            experiAdapter.notifyDataSetChanged();

            workYear = data.get(position).getName();
        });

        tradeAdapter = new ClassifyChildAdapter(this);
        bindingView.rvTrade.setAdapter(tradeAdapter);
        bindingView.rvTrade.setOnItemClickListener((view, position) -> {
            List<ClassifyListBean.ChildrenBean> data = tradeAdapter.getData();
            for (ClassifyListBean.ChildrenBean dataBean : data) dataBean.setSelect(false);
            data.get(position).setSelect(true);
            tradeAdapter.notifyDataSetChanged();

            companyYear = data.get(position).getName();
        });
    }

    private void initData() {
        educatList = new ArrayList<>();
        salaryList = new ArrayList<>();
        experiList = new ArrayList<>();
        tradeList = new ArrayList<>();
        // An option starts selected only when its label equals the incoming value exactly, e.g.
        // education 本科 marks index 5 of educats.
        for (int i = 0; i < educats.size(); i++)
            educatList.add(new ClassifyListBean.ChildrenBean(educats.get(i),
                    educats.get(i).equals(education)));
        for (int i = 0; i < salarys.size(); i++)
            salaryList.add(new ClassifyListBean.ChildrenBean(salarys.get(i),
                    salarys.get(i).equals(pay)));
        for (int i = 0; i < experis.size(); i++)
            experiList.add(new ClassifyListBean.ChildrenBean(experis.get(i),
                    experis.get(i).equals(workYear)));
        for (int i = 0; i < trades.size(); i++)
            tradeList.add(new ClassifyListBean.ChildrenBean(trades.get(i),
                    trades.get(i).equals(companyYear)));

        // The adapters are filled only here, after initView created them, so initData must run
        // after initView.
        educatAdapter.addData(educatList);
        educatAdapter.notifyDataSetChanged();
        salaryAdapter.addData(salaryList);
        salaryAdapter.notifyDataSetChanged();
        experiAdapter.addData(experiList);
        experiAdapter.notifyDataSetChanged();
        tradeAdapter.addData(tradeList);
        tradeAdapter.notifyDataSetChanged();

        showContentView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears all flags, then selects index 0 (不限) in each grid and resets the four stored
            // values to match, so an immediate commit returns 不限 for all four.
            case R.id.tv_reset:
                for (ClassifyListBean.ChildrenBean dataBean : educatList)
                    dataBean.setSelect(false);
                for (ClassifyListBean.ChildrenBean dataBean : salaryList)
                    dataBean.setSelect(false);
                for (ClassifyListBean.ChildrenBean dataBean : experiList)
                    dataBean.setSelect(false);
                for (ClassifyListBean.ChildrenBean dataBean : tradeList)
                    dataBean.setSelect(false);
                educatList.get(0).setSelect(true);
                salaryList.get(0).setSelect(true);
                experiList.get(0).setSelect(true);
                tradeList.get(0).setSelect(true);
                education = pay = workYear = companyYear = "不限";
                educatAdapter.notifyDataSetChanged();
                salaryAdapter.notifyDataSetChanged();
                experiAdapter.notifyDataSetChanged();
                tradeAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit:
                // Returns the values under the same keys start uses, so the caller can pass them
                // back unchanged on the next launch.
                Intent intent = new Intent();
                intent.putExtra("education", education);
                intent.putExtra("pay", pay);
                intent.putExtra("workYear", workYear);
                intent.putExtra("companyYear", companyYear);
                setResult(FOR_RESULT_RESULT_CODE_SCREEN, intent);
                finish();
                break;
        }
    }

    /**
     * resultCode is handed to startActivityForResult as the request code; the screen answers with
     * FOR_RESULT_RESULT_CODE_SCREEN.
     */
    public static void start(JobFragment fragment, int resultCode, String education,
                             String pay, String workYear, String companyYear) {
        Intent intent = new Intent(fragment.getContext(), JobScreenActivity.class);
        intent.putExtra("education", education);
        intent.putExtra("pay", pay);
        intent.putExtra("workYear", workYear);
        intent.putExtra("companyYear", companyYear);
        fragment.startActivityForResult(intent, resultCode);
    }

}
