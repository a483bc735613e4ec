/*
 * Two-pane subject picker: a left group list and a right staggered grid of the selected group's
 * children, both filled from one classify request. onCreate reads the current categoryId, where 0
 * means none. reqCourseClassifySuccess marks the current group and child as selected, and tapping
 * a group swaps the grid's data. Tapping a child saves its id and name to SPUtils and returns them
 * with result code 200. It then opens MainActivity on a first choice, or finishes otherwise.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.ClassifyChildAdapter;
import com.dravirix.dravirix_educate.adapter.ClassifyGroupAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.ClassifyListBean;
import com.dravirix.dravirix_educate.databinding.ActivityCourseClassifyBinding;
import com.dravirix.dravirix_educate.ui.MainActivity;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.SPUtils;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;

import java.util.List;

public class CourseClassifyActivity extends BaseActivity<CourseViewModel, ActivityCourseClassifyBinding> {
    private ClassifyChildAdapter childAdapter;
    private ClassifyGroupAdapter groupAdapter;
    /**
     * Recomputed on each child tap from whether a category id was saved before.
     */
    private boolean isFirstLogin = true;
    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_classify);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("选择科目");
        bindingView.setViewModel(viewModel);

        if (getIntent() != null) {
            categoryId = getIntent().getIntExtra("categoryId", 0);
        }
        // With no current category the back button is hidden.
        if (categoryId == 0) {
            hideBackBtn();
        }
        initView();
    }

    private void initView() {
        RefreshHelper.initLinear(bindingView.rvGroup, 0, 0, 0, 0);
        RefreshHelper.initStaggeredGrid(bindingView.rvChild, 2, getResources()
                .getDimensionPixelOffset(R.dimen.dp_10));

        groupAdapter = new ClassifyGroupAdapter(this);
        bindingView.rvGroup.setAdapter(groupAdapter);
        // Clears every group's flag so exactly one group is highlighted, then shows that group's
        // children in the grid.
        bindingView.rvGroup.setOnItemClickListener((view, position) -> {
            List<ClassifyListBean> beans = groupAdapter.getData();
            for (ClassifyListBean bean : beans) {
                bean.setSelect(false);
            }
            beans.get(position).setSelect(true);
            groupAdapter.notifyDataSetChanged();

            childAdapter.setNewData(beans.get(position).getChildren());
        });

        childAdapter = new ClassifyChildAdapter(this);
        bindingView.rvChild.setAdapter(childAdapter);
        bindingView.rvChild.setOnItemClickListener((view, position) -> {
            // Children of all groups are cleared, not just the visible ones, so a selection made
            // earlier in another group does not remain flagged.
            for (ClassifyListBean bean : groupAdapter.getData()) {
                for (ClassifyListBean.ChildrenBean child : bean.getChildren()) {
                    child.setSelect(false);
                }
            }
            List<ClassifyListBean.ChildrenBean> beans = childAdapter.getData();
            beans.get(position).setSelect(true);
            childAdapter.notifyDataSetChanged();

            // Checked before the save below: a stored 0, or no stored value, means this is the
            // first choice.
            isFirstLogin = SPUtils.getInt("category_id", 0) == 0;
            SPUtils.putInt("category_id", beans.get(position).getId());
            SPUtils.putString("category_name", beans.get(position).getName());
            Intent intent = new Intent();
            intent.putExtra("categoryId", beans.get(position).getId());
            intent.putExtra("categoryName", beans.get(position).getName());
            // The caller reads categoryId and categoryName from this result, which uses the same
            // 200 as the request code in start.
            setResult(200, intent);
            // On a first choice MainActivity is opened without finishing this screen; otherwise
            // this screen finishes and returns to the caller.
            if (isFirstLogin) {
                MainActivity.start(this);
            } else {
                finish();
            }
        });

        //请求课程分类数据
        viewModel.reqCourseClassify().observe(this, result -> reqCourseClassifySuccess(result));
    }

    private void reqCourseClassifySuccess(String result) {
        if (TextUtils.isEmpty(result)) return;

        List<ClassifyListBean> beans = JSON.parseArray(result, ClassifyListBean.class);
        // Stays 0 when no child matches, so the first group's children are shown.
        int selectIndex = 0;
        for (int i = 0; i < beans.size(); i++) {
            // Example: with categoryId 0, only group 0 is selected. With categoryId 12, the group
            // holding child 12 and that child are both selected, and selectIndex points at that
            // group.
            if (categoryId == 0) {
                beans.get(i).setSelect(i == 0);
            } else {
                for (int j = 0; j < beans.get(i).getChildren().size(); j++) {
                    if (beans.get(i).getChildren().get(j).getId() == categoryId) {
                        beans.get(i).setSelect(true);
                        beans.get(i).getChildren().get(j).setSelect(true);
                        selectIndex = i;
                    }
                }
            }
        }
        groupAdapter.addData(beans);
        groupAdapter.notifyDataSetChanged();

        // With no groups the child list stays empty.
        if (!beans.isEmpty()) {
            childAdapter.addData(beans.get(selectIndex).getChildren());
        }
        childAdapter.notifyDataSetChanged();
        // Content is shown only after data arrives, whereas the other screens here show it in
        // onCreate.
        showContentView();
    }

    /**
     * Started for result with request code 200; pass 0 to open without a current category.
     */
    public static void start(Activity activity, int categoryId) {
        Intent intent = new Intent(activity, CourseClassifyActivity.class);
        intent.putExtra("categoryId", categoryId);
        activity.startActivityForResult(intent, 200);
    }
}
