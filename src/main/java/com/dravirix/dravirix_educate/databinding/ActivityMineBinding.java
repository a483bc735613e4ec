/*
 * Exposes each view of this screen that has an id: two ImageViews, five TextViews and twelve
 * RelativeLayout rows. The fields are final and set only by the constructor, so callers work on
 * these references directly.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Despite the iv prefix, ivBack, ivMessage and ivSetting are TextViews, so casting them to
   * ImageView would fail.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView ivMessage;

  @NonNull
  public final TextView ivSetting;

  /**
   * The rl fields are the twelve RelativeLayout rows, each exposed separately rather than as a
   * list.
   */
  @NonNull
  public final RelativeLayout rlAbort;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlAsk;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlDown;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlItemBank;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlReply;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvUsername;

  /**
   * The nineteen views arrive in alphabetical order of field name. The subclass maps each one from
   * its layout slot, so adding a view means updating both this signature and those indexes.
   */
  protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView ivBack,
      ImageView ivBg,
      TextView ivMessage,
      TextView ivSetting,
      RelativeLayout rlAbort,
      RelativeLayout rlAgreement,
      RelativeLayout rlAsk,
      RelativeLayout rlCollection,
      RelativeLayout rlCourse,
      RelativeLayout rlDown,
      RelativeLayout rlFeedback,
      RelativeLayout rlItemBank,
      RelativeLayout rlMessage,
      RelativeLayout rlOrder,
      RelativeLayout rlReply,
      RelativeLayout rlWallet,
      TextView tvIntro,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMessage = ivMessage;
    this.ivSetting = ivSetting;
    this.rlAbort = rlAbort;
    this.rlAgreement = rlAgreement;
    this.rlAsk = rlAsk;
    this.rlCollection = rlCollection;
    this.rlCourse = rlCourse;
    this.rlDown = rlDown;
    this.rlFeedback = rlFeedback;
    this.rlItemBank = rlItemBank;
    this.rlMessage = rlMessage;
    this.rlOrder = rlOrder;
    this.rlReply = rlReply;
    this.rlWallet = rlWallet;
    this.tvIntro = tvIntro;
    this.tvUsername = tvUsername;
  }
}
