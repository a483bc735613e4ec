/*
 * Exposes the asker's avatar view and the two count views of a question row as final, non-null
 * fields, alongside the @Bindable mAsk property that the subclass binds to the rest of the row.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.AskBean;

/**
 * Binding for item_ask: a question with its asker, like and collect counts.
 */
public abstract class ItemAskBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUserHeadimg;
    @NonNull
    public final TextView tvCollectNum;
    @NonNull
    public final TextView tvLike;
    @Bindable
    protected AskBean mAsk;

    /**
     * Views arrive in the fields' alphabetical order: avatar first, then the collect count, then
     * the like count.
     */
    protected ItemAskBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUserHeadimg, TextView tvCollectNum, TextView tvLike) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserHeadimg = ivUserHeadimg;
        this.tvCollectNum = tvCollectNum;
        this.tvLike = tvLike;
    }

    public abstract void setAsk(@Nullable AskBean ask);
}
