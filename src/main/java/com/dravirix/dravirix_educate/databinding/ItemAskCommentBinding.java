/*
 * Keeps the author avatar and nested list of an answer row as final, non-null fields, and declares
 * the @Bindable comment property that the subclass binds to the row's text.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.AskDetailBean;
import me.jingbin.library.ByRecyclerView;

/**
 * Binding for item_ask_comment: an answer with its author and the list of its replies.
 */
public abstract class ItemAskCommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUserHeadimg;
    @NonNull
    public final ByRecyclerView rv;
    @Bindable
    protected AskDetailBean.AnswerBean mComment;

    /**
     * Views come in field order, avatar before list; the base class keeps the root and binding
     * component.
     */
    protected ItemAskCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUserHeadimg, ByRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserHeadimg = ivUserHeadimg;
        this.rv = rv;
    }

    public abstract void setComment(@Nullable AskDetailBean.AnswerBean comment);
}
