/*
 * Declares the registration screen's binding as eight fixed view references: mobile, SMS-code and
 * password inputs, an agreement checkbox and text, and the register, send-code and go-to-login
 * texts. It has no bindable variable, so subclasses supply no setter.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRegisterBtn;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvToLogin;

  /**
   * Order must match the subclass's casts. The three EditTexts and four TextViews share types, so
   * a swap compiles but misroutes views.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement,
      EditText etMobile,
      EditText etPassword,
      EditText etSmsCode,
      TextView tvAgreement,
      TextView tvRegisterBtn,
      TextView tvSendCode,
      TextView tvToLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.tvAgreement = tvAgreement;
    this.tvRegisterBtn = tvRegisterBtn;
    this.tvSendCode = tvSendCode;
    this.tvToLogin = tvToLogin;
  }
}
