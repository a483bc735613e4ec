/*
 * Exposes the card root and the title view of item_my_course_mod_content; it holds no data
 * variable, so the code owning the binding must set the title text and any card listener itself.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_my_course_mod_content: a lesson card.
 */
public abstract class ItemMyCourseModContentBinding extends ViewDataBinding {
    @NonNull
    public final CardView cv;
    @NonNull
    public final TextView tvTitle;

    protected ItemMyCourseModContentBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cv, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.tvTitle = tvTitle;
    }
}
