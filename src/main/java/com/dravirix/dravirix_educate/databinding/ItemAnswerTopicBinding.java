/*
 * Keeps the title view and a linear layout of one list row as final, non-null fields set once by
 * the constructor; nothing is bound by expression.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_answer_topic: a question type and the numbers of its questions.
 */
public abstract class ItemAnswerTopicBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llItemIndex;
    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the layout before the title, matching the fields' alphabetical order.
     */
    protected ItemAnswerTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llItemIndex, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItemIndex = llItemIndex;
        this.tvTitle = tvTitle;
    }
}
