/*
 * Base type holding four views of the class layout, all set once in the constructor: a head image,
 * two row containers and a recycler view. It has no bindable variables, so the subclass only maps
 * the views.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Binding for fragment_class: the timetable and my-course rows and the live course list.
 */
public abstract class FragmentClassBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHeadimg;
    @NonNull
    public final RelativeLayout rlMyCourse;
    @NonNull
    public final RelativeLayout rlTimeTable;
    @NonNull
    public final ByRecyclerView rv;

    /**
     * Parameters follow field order, not layout order; the subclass converts between the two.
     */
    protected FragmentClassBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHeadimg, RelativeLayout rlMyCourse, RelativeLayout rlTimeTable, ByRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadimg = ivHeadimg;
        this.rlMyCourse = rlMyCourse;
        this.rlTimeTable = rlTimeTable;
        this.rv = rv;
    }
}
