/*
 * Inflates a row's binding and, on each bind, hands the item to onBindingView and then flushes the
 * binding.
 */
package com.dravirix.dravirix_educate.base.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.adapter.BaseByViewHolder;

/**
 * List row bound through data binding: onBindingView gets the item and the row's binding.
 */
public abstract class BaseBindingHolder<T, B extends ViewDataBinding> extends BaseByViewHolder<T> {

    public final B binding;

    public BaseBindingHolder(ViewGroup parent, int layoutId) {
        // The parent supplies layout parameters; attachToRoot is false because RecyclerView
        // attaches the row itself.
        this(DataBindingUtil.<B>inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    private BaseBindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    protected void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position) {
        onBindingView(bean, binding, position);
        // Applies the new values now instead of at the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    protected abstract void onBindingView(T bean, B binding, int position);
}
