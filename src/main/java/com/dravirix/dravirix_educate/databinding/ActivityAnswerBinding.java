package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for activity_answer: the question pager, the elapsed time and the
 * answer sheet button, and the current question's collect toggle.
 */
public abstract class ActivityAnswerBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCard;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvTime;
    /**
     * The binding declares no variables, so tvTime, tvCard and tvCollect get their contents only
     * through these fields.
     */
    @NonNull
    public final ViewPager viewpager;

    protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCard, TextView tvCollect, TextView tvTime, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCard = tvCard;
        this.tvCollect = tvCollect;
        this.tvTime = tvTime;
        this.viewpager = viewpager;
    }
}
