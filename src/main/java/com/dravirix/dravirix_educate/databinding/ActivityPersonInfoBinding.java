/*
 * Declares the personal-info screen's binding with eight fixed view references: the avatar row and
 * image, nickname, signature, name and ID-card inputs, the phone text and the edit button. It also
 * holds a bindable view model whose setter subclasses supply.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.PersonInfoViewModel;

public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etSignature;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvEditBtn;

  @NonNull
  public final TextView tvPhone;

  /**
   * Set through setViewModel; the implementation stores it without reading it for any view.
   */
  @Bindable
  protected PersonInfoViewModel mViewModel;

  /**
   * Parameter order must match the subclass's slot casts. The four EditTexts share a type, so a
   * swap would compile yet bind the wrong input.
   */
  protected ActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdCard,
      EditText etName,
      EditText etNickName,
      EditText etSignature,
      ImageView ivAvatar,
      RelativeLayout rlAvatar,
      TextView tvEditBtn,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etNickName = etNickName;
    this.etSignature = etSignature;
    this.ivAvatar = ivAvatar;
    this.rlAvatar = rlAvatar;
    this.tvEditBtn = tvEditBtn;
    this.tvPhone = tvPhone;
  }

  /**
   * Subclass contract; null is accepted.
   */
  public abstract void setViewModel(@Nullable PersonInfoViewModel viewModel);
}
