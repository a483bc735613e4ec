/*
 * Gives direct access to the main screen's content frame, its tab radio group and each of the
 * group's five radio buttons. All fields are final and set only by the constructor.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioButton rbAsk;

  @NonNull
  public final RadioButton rbClass;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbItemBank;

  @NonNull
  public final RadioButton rbJob;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Parameters come in alphabetical order of field name, not layout order. The subclass must
   * therefore pick each from the right slot, for example rbAsk from slot 6 even though it is the
   * second button argument.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      RadioButton rbAsk,
      RadioButton rbClass,
      RadioButton rbHome,
      RadioButton rbItemBank,
      RadioButton rbJob,
      RadioGroup rgTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.rbAsk = rbAsk;
    this.rbClass = rbClass;
    this.rbHome = rbHome;
    this.rbItemBank = rbItemBank;
    this.rbJob = rbJob;
    this.rgTab = rgTab;
  }
}
