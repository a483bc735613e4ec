/*
 * Declares the binding for the terms-choice screen: two TextView rows, one for the user agreement
 * and one for the privacy policy. The generated subclass's constructor sets both once.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_agreement_swtich: one row per set of terms.
 */
public abstract class ActivityAgreementSwtichBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvUserAgreement;

    /**
     * The parameters come in alphabetical order, privacy policy first, which is not the slot order
     * used in the Impl.
     */
    protected ActivityAgreementSwtichBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPrivacyPolicy, TextView tvUserAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserAgreement = tvUserAgreement;
    }
}
