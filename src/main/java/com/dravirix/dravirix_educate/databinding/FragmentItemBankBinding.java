/*
 * Holds the five text views of the question-bank screen so fragment code can reach them directly;
 * each is final, non-null and set once by the constructor.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_item_bank: the chosen subject and the ways into its questions.
 */
public abstract class FragmentItemBankBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCategoryName;
    @NonNull
    public final TextView tvChapter;
    @NonNull
    public final TextView tvCollection;
    @NonNull
    public final TextView tvTextPaper;
    @NonNull
    public final TextView tvWrong;

    /**
     * The view arguments follow the fields' alphabetical order, so a subclass must pass them in
     * that order whatever their slots in the layout.
     */
    protected FragmentItemBankBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCategoryName, TextView tvChapter, TextView tvCollection, TextView tvTextPaper, TextView tvWrong) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCategoryName = tvCategoryName;
        this.tvChapter = tvChapter;
        this.tvCollection = tvCollection;
        this.tvTextPaper = tvTextPaper;
        this.tvWrong = tvWrong;
    }
}
