/*
 * Base type keeping seven views of the course intro layout: an image, a label container and five
 * text views, all final and set once in the constructor. It declares no bindable variables, so
 * nothing in the binding fills these views.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_course_intro: title, count, price or free label, and the detail picture of
 * a course.
 */
public abstract class FragmentCourseIntroBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDetailImg;
    @NonNull
    public final RelativeLayout rlRecommLabel;
    @NonNull
    public final TextView tvFreeLabel;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvOprice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow field name order; the subclass maps its id-based slots onto this order.
     */
    protected FragmentCourseIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDetailImg, RelativeLayout rlRecommLabel, TextView tvFreeLabel, TextView tvNum, TextView tvOprice, TextView tvPrice, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDetailImg = ivDetailImg;
        this.rlRecommLabel = rlRecommLabel;
        this.tvFreeLabel = tvFreeLabel;
        this.tvNum = tvNum;
        this.tvOprice = tvOprice;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }
}
