/*
 * Lists open courses and styles each row's status badge from the course's status text. A live
 * course gets white text, a live icon and its own background; an upcoming or replay course gets
 * only its own background. Taps on a row pass a double-click guard and reach the listener set by
 * setChildListener with a type code: 1 for live and 3 for replay. Upcoming courses ignore taps.
 * The live icon is built once in the constructor and shared by every row.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.OpenCourseBean;
import com.dravirix.dravirix_educate.databinding.ItemOpenCourseListBinding;
import com.dravirix.dravirix_educate.utils.CommonUtils;

public class OpenCourseListAdapter extends BaseBindingAdapter<OpenCourseBean, ItemOpenCourseListBinding> {

    private Context context;
    private Drawable leftDrawable;
    private OnChildClickListener listener;

    public OpenCourseListAdapter(Context context) {
        super(R.layout.item_open_course_list);
        this.context = context;
        leftDrawable = context.getResources().getDrawable(R.drawable.icon_liveing);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set once
        // here to its natural size; with zero bounds the icon would not show.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
    }

    @Override
    protected void bindView(OpenCourseBean item, ItemOpenCourseListBinding binding, int position) {
        binding.setCourse(item);

        // The live icon and white text are taken off first, so a recycled badge keeps them only
        // when this course is live too. Only the three known status strings set the background;
        // any other status leaves whatever background the recycled view already had.
        binding.tvStatus.setTextColor(context.getResources().getColor(R.color.color_333));
        binding.tvStatus.setCompoundDrawables(null, null, null, null);
        // A switch on a String needs a non-null status, since a null one throws a
        // NullPointerException.
        switch (item.getStatus()){
            case "正在直播":
                binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorWhite));
                binding.tvStatus.setBackgroundResource(R.drawable.login_btn_bg_splash);
                binding.tvStatus.setCompoundDrawables(leftDrawable, null, null, null);//设置左图标
                // Adds dp_5 of space between the live icon and the status text.
                binding.tvStatus.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.dp_5));
                break;
            case "未开始":
                binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_future_splash);
                break;
            case "有回放" :
                binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_before_splash);
                break;
        }

        binding.rlItem.setOnClickListener(v -> {
            if(CommonUtils.isFastDoubleClick()){
                return;
            }

            // The status is read again when the tap happens, from the same item that was bound to
            // this row.
            switch (item.getStatus()){
                case "正在直播" :
                    listener.onClick(item, 1);
                    break;
                case "未开始" :
                    break;
                case "有回放" :
                    listener.onClick(item, 3);
                    break;
            }
        });
    }

    public void setChildListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildClickListener{
        void onClick(OpenCourseBean bean, int type);
    }
}
