/*
 * Declares the ask property of the answered-question row: mAsk is @Bindable so observers can be
 * told it changed, and setAsk is left to the subclass, which also rebinds the row's text.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.AskBean;

/**
 * Binding for item_ask_answer: a question that was answered.
 */
public abstract class ItemAskAnswerBinding extends ViewDataBinding {
    @Bindable
    protected AskBean mAsk;

    protected ItemAskAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAsk(@Nullable AskBean ask);
}
