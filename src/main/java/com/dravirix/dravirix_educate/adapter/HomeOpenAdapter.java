/*
 * Binds open live courses on the home screen. Data binding fills most fields, and the teacher
 * avatar loads as a circle from the server base URL plus the header path. The status label gets
 * its text, background and left icon from the live status code. The three icons are loaded once in
 * the constructor and shared by every row.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.OpenCourseBean;
import com.dravirix.dravirix_educate.databinding.ItemHomeOpenCourseBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;

public class HomeOpenAdapter extends BaseBindingAdapter<OpenCourseBean, ItemHomeOpenCourseBinding> {

    private Context mContext;
    /**
     * These drawables are created once per adapter and reused across all rows, so their bounds are
     * set only once.
     */
    private Drawable liveDrawable;
    private Drawable playBackDrawable;
    private Drawable futureDrawable;

    public HomeOpenAdapter(Context mContext) {
        super(R.layout.item_home_open_course);
        this.mContext = mContext;
        liveDrawable = mContext.getResources().getDrawable(R.drawable.icon_liveing);
        playBackDrawable = mContext.getResources().getDrawable(R.drawable.icon_play_back);
        futureDrawable = mContext.getResources().getDrawable(R.drawable.icon_future);
        // setCompoundDrawables draws each icon at its own bounds, so these are fixed at the
        // drawable's minimum size; without them the icons would have empty bounds and not show.
        liveDrawable.setBounds(0, 0, liveDrawable.getMinimumWidth(), liveDrawable.getMinimumHeight());
        playBackDrawable.setBounds(0, 0, playBackDrawable.getMinimumWidth(), playBackDrawable.getMinimumHeight());
        futureDrawable.setBounds(0, 0, futureDrawable.getMinimumWidth(), futureDrawable.getMinimumHeight());
    }

    @Override
    protected void bindView(OpenCourseBean item, ItemHomeOpenCourseBinding binding, int position) {
        binding.setCourse(item);
        // The avatar URL is HttpUtils.BaseUrl followed directly by the item's header path.
        GlideUtil.displayImgCircle(binding.ivHeadimg, HttpUtils.BaseUrl + item.getHeader());

        // Live status 1 means live now, and 6 means starting soon. Any other value falls through
        // to the "not yet started" look, which uses playBackDrawable.
        if (item.getLive_status() == 1) {
            // Text, background and icon are all set in each branch, so a recycled row shows only
            // the current course's status.
            binding.tvStatus.setText("正在直播");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_now_splash);

            binding.tvStatus.setCompoundDrawables(liveDrawable, null, null, null);
        } else if (item.getLive_status() == 6) {
            binding.tvStatus.setText("即将开始");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_future_splash);

            binding.tvStatus.setCompoundDrawables(futureDrawable, null, null, null);
        } else {
            binding.tvStatus.setText("暂未开播");
            binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_before_splash);
            binding.tvStatus.setCompoundDrawables(playBackDrawable, null, null, null);
        }
    }
}
