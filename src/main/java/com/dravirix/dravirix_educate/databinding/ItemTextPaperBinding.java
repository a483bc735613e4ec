/*
 * Exposes the icon image and the tvNum text of item_text_paper with the textPaper variable. The
 * subclass binds only the title, so the icon and the number shown in tvNum are left to the code
 * holding the binding.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.TextPaperListBean;

/**
 * Binding for item_text_paper: a paper with its icon or question count.
 */
public abstract class ItemTextPaperBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvNum;
    /**
     * Written by setTextPaper and read once at the start of each binding pass.
     */
    @Bindable
    protected TextPaperListBean mTextPaper;

    protected ItemTextPaperBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvNum = tvNum;
    }

    public abstract void setTextPaper(@Nullable TextPaperListBean textPaper);
}
