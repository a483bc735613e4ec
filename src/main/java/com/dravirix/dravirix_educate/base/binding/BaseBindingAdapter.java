/*
 * Binds each list row to the one layout given to the constructor, turning the library's holder
 * callback into bindView.
 */
package com.dravirix.dravirix_educate.base.binding;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;

/**
 * List adapter whose rows are one data-bound layout; subclasses fill a row in bindView.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends BaseByRecyclerViewAdapter<T, BaseBindingHolder<T, B>> {

    private final int mLayoutId;

    public BaseBindingAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseBindingHolder<T, B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows use mLayoutId; the anonymous holder only forwards to
        // bindView.
        return new BaseBindingHolder<T, B>(parent, mLayoutId) {
            @Override
            protected void onBindingView(T bean, B binding, int position) {
                bindView(bean, binding, position);
            }
        };
    }

    protected abstract void bindView(T bean, B binding, int position);

    /**
     * Forwards to the library's addData.
     */
    public void addAll(List<T> data) {
        addData(data);
    }
}
