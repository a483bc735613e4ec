/*
 * Shows a course's module list as two kinds of rows: items whose type is "title" get a heading
 * row, all others get a content card. getItemViewType maps each item to 1 or 2, and
 * onCreateViewHolder turns that number back into a TitleHolder or a ViewHolder, so both methods
 * must use the same numbers. Only content cards react to taps, which go to the listener set
 * through setOnItemClickLintener.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingHolder;
import com.dravirix.dravirix_educate.bean.MyCourseModBean;
import com.dravirix.dravirix_educate.databinding.ItemMyCourseModContentBinding;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class MyCourseModAdapter extends BaseByRecyclerViewAdapter<MyCourseModBean, BaseByViewHolder<MyCourseModBean>> {

    private Context mContext;
    private OnItemClickLintener onItemClickLintener;

    public MyCourseModAdapter(List<MyCourseModBean> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position) {
        // "title".equals(type) is false for a null type, so an item without a type becomes a
        // content row instead of failing.
        String type = getItemData(position).getType();
        if ("title".equals(type)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public BaseByViewHolder<MyCourseModBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            return new TitleHolder(parent, R.layout.item_my_course_mod_title);
        }
        return new ViewHolder(parent, R.layout.item_my_course_mod_content);
    }

    private class ViewHolder extends BaseBindingHolder<MyCourseModBean, ItemMyCourseModContentBinding> {

        ViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        protected void onBindingView(MyCourseModBean item, ItemMyCourseModContentBinding binding, int position) {
            // Joins the description to the row's adapter position, e.g. des "Unit" at position 4
            // reads "Unit-4".
            binding.tvTitle.setText(item.getDes() + "-" + position);
            binding.cv.setOnClickListener(v -> {
                // The listener is read when the tap happens, so one set after binding still gets
                // the click; with none set the tap does nothing.
                if(onItemClickLintener != null){
                    onItemClickLintener.clickGroupItem();
                }
            });
        }
    }

    private class TitleHolder extends BaseByViewHolder<MyCourseModBean> {

        TitleHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<MyCourseModBean> holder, MyCourseModBean item, int position) {
            // Same "des-position" text as content rows, written through the holder's id lookup
            // instead of a binding.
            holder.setText(R.id.tv_title, item.getDes() + "-" + position);
        }
    }

    public interface OnItemClickLintener{
        void clickGroupItem();
    }

    public void setOnItemClickLintener(OnItemClickLintener onItemClickLintener) {
        this.onItemClickLintener = onItemClickLintener;
    }
}
