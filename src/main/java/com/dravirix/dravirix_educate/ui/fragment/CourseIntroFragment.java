/*
 * Fills the course intro header from a course detail JSON and a from string passed as arguments.
 * newInstance writes both into the Bundle. onActivityCreated calls initView, which parses the JSON
 * with fastjson and sets the title, counts, prices and picture, with the layout chosen by from.
 * loadData is empty because all content comes from the arguments, and showContentView is called
 * straight after binding.
 */
package com.dravirix.dravirix_educate.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.CourseDetailBean;
import com.dravirix.dravirix_educate.databinding.FragmentCourseIntroBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;
import com.dravirix.dravirix_educate.viewmodel.NoViewModel;

public class CourseIntroFragment extends BaseFragment<NoViewModel, FragmentCourseIntroBinding> {

    private CourseDetailBean detailBean;
    private String detailJson;
    private String from;

    /**
     * Values go into the arguments Bundle so the framework restores them when the fragment is
     * recreated; the keys must match the ones initView reads.
     */
    public static CourseIntroFragment newInstance(String detailJson, String from) {
        CourseIntroFragment courseIntroFragment = new CourseIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("detail_json", detailJson);
        courseIntroFragment.setArguments(bundle);
        return courseIntroFragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_course_intro;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // Without arguments nothing is bound, but the content view is still shown at the end.
        if (getArguments() != null) {
            from = getArguments().getString("from", "");
            detailJson = getArguments().getString("detail_json", "");
            detailBean = JSON.parseObject(detailJson, CourseDetailBean.class);
            bindingView.tvTitle.setText(detailBean.getTitle());
            // Only the exact string free selects the look_num count and tvFreeLabel. Any other
            // value, including the empty default, shows student_num, rlRecommLabel and both
            // prices.
            if (from.equals("free")) {
                bindingView.tvNum.setText(detailBean.getLook_num() + "人观看");
                bindingView.tvFreeLabel.setVisibility(View.VISIBLE);
            } else {
                bindingView.tvNum.setText(detailBean.getStudent_num() + "人报名");
                bindingView.rlRecommLabel.setVisibility(View.VISIBLE);
                bindingView.tvPrice.setText("￥" + detailBean.getPrice());
                bindingView.tvOprice.setText("￥" + detailBean.getOprice());
                // ORs the strike-through bit into the existing paint flags so the other flags are
                // kept, which draws tvOprice crossed out.
                bindingView.tvOprice.getPaint().setFlags(bindingView.tvOprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The picture field is appended to HttpUtils.BaseUrl to form the full image address.
            GlideUtil.displayNoDefImg(HttpUtils.BaseUrl + detailBean.getPicture(), bindingView.ivDetailImg);
        }
        showContentView();
    }
}
