/*
 * Declares the binding for the answer result screen: sixteen views, each set once in the
 * constructor, plus an ItemBankViewModel that the layout can bind to. The two header containers
 * are llNopaperHeader and llPaperHeader, and rv holds the answer sheet as a ByRecyclerView. The
 * generated subclass supplies the views and implements setViewModel.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.view.waveview.WaveView;
import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;
import me.jingbin.library.ByRecyclerView;

/**
 * Binding for activity_answer_result: the wave header (chapters) or the paper header (mock
 * papers), the answer sheet and the two review buttons.
 */
public abstract class ActivityAnswerResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivScoreBg;
    @NonNull
    public final LinearLayout llNopaperHeader;
    @NonNull
    public final LinearLayout llPaperHeader;
    @NonNull
    public final ByRecyclerView rv;
    @NonNull
    public final TextView tvAccuracy;
    @NonNull
    public final TextView tvAllBtn;
    @NonNull
    public final TextView tvChoiceScore;
    @NonNull
    public final TextView tvCorrect;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final TextView tvPaperTime;
    @NonNull
    public final TextView tvPaperTip;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvWrongBtn;
    @NonNull
    public final WaveView waveView;

    @Bindable
    protected ItemBankViewModel mViewModel;

    /**
     * The parameters follow alphabetical field order, so the generated subclass must pass the
     * views in that order. Two TextViews passed in swapped order would compile and bind the wrong
     * view.
     */
    protected ActivityAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivScoreBg, LinearLayout llNopaperHeader, LinearLayout llPaperHeader, ByRecyclerView rv, TextView tvAccuracy, TextView tvAllBtn, TextView tvChoiceScore, TextView tvCorrect, TextView tvOther, TextView tvPaperTime, TextView tvPaperTip, TextView tvScore, TextView tvTime, TextView tvTip, TextView tvWrongBtn, WaveView waveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivScoreBg = ivScoreBg;
        this.llNopaperHeader = llNopaperHeader;
        this.llPaperHeader = llPaperHeader;
        this.rv = rv;
        this.tvAccuracy = tvAccuracy;
        this.tvAllBtn = tvAllBtn;
        this.tvChoiceScore = tvChoiceScore;
        this.tvCorrect = tvCorrect;
        this.tvOther = tvOther;
        this.tvPaperTime = tvPaperTime;
        this.tvPaperTip = tvPaperTip;
        this.tvScore = tvScore;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
        this.tvWrongBtn = tvWrongBtn;
        this.waveView = waveView;
    }

    public abstract void setViewModel(@Nullable ItemBankViewModel viewModel);
}
