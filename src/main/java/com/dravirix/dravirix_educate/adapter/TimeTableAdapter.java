/*
 * Shows a grouped timetable of lessons. Groups and their titles go to the GroupRecyclerAdapter
 * base through resetGroups, and this class only creates and fills lesson rows. Each row shows the
 * course, lesson title, live time, teacher name and round teacher avatar, plus a status badge
 * whose text, colour, background and left icon follow live_status: 1 live, 2 not yet started, 3
 * replay. Taps pass a double-click guard and go to the listener set with setOnItemClickListener.
 * The three badge icons are loaded once in the constructor and shared by all rows.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.TimeTableBean;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.GlideUtil;
import com.dravirix.dravirix_educate.view.grouprecycler.GroupRecyclerAdapter;

import java.util.LinkedHashMap;
import java.util.List;

public class TimeTableAdapter extends GroupRecyclerAdapter<String, TimeTableBean> {

    /**
     * The same list that is passed to resetGroups, returned by getTitles.
     */
    private List<String> titles;
    private Context mContext;
    private Drawable playBackDrawable;
    private Drawable liveDrawable;
    private Drawable futureDrawable;

    private TimeTableAdapter.OnItemClickListener listener;

    public TimeTableAdapter(Context mContext, LinkedHashMap<String, List<TimeTableBean>> groups, List<String> titles) {
        super(mContext);
        resetGroups(groups, titles);//初始化组数据

        playBackDrawable = mContext.getResources().getDrawable(R.drawable.icon_play_back);
        liveDrawable = mContext.getResources().getDrawable(R.drawable.icon_liveing);
        futureDrawable = mContext.getResources().getDrawable(R.drawable.icon_future);
        // setCompoundDrawables uses each drawable's own bounds, so each is sized once here to its
        // natural width and height; zero bounds would draw nothing.
        playBackDrawable.setBounds(0, 0, playBackDrawable.getMinimumWidth(), playBackDrawable.getMinimumHeight());
        liveDrawable.setBounds(0, 0, liveDrawable.getMinimumWidth(), liveDrawable.getMinimumHeight());
        futureDrawable.setBounds(0, 0, futureDrawable.getMinimumWidth(), futureDrawable.getMinimumHeight());

        this.mContext = mContext;
        this.titles = titles;
    }

    public List<String> getTitles() {
        return titles;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, so every row created here uses the item_time_table layout.
        return new LessonViewHolder(mInflater.inflate(R.layout.item_time_table, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, TimeTableBean item, int position) {
        LessonViewHolder lessonViewHolder = (LessonViewHolder) holder;
        lessonViewHolder.courseTitle.setText(item.getCourse_title());
        lessonViewHolder.title.setText(item.getTitle());
        // A time of "19:00" shows as "直播时间:19:00".
        lessonViewHolder.time.setText("直播时间:" + item.getTime());
        lessonViewHolder.teacherName.setText(item.getTeacher_name());
        // The avatar URL is the HttpUtils base URL followed by the teacher_header path.
        GlideUtil.displayImgCircle(lessonViewHolder.teacherHeader, HttpUtils.BaseUrl + item.getTeacher_header());
        // The three checks test distinct values, so at most one applies. A live_status outside 1
        // to 3 changes nothing and leaves the badge as the row had it before.
        if (item.getLive_status() == 1) {
            lessonViewHolder.tvStatus.setText("正在直播");
            lessonViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            lessonViewHolder.tvStatus.setBackgroundResource(R.drawable.login_btn_bg_splash);
            lessonViewHolder.tvStatus.setCompoundDrawables(liveDrawable, null, null, null);

        }

        if (item.getLive_status() == 2) {
            lessonViewHolder.tvStatus.setText("暂未开播");
            lessonViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            lessonViewHolder.tvStatus.setBackgroundResource(R.drawable.open_course_status_future_splash);
            lessonViewHolder.tvStatus.setCompoundDrawables(futureDrawable, null, null, null);
        }

        if (item.getLive_status() == 3) {
            lessonViewHolder.tvStatus.setText("有回放");
            lessonViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            lessonViewHolder.tvStatus.setBackgroundResource(R.drawable.open_course_status_before_splash);
            lessonViewHolder.tvStatus.setCompoundDrawables(playBackDrawable, null, null, null);
        }

        // The listener is read at tap time, so one set after binding still works; position is the
        // value the base class passed to this bind call.
        lessonViewHolder.rlItem.setOnClickListener(v -> {
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(TimeTableBean bean, int position);
    }

    public void setOnItemClickListener(TimeTableAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind only sets their
     * content.
     */
    private static class LessonViewHolder extends RecyclerView.ViewHolder {

        private TextView courseTitle;
        private TextView title;
        private TextView time;
        private TextView teacherName;
        private ImageView teacherHeader;
        private TextView tvStatus;
        private RelativeLayout rlItem;

        private LessonViewHolder(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
            courseTitle = itemView.findViewById(R.id.tv_course_title);
            title = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            teacherName = itemView.findViewById(R.id.tv_teacher_name);
            teacherHeader = itemView.findViewById(R.id.iv_teacher_header);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
