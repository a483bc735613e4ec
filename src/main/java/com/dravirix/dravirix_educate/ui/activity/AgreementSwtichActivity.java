/*
 * Lists two terms entries that share one click listener. Tapping either opens AgreementActivity
 * with that entry's title and text from string resources, using the standard layout.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.databinding.ActivityAgreementSwtichBinding;
import com.dravirix.dravirix_educate.viewmodel.NoViewModel;

/**
 * 协议与条款: lists the terms; the one chosen opens with its text.
 */
public class AgreementSwtichActivity extends BaseActivity<NoViewModel, ActivityAgreementSwtichBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_swtich);
        setTitle(getString(R.string.agreement_title));
        // Only these two views get the listener, so onClick sees just them.
        bindingView.tvUserAgreement.setOnClickListener(this);
        bindingView.tvPrivacyPolicy.setOnClickListener(this);
        showContentView();
    }

    @Override
    public void onClick(View v) {
        // Anything other than the user agreement falls through to the privacy policy.
        if (v.getId() == R.id.tv_user_agreement) {
            AgreementActivity.start(this, getString(R.string.agreement_user), getString(R.string.agreement_user_text), false);
        } else {
            AgreementActivity.start(this, getString(R.string.agreement_privacy), getString(R.string.agreement_privacy_text), false);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AgreementSwtichActivity.class));
    }
}
