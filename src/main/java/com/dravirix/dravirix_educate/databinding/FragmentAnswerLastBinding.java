package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Binding for fragment_answer_last: the answer sheet and the button that hands the answers in.
 */
public abstract class FragmentAnswerLastBinding extends ViewDataBinding {
    @NonNull
    public final ByRecyclerView rv;
    @NonNull
    public final TextView tvSubmit;

    /**
     * The subclass passes the list from slot 1 and the submit button from slot 2, in this order.
     */
    protected FragmentAnswerLastBinding(Object _bindingComponent, View _root, int _localFieldCount, ByRecyclerView rv, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvSubmit = tvSubmit;
    }
}
