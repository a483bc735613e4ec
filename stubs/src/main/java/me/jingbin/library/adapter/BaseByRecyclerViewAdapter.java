package me.jingbin.library.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list library's adapter (me.jingbin.library, served by no registry here): holds
 * the items and binds each through its holder; ByRecyclerView adds the footers, the load-more row
 * and the empty view around it.
 */
public abstract class BaseByRecyclerViewAdapter<T, K extends BaseByViewHolder<T>> extends RecyclerView.Adapter<K> {

    private List<T> mData;

    public BaseByRecyclerViewAdapter() {
        this(null);
    }

    public BaseByRecyclerViewAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.onBaseBindView(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItemData(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }
}
