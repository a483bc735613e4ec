/*
 * Binds recommended courses on the home screen, strikes through the original price and rebuilds a
 * strip of teacher avatars and names from the course's teacher list on every bind.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.RecommendCourseBean;
import com.dravirix.dravirix_educate.databinding.ItemHomeRecommendCourseBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;

public class HomeRecommendAdapter extends BaseBindingAdapter<RecommendCourseBean, ItemHomeRecommendCourseBinding> {

    private Context mContext;

    public HomeRecommendAdapter(Context mContext) {
        super(R.layout.item_home_recommend_course);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(RecommendCourseBean item, ItemHomeRecommendCourseBinding binding, int position) {
        binding.setCourse(item);
        // The flag is set on each bind, so every row's original price is struck through whichever
        // item it shows.
        binding.tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

        // Clearing comes first because rows are recycled; without it, a row that had 2 teachers
        // and then binds a course with 3 would show 5.
        binding.llTeachers.removeAllViews();

        // A null or empty teacher list leaves the strip empty after the clear above.
        if (item.getTeacher() != null && item.getTeacher().size() > 0) {

            for (RecommendCourseBean.TeacherBean teacherBean : item.getTeacher()) {
                // Each teacher view is inflated without a parent, so its size comes from the
                // container's default layout params when addView attaches it.
                View teacherItem = LayoutInflater.from(mContext).inflate(R.layout.layout_home_teacher_item, null);
                ImageView ivHeadimg = teacherItem.findViewById(R.id.iv_headimg);
                TextView tvName = teacherItem.findViewById(R.id.tv_name);
                GlideUtil.displayImgCircle(ivHeadimg, HttpUtils.BaseUrl + teacherBean.getHeader());
                tvName.setText(teacherBean.getTeacher_name());

                binding.llTeachers.addView(teacherItem);
            }


        }
    }
}
