/*
 * Holds typed references to the views of the sign-out reason layout, which are a text field, a
 * radio group with five buttons, a content container and two text views, along with a bindable
 * host fragment. The inflate overloads build these views from
 * R.layout.fragment_account_sign_out_reason. bind wraps a view tree that was already inflated from
 * that layout. Both paths go through ViewDataBinding, so the object returned is the concrete
 * subclass. setHost is abstract, which leaves it to that subclass to decide how a new host reaches
 * the views.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.common.AccountSignOutReasonFragment;

public abstract class FragmentAccountSignOutReasonBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTag;

  @Bindable
  protected AccountSignOutReasonFragment mHost;

  /**
   * Receives views that the subclass has already located. _localFieldCount tells ViewDataBinding
   * how many observable fields to watch, and the subclass passes 0.
   */
  protected FragmentAccountSignOutReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etIntroduce, RadioGroup radioGroup,
      RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5,
      RelativeLayout rlContent, TextView tvCancel, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIntroduce = etIntroduce;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rlContent = rlContent;
    this.tvCancel = tvCancel;
    this.tvTag = tvTag;
  }

  public abstract void setHost(@Nullable AccountSignOutReasonFragment host);

  @Nullable
  public AccountSignOutReasonFragment getHost() {
    return mHost;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the new hierarchy is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentAccountSignOutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSignOutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSignOutReasonBinding>inflateInternal(inflater, R.layout.fragment_account_sign_out_reason, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the inflated root stays detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAccountSignOutReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSignOutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSignOutReasonBinding>inflateInternal(inflater, R.layout.fragment_account_sign_out_reason, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_account_sign_out_reason, since the result is cast to
   * this binding type.
   */
  public static FragmentAccountSignOutReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSignOutReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccountSignOutReasonBinding)bind(component, view, R.layout.fragment_account_sign_out_reason);
  }
}
