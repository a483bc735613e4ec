/*
 * Base type that keeps three views of the ask layout as final fields set once in the constructor:
 * a release image, a recycler view and a swipe-refresh container. It declares no bindable
 * variables.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.jingbin.library.ByRecyclerView;

/**
 * Binding for fragment_ask: the question list with pull-to-refresh and the button that asks a new
 * question.
 */
public abstract class FragmentAskBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRelease;
    @NonNull
    public final ByRecyclerView rv;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments are stored as given; the subclass passes them in from its mapped binding slots.
     */
    protected FragmentAskBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRelease, ByRecyclerView rv, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRelease = ivRelease;
        this.rv = rv;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
