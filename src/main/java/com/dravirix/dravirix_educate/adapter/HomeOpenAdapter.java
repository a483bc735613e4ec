package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.OpenCourseBean;
import com.dravirix.dravirix_educate.databinding.ItemHomeOpenCourseBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;

/**
 * Open course row. The status badge text, background and left icon are all chosen from
 * live_status.
 */
public class HomeOpenAdapter extends BaseBindingAdapter<OpenCourseBean, ItemHomeOpenCourseBinding> {

    private Context mContext;
    private Drawable leftDrawable1;
    private Drawable leftDrawable2;
    private Drawable leftDrawable3;

    public HomeOpenAdapter(Context mContext) {
        super(R.layout.item_home_open_course);
        this.mContext = mContext;
        // Bounds are set once here because setCompoundDrawables draws nothing for a drawable
        // without bounds. The drawable's minimum size is used as its own bounds.
        leftDrawable1 = mContext.getResources().getDrawable(R.drawable.icon_liveing);
        leftDrawable2 = mContext.getResources().getDrawable(R.drawable.icon_play_back);
        leftDrawable3 = mContext.getResources().getDrawable(R.drawable.icon_future);
        leftDrawable1.setBounds(0, 0, leftDrawable1.getMinimumWidth(), leftDrawable1.getMinimumHeight());
        leftDrawable2.setBounds(0, 0, leftDrawable2.getMinimumWidth(), leftDrawable2.getMinimumHeight());
        leftDrawable3.setBounds(0, 0, leftDrawable3.getMinimumWidth(), leftDrawable3.getMinimumHeight());
    }

    @Override
    protected void bindView(OpenCourseBean item, ItemHomeOpenCourseBinding binding, int position) {
        binding.setCourse(item);
        // The header path is appended to HttpUtils.BaseUrl, so it is expected to be relative.
        GlideUtil.displayImgCircle(binding.ivHeadimg, HttpUtils.BaseUrl + item.getHeader());

        // Live status 1 means live now, and 6 means starting soon. Any other value falls through
        // to the "not yet started" look, which uses leftDrawable2.
        if (item.getLive_status() == 1) {
            binding.tvStatus.setText("正在直播");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_now_splash);

            binding.tvStatus.setCompoundDrawables(leftDrawable1, null, null, null);
        } else if (item.getLive_status() == 6) {
            binding.tvStatus.setText("即将开始");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_future_splash);

            binding.tvStatus.setCompoundDrawables(leftDrawable3, null, null, null);
        } else {
            binding.tvStatus.setText("暂未开播");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_before_splash);
            binding.tvStatus.setCompoundDrawables(leftDrawable2, null, null, null);
        }
    }
}
