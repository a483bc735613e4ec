/*
 * Shows a title and a text passed as intent extras, picking one of two layouts by the register
 * extra. Both layouts must hold a tv_content view, because onCreate looks it up by that id
 * whichever layout was chosen.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.viewmodel.NoViewModel;

/**
 * The text of one agreement under its title: activity_agreement for the terms chosen in
 * AgreementSwtichActivity, activity_agreement_register for the registration agreement.
 */
public class AgreementActivity extends BaseActivity<NoViewModel, ViewDataBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById; a missing register extra defaults to the
        // standard layout.
        setContentView(getIntent().getBooleanExtra("register", false)
                ? R.layout.activity_agreement_register : R.layout.activity_agreement);
        setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("text"));
        showContentView();
    }

    /**
     * register true selects activity_agreement_register; the other callers shown pass false for
     * the standard layout.
     */
    public static void start(Context context, String title, String text, boolean register) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        intent.putExtra("register", register);
        context.startActivity(intent);
    }
}
