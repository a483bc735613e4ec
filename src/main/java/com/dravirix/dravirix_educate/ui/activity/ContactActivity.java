/*
 * Shows a contact screen whose phone line holds a tappable number that places a call once
 * CALL_PHONE is granted. initView builds the clickable span, and a tap asks PermissionReq for the
 * permission. onRequestPermissionsResult must forward the system's answer so PermissionReq can
 * reach onGranted or onDenied. NoViewModel is used because the screen loads no data.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.databinding.ActivityContactBinding;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.utils.permission.PermissionReq;
import com.dravirix.dravirix_educate.utils.permission.PermissionResult;
import com.dravirix.dravirix_educate.viewmodel.NoViewModel;

public class ContactActivity extends BaseActivity<NoViewModel, ActivityContactBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("联系我们");
        showContentView();
        bindingView.setViewModel(viewModel);

        initView();
    }

    private void initView() {
        // The spans below cover the whole number string, so a tap anywhere on it counts.
        SpannableString spannable = new SpannableString("4000000000");
        // The permission is requested at tap time, not when the screen opens, so the user is asked
        // only when trying to call.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PermissionReq.with(ContactActivity.this)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .result(new PermissionResult() {
                            @Override
                            public void onGranted() {
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, which is why CALL_PHONE has to be granted first.
                                Intent it = new Intent(Intent.ACTION_CALL);
                                // This tel: URI must be kept in step with the displayed text if
                                // either one changes.
                                it.setData(Uri.parse("tel:4000000000"));
                                startActivity(it);
                            }

                            @Override
                            public void onDenied() {
                                // A denial only shows a toast; no call is attempted.
                                ToastUtil.showToast("很遗憾你把电话权限禁用了。请务必开启电话权限享受我们提供的服务吧。");
                            }
                        }).request();
            }
        },0,spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the number with colorTab so it stands apart from the label.
        spannable.setSpan( new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorTab)),0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The label is appended first, so the clickable span begins only after the plain text.
        bindingView.tvPhone.append("联系电话：");
        bindingView.tvPhone.append(spannable);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        bindingView.tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the system result is what lets PermissionReq deliver it to the callbacks
        // registered in initView.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ContactActivity.class);
        context.startActivity(intent);
    }
}
