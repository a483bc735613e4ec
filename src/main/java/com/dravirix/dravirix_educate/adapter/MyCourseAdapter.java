/*
 * Binds the user's own courses and rebuilds a strip of teacher avatars and names from each
 * course's teacher list on every bind. Avatars load as circles from HttpUtils.BaseUrl plus the
 * header path.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.MyCourseBean;
import com.dravirix.dravirix_educate.databinding.ItemMyCourseBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;

public class MyCourseAdapter extends BaseBindingAdapter<MyCourseBean, ItemMyCourseBinding> {

    private Context mContext;

    public MyCourseAdapter(Context mContext) {
        super(R.layout.item_my_course);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(MyCourseBean item, ItemMyCourseBinding binding, int position) {
        binding.setCourse(item);


        // The strip is emptied first because rows are recycled, so teachers from the previously
        // bound course do not pile up.
        binding.llTeachers.removeAllViews();

        // A null or empty teacher list leaves the strip empty.
        if (item.getTeacher() != null && item.getTeacher().size() > 0) {

            for (MyCourseBean.TeacherBean teacherBean : item.getTeacher()) {
                // Each teacher view uses the shared home teacher item layout and is inflated
                // without a parent, so it takes the container's default layout params when added.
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
