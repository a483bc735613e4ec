/*
 * Fills a foldable course schedule list. Group rows show a chapter title, and child rows show a
 * lesson title, a start time and play controls. The from string decides whether a lesson shows its
 * time or a play icon. A tap on a lesson's play text passes a double-tap guard and then goes to
 * the OnOpenLiveListener given to setOpenLiveListener. Each bind also installs an item click
 * handler that runs an opening animation on a group row's image and a closing animation on a child
 * row's image.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.CourseDetailBean;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.view.FoldableRecyclerViewAdapter;

import java.util.List;

public class CourseListAdapter extends FoldableRecyclerViewAdapter<CourseDetailBean.CourseInfoBean, CourseDetailBean.CourseInfoBean.ChildrenBean> {

    /**
     * This value is compared with "free" on every child bind, so it has to be non-null when a
     * child row is bound.
     */
    private String from;
    /**
     * The play click calls this listener directly, so setOpenLiveListener has to run before a user
     * can tap play.
     */
    private OnOpenLiveListener listener;
    private Context mContext;

    public CourseListAdapter(Context context, int groupLayoutId, int childItemLayoutId, List<Unit<CourseDetailBean.CourseInfoBean, CourseDetailBean.CourseInfoBean.ChildrenBean>> units, String from) {
        super(context, groupLayoutId, childItemLayoutId, units);
        this.from = from;
        this.mContext = context;

    }

    @Override
    public void onBindView(final FoldableViewHolder holder, final int position) {

        // The holder type decides which bean type getItem is cast to. Groups carry CourseInfoBean,
        // and children carry its ChildrenBean.
        if (holder instanceof GroupViewHolder) {
            TextView title = holder.getView(R.id.tv_title);
            CourseDetailBean.CourseInfoBean courseInfoBean = (CourseDetailBean.CourseInfoBean) getItem(position);
            title.setText(courseInfoBean.getTitle());

        }
        if (holder instanceof ChildViewHolder) {
            TextView tvTitle = holder.getView(R.id.tv_child_title);
            TextView tvTime = holder.getView(R.id.tv_time);
            TextView tvPlay = holder.getView(R.id.tv_play);
            ImageView ivPlay = holder.getView(R.id.iv_play);
            TextView tvDown = holder.getView(R.id.tv_download);
            final CourseDetailBean.CourseInfoBean.ChildrenBean bean = (CourseDetailBean.CourseInfoBean.ChildrenBean) getItem(position);
            tvTitle.setText(bean.getTitle());
            tvTime.setText(bean.getBegin_time());

            // With from equal to "free", the time is hidden and the play icon shown; any other
            // value does the reverse. Both views are set in each branch so recycled rows are
            // corrected.
            if (from.equals("free")) {
                tvTime.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
            }

            tvPlay.setOnClickListener(v -> {

                // Taps that come too close together are dropped, so one gesture cannot open the
                // live screen twice.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }

                // The lesson's id goes in as live_id and its status goes in as auth.
                listener.onLive(bean.getId(), bean.getStatus());
            });
        }

        // The handler is replaced on every bind with one that behaves the same, so the one
        // installed last is in effect.
        setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View rootView, int pos, boolean isGroup) {
                // Rows whose layout has no iv view are skipped, so the handler does nothing there.
                ImageView iv = rootView.findViewById(R.id.iv);
                if (iv != null) {
                    if (isGroup) {
                        openAnim(iv);
                    } else {
                        closeAnim(iv);
                    }
                }
            }

            @Override
            public void onItemLongClick(View rootView, int pos) {
            }
        });

    }

    /**
     * 展开动画
     */
    private void openAnim(ImageView iv) {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.drop_down_open);
        animation.setInterpolator(new LinearInterpolator());
        // Fill-after keeps the image at the animation's final frame once it ends, rather than
        // snapping back to its start.
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }

    /**
     * 关闭动画
     */
    private void closeAnim(ImageView iv) {
        // This is the same setup as openAnim but with the closing animation resource.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.drop_down_cloes);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }

    public void setOpenLiveListener(OnOpenLiveListener listener) {
        this.listener = listener;
    }

    /**
     * The host implements this interface to react to a lesson's play tap, receiving the lesson id
     * and its status value.
     */
    public interface OnOpenLiveListener {
        void onLive(int live_id, int auth);
    }
}
