package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.OpenCourseBean;
import com.dravirix.dravirix_educate.databinding.ItemClassLiveBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;

/**
 * Live class list with a status badge per course.
 */
public class ClassLiveAdapter extends BaseBindingAdapter<OpenCourseBean, ItemClassLiveBinding> {
    private Context mContext;
    private Drawable leftDrawable1;
    private Drawable leftDrawable2;
    private Drawable leftDrawable3;

    public ClassLiveAdapter(Context context) {
        super(R.layout.item_class_live);
        this.mContext = context;
        // Icons are bounded once since setCompoundDrawables does not size them.
        leftDrawable1 = mContext.getResources().getDrawable(R.drawable.icon_liveing);
        leftDrawable2 = mContext.getResources().getDrawable(R.drawable.icon_play_back);
        leftDrawable3 = mContext.getResources().getDrawable(R.drawable.icon_future);
        leftDrawable1.setBounds(0, 0, leftDrawable1.getMinimumWidth(), leftDrawable1.getMinimumHeight());
        leftDrawable2.setBounds(0, 0, leftDrawable2.getMinimumWidth(), leftDrawable2.getMinimumHeight());
        leftDrawable3.setBounds(0, 0, leftDrawable3.getMinimumWidth(), leftDrawable3.getMinimumHeight());
    }

    @Override
    protected void bindView(OpenCourseBean item, ItemClassLiveBinding binding, int position) {
        binding.setCourse(item);
        GlideUtil.displayImgCircle(binding.ivHeadimg, HttpUtils.BaseUrl + item.getHeader());

        // Status 1 is live, 6 is about to start; any other value shows the not started badge with
        // the playback icon.
        if (item.getLive_status() == 1) { // 直播中
            binding.tvStatus.setText("正在直播");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_now_splash);
            binding.tvStatus.setCompoundDrawables(leftDrawable1, null, null, null);
        } else if (item.getLive_status() == 6) { // 即将直播
            binding.tvStatus.setText("即将开始");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_future_splash);
            binding.tvStatus.setCompoundDrawables(leftDrawable3, null, null, null);
        } else { // 未直播
            binding.tvStatus.setText("暂未开播");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_before_splash);
            binding.tvStatus.setCompoundDrawables(leftDrawable2, null, null, null);
        }
    }
}
