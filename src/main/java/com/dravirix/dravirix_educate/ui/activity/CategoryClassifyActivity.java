/*
 * Lets the user pick a subject from a category tree and reports the pick on RxBus. After login it
 * loads the user's categories, puts in front a group with id 0 named 我的课程 that gathers every child
 * whose source is 1, and marks the subject chosen earlier. Tapping a group swaps the child grid to
 * that group's children; tapping a child clears all children's selection, marks it, posts it as
 * event 13 and closes. The earlier choice arrives as a JSON extra, or as the text "null" when
 * there is none.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.CategoryClassifyChildAdapter;
import com.dravirix.dravirix_educate.adapter.CategoryClassifyGroupAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.CategoryClassifyBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityCategoryClassifyBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择科目
 */
public class CategoryClassifyActivity extends BaseActivity<ItemBankViewModel, ActivityCategoryClassifyBinding> {
    private CategoryClassifyGroupAdapter groupAdapter;
    private CategoryClassifyChildAdapter childAdapter;
    
    /**
     * JSON of the subject chosen earlier, or the text "null"; reqCategorySuccess reads it to
     * decide what to mark.
     */
    private String classifyBeanStr;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_classify);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("选择科目");
        bindingView.setViewModel(viewModel);
    
        Intent intent = getIntent();
        if (intent != null) {
            classifyBeanStr = intent.getStringExtra("classifyBeanStr");
        }
    
        initView();
    }
    
    private void initView() {
        RefreshHelper.initLinear(bindingView.rvGroup, 0, 0, 0, 0);
        // The children are shown in a staggered grid with two columns.
        RefreshHelper.initStaggeredGrid(bindingView.rvChild, 2, getResources().getDimensionPixelOffset(R.dimen.dp_10));
        
        groupAdapter = new CategoryClassifyGroupAdapter(this);
        bindingView.rvGroup.setAdapter(groupAdapter);
        bindingView.rvGroup.setOnItemClickListener((view, position) -> {
            List<CategoryClassifyBean> groupData = groupAdapter.getData();
            // Groups are single-select: every group is cleared, then only the tapped one is
            // marked.
            for (CategoryClassifyBean group : groupData) {
                group.setSelect(false);
            }
            groupData.get(position).setSelect(true);
            groupAdapter.notifyDataSetChanged();
            
            childAdapter.setNewData(groupData.get(position).getChildren());
        });
        
        childAdapter = new CategoryClassifyChildAdapter(this);
        bindingView.rvChild.setAdapter(childAdapter);
        bindingView.rvChild.setOnItemClickListener((view, position) -> {
            //把整个都所有的都变成false
            for (CategoryClassifyBean group : groupAdapter.getData()) {
                for (CategoryClassifyBean child : group.getChildren()) {
                    child.setSelect(false);
                }
            }
            
            List<CategoryClassifyBean> data = childAdapter.getData();
            data.get(position).setSelect(true);
            childAdapter.notifyDataSetChanged();
            // The selected child bean is posted as event 13 just before the screen closes.
            RxBus.getDefault().post(13, data.get(position));
            finish();
        });
    
        UserUtil.getUserInfo(user -> {
            // Without a logged-in user the categories are never requested and both lists stay
            // empty.
            if (!isUserLogin(user)){
                return;
            }
            viewModel.getCategoryClassify(user.getSign()).observe(this, this::reqCategorySuccess);
        });
    }
    private void reqCategorySuccess(String json) {
        // An empty response only reveals the content view, with both lists empty.
        if (TextUtils.isEmpty(json)){
            showContentView();
            return;
        }
    
        List<CategoryClassifyBean> categoryClassifyBeans = JSON.parseArray(json, CategoryClassifyBean.class);
        
        CategoryClassifyBean classifyBean = new CategoryClassifyBean();
        classifyBean.setId(0);
        classifyBean.setName("我的课程");
        List<CategoryClassifyBean> courseList = new ArrayList<>();
        // Children with source 1 are gathered from all groups; the same objects stay in their own
        // groups as well.
        for (CategoryClassifyBean category : categoryClassifyBeans) {
            for (CategoryClassifyBean child : category.getChildren()) {
                //判断是不是课程
                if (child.getSource() == 1) {
                    // parent_id 0 equals the id of the added group, so a course chosen earlier
                    // matches that group on the next visit.
                    child.setParent_id(0);  //把parent_id设为0
                    courseList.add(child);
                }
            }
        }
        
        classifyBean.setChildren(courseList);
        // Inserting at index 0 makes 我的课程 the first group, which is the default selectGroup.
        categoryClassifyBeans.add(0, classifyBean);
        
        int selectGroup = 0;  //默认选中的group位置
        // With no earlier choice the first group and, when it has any, its first child are marked.
        if (classifyBeanStr.equals("null")) {
            categoryClassifyBeans.get(0).setSelect(true);
            if (categoryClassifyBeans.get(0).getChildren().size() > 0){
                categoryClassifyBeans.get(0).getChildren().get(0).setSelect(true);
            }
        } else {
            // Matching is by id: a group whose id equals chosen's parent_id is marked, and any
            // child in any group with chosen's id is marked. E.g. chosen {id 7, parent_id 0} marks
            // group 0 and course 7; if several groups match, the last one becomes selectGroup.
            CategoryClassifyBean chosen = JSON.parseObject(classifyBeanStr, CategoryClassifyBean.class);
            
            //判断默认是选中哪个group
            for (int i = 0; i < categoryClassifyBeans.size(); i++) {
                //找到当前点击的是哪一个parent
                if (categoryClassifyBeans.get(i).getId() == chosen.getParent_id()) {
                    //让这个parent置为选中
                    categoryClassifyBeans.get(i).setSelect(true);
                    selectGroup = i;   //让默认的group为当前parent
                }
                //判断当前选中的是哪一个课程
                for (int j = 0; j < categoryClassifyBeans.get(i).getChildren().size(); j++) {
                    //找到当前点击的是哪一个课程
                    if (categoryClassifyBeans.get(i).getChildren().get(j).getId() == chosen.getId()){
                        //让这个课程置为选中
                        categoryClassifyBeans.get(i).getChildren().get(j).setSelect(true);
                    }
                }
            }
        }
        
        // addData adds to the adapters' data, and this runs once per load.
        groupAdapter.addData(categoryClassifyBeans);
        groupAdapter.notifyDataSetChanged();
        childAdapter.addData(categoryClassifyBeans.get(selectGroup).getChildren());
        childAdapter.notifyDataSetChanged();
        showContentView();
    }
    
    /**
     * The extra is what reqCategorySuccess parses; pass the text "null" when no subject was chosen
     * yet.
     */
    public static void start(Context context, String classifyBeanStr) {
        Intent starter = new Intent(context, CategoryClassifyActivity.class);
        starter.putExtra("classifyBeanStr", classifyBeanStr);
        context.startActivity(starter);
    }
}
