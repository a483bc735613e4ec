package me.jingbin.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the list library's view holder (me.jingbin.library, served by no registry here):
 * inflates its row layout and binds one item through onBaseBindView.
 */
public abstract class BaseByViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseByViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public BaseByViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    protected abstract void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position);

    public BaseByViewHolder<T> setText(int viewId, CharSequence value) {
        ((TextView) itemView.findViewById(viewId)).setText(value);
        return this;
    }
}
