/*
 * Runs a course search screen with two ways in: a row of hot-tag radio buttons and a text field.
 * Both lead to reqSearch, which asks the view model for a course list and observes the result.
 * Results arrive in reqMoreCourseListSuccess, which hides the tag panel, shows the list and
 * replaces the adapter's data. The cancel button does the reverse: it restores the tag panel and
 * unchecks the selected tag. Tapping a result opens that course's detail screen.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.HomeRecommendAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.MoreCourseListBean;
import com.dravirix.dravirix_educate.databinding.ActivitySearchBinding;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.SearchViewModel;

import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchViewModel, ActivitySearchBinding> implements View.OnClickListener {

    /**
     * Fixed tag texts; initView turns each into a RadioButton inside frgHot, in this order.
     */
    private List<String> hotTags = Arrays.asList("消防工程师","VR","建造师","心理咨询师","执业药师");

    private HomeRecommendAdapter adapter;

    /**
     * Page number sent with every search; the empty view is enabled only when this is 1 and the
     * result list is empty.
     */
    private int page = 1;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("搜索");
        showContentView();
        bindingView.setViewModel(viewModel);
        initView();
    }

    private void initView() {

        bindingView.tvCancel.setOnClickListener(this);
        RefreshHelper.initLinear(bindingView.rv,0,0,0,0);
        bindingView.rv.setEmptyView(R.layout.layout_loading_empty);

        // The fast-double-click guard drops repeated taps so only one detail screen opens.
        bindingView.rv.setOnItemClickListener((view,position) -> {

            if(CommonUtils.isFastDoubleClick()){
                return;
            }

            // Reads the adapter's current data, so the position refers to the list last given to
            // setNewData.
            CourseDetailActivity.start(this, adapter.getData().get(position).getId(), "recomm");


        });

        adapter = new HomeRecommendAdapter(this);
        bindingView.rv.setAdapter(adapter);

        for (String str : hotTags) {
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            RadioButton radioButton = new RadioButton(this);
            bindingView.frgHot.addView(radioButton);
            // Gives each button an id so the containing group can track and clear which button is
            // checked.
            radioButton.setId(radioButton.hashCode());
            radioButton.setText(str);
            radioButton.setBackground(getResources().getDrawable(R.drawable.radio_tags));
            // Removes the radio circle so only the tag background drawable shows.
            radioButton.setButtonDrawable(null);
            // These margins are raw pixel values, not dp.
            marginLayoutParams.leftMargin = 20;
            marginLayoutParams.topMargin = 20;

            radioButton.setLayoutParams(marginLayoutParams);
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {


                // Text colour follows the checked state. Unchecking, done by clearCheck on cancel,
                // only recolours and does not search.
                radioButton.setTextColor(isChecked ? getResources().getColor(R.color.colorWhite) : getResources().getColor(R.color.color_333));
                //判断是否被选中，点击一次被选中，然后在此点击变为未选中
                if(isChecked){
                    dialog.show();
                    String key = buttonView.getText().toString().trim();

                    // Puts the tag text in the field, so a later keyboard search repeats the same
                    // key.
                    bindingView.etSearch.setText(key);

                    reqSearch(key);
                }

            });


        }

        // Only the keyboard's search action is consumed. Returning false for other actions leaves
        // them to default handling. The trimmed text is sent even when it is empty.
        bindingView.etSearch.setOnEditorActionListener((v,actionId,event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                reqSearch(bindingView.etSearch.getText().toString().trim());
                return true;
            } else
                return false;
        });

    }

    private void reqSearch(String key) {
        dialog.show();
        // Observing with this activity as owner ties delivery of the result to the activity's
        // lifecycle.
        viewModel.reqMoreCourseList("new",0,key,page).observe(this,
                s -> reqMoreCourseListSuccess(s));
    }


    /**
     * 更多课程
     * @param s
     */
    private void reqMoreCourseListSuccess(String s) {

        // The dialog is dismissed before the empty check, so an empty response still clears the
        // loading state.
        if(dialog.isShowing()){
            dialog.dismiss();
        }

        // On an empty response the tag panel stays visible and the current list is left unchanged.
        if(TextUtils.isEmpty(s)){
            return;
        }
        bindingView.llHotLately.setVisibility(View.GONE);
        bindingView.rv.setVisibility(View.VISIBLE);

        MoreCourseListBean moreCourseListBean = JSONObject.parseObject(s, MoreCourseListBean.class);

        // For example, page 1 with 0 courses enables the empty layout; any non-empty result
        // disables it again.
        if(page == 1 && moreCourseListBean.getData().size() == 0){
            bindingView.rv.setEmptyViewEnabled(true);
        }else{
            bindingView.rv.setEmptyViewEnabled(false);
        }
        // setNewData replaces the list instead of appending to it.
        adapter.setNewData(moreCourseListBean.getData());
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener.
        switch (v.getId()) {
            case R.id.tv_cancel:

                // The tag is unchecked so that tapping it again searches again.
                bindingView.frgHot.clearCheck();
                bindingView.llHotLately.setVisibility(View.VISIBLE);
                bindingView.rv.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Opens the screen with no extras; nothing is read from the intent.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,SearchActivity.class);
        context.startActivity(intent);
    }

}
