/*
 * Binds a live class row: course fields through the binding, the host's round avatar from the base
 * URL plus its header path, and a status badge whose text, background and icon follow the live
 * status code.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.OpenCourseBean;
import com.dravirix.dravirix_educate.databinding.ItemClassLiveBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;

public class ClassLiveAdapter extends BaseBindingAdapter<OpenCourseBean, ItemClassLiveBinding> {
    private Context mContext;
    private Drawable liveDrawable;
    private Drawable playBackDrawable;
    private Drawable futureDrawable;

    public ClassLiveAdapter(Context context) {
        super(R.layout.item_class_live);
        this.mContext = context;
        // Icons are loaded once and given bounds from their minimum size, since
        // setCompoundDrawables needs bounds to draw them.
        liveDrawable = mContext.getResources().getDrawable(R.drawable.icon_liveing);
        playBackDrawable = mContext.getResources().getDrawable(R.drawable.icon_play_back);
        futureDrawable = mContext.getResources().getDrawable(R.drawable.icon_future);
        liveDrawable.setBounds(0, 0, liveDrawable.getMinimumWidth(), liveDrawable.getMinimumHeight());
        playBackDrawable.setBounds(0, 0, playBackDrawable.getMinimumWidth(), playBackDrawable.getMinimumHeight());
        futureDrawable.setBounds(0, 0, futureDrawable.getMinimumWidth(), futureDrawable.getMinimumHeight());
    }

    @Override
    protected void bindView(OpenCourseBean item, ItemClassLiveBinding binding, int position) {
        binding.setCourse(item);
        GlideUtil.displayImgCircle(binding.ivHeadimg, HttpUtils.BaseUrl + item.getHeader());

        // Status 1 shows live now and 6 shows starting soon; every other value, including 0 or an
        // unknown code, falls to the not-started badge with the playback icon.
        if (item.getLive_status() == 1) { // 直播中
            binding.tvStatus.setText("正在直播");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_now_splash);
            binding.tvStatus.setCompoundDrawables(liveDrawable, null, null, null);
        } else if (item.getLive_status() == 6) { // 即将直播
            binding.tvStatus.setText("即将开始");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_future_splash);
            binding.tvStatus.setCompoundDrawables(futureDrawable, null, null, null);
        } else { // 未直播
            binding.tvStatus.setText("暂未开播");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_before_splash);
            binding.tvStatus.setCompoundDrawables(playBackDrawable, null, null, null);
        }
    }
}
