/*
 * Keeps four views of the job screen as final, non-null fields set once by the constructor, so
 * fragment code can reach them without looking them up.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.jingbin.library.ByRecyclerView;

/**
 * Binding for fragment_job: city and filter buttons and the job list with pull-to-refresh.
 */
public abstract class FragmentJobBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivScreen;
    @NonNull
    public final ByRecyclerView rv;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvCity;

    /**
     * Arguments follow the fields' alphabetical order; because the four views all differ in type,
     * passing them in the wrong order fails to compile rather than miswiring a field.
     */
    protected FragmentJobBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivScreen, ByRecyclerView rv, SwipeRefreshLayout swipeRefreshLayout, TextView tvCity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivScreen = ivScreen;
        this.rv = rv;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCity = tvCity;
    }
}
