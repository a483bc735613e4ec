/*
 * Shows the image whose URL arrives in the codeUrl extra, loaded through
 * GlideUtil.displayNoDefImg, with a done button that simply closes the screen.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.databinding.ActivityTransferBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;
import com.dravirix.dravirix_educate.viewmodel.NoViewModel;

/**
 * Pay types 3 and 4 are paid by transfer: the transfer details the payment gave (code_url, an
 * image) and a done button.
 */
public class TransferActivity extends BaseActivity<NoViewModel, ActivityTransferBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        setTitle(getString(R.string.transfer_title));
        // Binds this screen's NoViewModel instance to the layout's viewModel variable.
        bindingView.setViewModel(viewModel);
        // A missing codeUrl extra is passed on to GlideUtil as null.
        GlideUtil.displayNoDefImg(getIntent().getStringExtra("codeUrl"), bindingView.iv);
        bindingView.tvCompleteBtn.setOnClickListener(v -> finish());
        showContentView();
    }

    /**
     * Puts both payType and codeUrl into the intent. onCreate reads only codeUrl.
     */
    public static void start(Context context, int payType, String codeUrl) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("codeUrl", codeUrl);
        context.startActivity(intent);
    }
}
