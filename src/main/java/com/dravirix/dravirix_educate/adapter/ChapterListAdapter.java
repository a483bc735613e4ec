/*
 * Fills a foldable chapter list whose group rows are chapters and whose child rows are their
 * sections. The from string given at construction picks one of three right-hand displays for both
 * row kinds: practice progress, a wrong-question count or a favourites count. Only child rows
 * respond to taps; fast double taps are filtered out, and the section is passed to the listener.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.ChapterBean;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.view.FoldableRecyclerViewAdapter;

import java.util.List;

public class ChapterListAdapter extends FoldableRecyclerViewAdapter<ChapterBean, ChapterBean.ChildrenBean> {
    private OnChildItemClickListener listener;
    /**
     * Expected to be activity, wrong or collection; any other value leaves the right-hand views as
     * the layout or an earlier bind left them.
     */
    private String from;

    public ChapterListAdapter(Context context, int groupLayoutRes, int childLayoutRes, List<Unit<ChapterBean, ChapterBean.ChildrenBean>> units, String from) {
        super(context, groupLayoutRes, childLayoutRes, units);
        this.from = from;
    }

    @Override
    public void onBindView(FoldableViewHolder holder, int position) {
        if (holder instanceof GroupViewHolder) {
            TextView tvTitle = holder.getView(R.id.tv_title);
            LinearLayout llRight = holder.getView(R.id.ll_right);
            TextView tvNum = holder.getView(R.id.tv_num);
            TextView tvTotal = holder.getView(R.id.tv_total);
            TextView tvRight = holder.getView(R.id.tv_right);

            // getItem returns either kind, so the cast follows the holder type checked above.
            ChapterBean unit = (ChapterBean) getItem(position);
            tvTitle.setText(unit.getName());
            switch (from) {
                case "activity": // 普通试题
                    llRight.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.GONE);
                    // Progress is shown across two views: 3 done of 10 reads 3, then 题/共10题.
                    tvNum.setText(unit.getAccomplishCount() + "");
                    tvTotal.setText("题/共" + unit.getCount() + "题");
                    break;
                case "wrong":
                    // The wrong and collection modes hide the progress pair and show a single text
                    // with the count instead.
                    llRight.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("共" + unit.getCount() + "道错题");
                    break;
                case "collection":
                    llRight.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("收藏数：" + unit.getCount());
                    break;
            }

        }
        if (holder instanceof ChildViewHolder) {
            LinearLayout llItem = holder.getView(R.id.item);
            TextView tvTitle = holder.getView(R.id.tv_title);
            LinearLayout llRight = holder.getView(R.id.ll_right);
            TextView tvNum = holder.getView(R.id.tv_num);
            TextView tvTotal = holder.getView(R.id.tv_total);
            TextView tvRight = holder.getView(R.id.tv_right);
            // Child rows repeat the group display logic with the section's own name and counts.
            ChapterBean.ChildrenBean item = (ChapterBean.ChildrenBean) getItem(position);
            tvTitle.setText(item.getName());
            switch (from) {
                case "activity": // 普通试题
                    llRight.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.GONE);
                    tvNum.setText(item.getAccomplishCount() + "");
                    tvTotal.setText("题/共" + item.getCount() + "题");
                    break;
                case "wrong":
                    llRight.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("共" + item.getCount() + "道错题");
                    break;
                case "collection":
                    llRight.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("收藏数：" + item.getCount());
                    break;
            }
            // The click is set on every bind, so a recycled row always reports its current
            // section; with no listener set, taps do nothing.
            llItem.setOnClickListener(view -> {
                if (!CommonUtils.isFastDoubleClick()) {
                    if (listener != null) {
                        listener.onClick(item);
                    }
                }
            });
        }
    }

    public void setChildItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildItemClickListener {
        void onClick(ChapterBean.ChildrenBean item);
    }
}
