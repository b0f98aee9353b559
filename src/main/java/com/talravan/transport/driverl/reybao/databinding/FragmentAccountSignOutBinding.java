/*
 * Holds the six typed views of the fragment_account_sign_out layout and an AccountSignOutFragment
 * host slot, with static factories that inflate or bind that layout. The constructor stores views
 * that a subclass has already located, and the subclass decides what setHost does. The factories
 * without a component argument delegate to the deprecated ones with DataBindingUtil's default
 * component. All the inflate factories pass the same layout to inflateInternal.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.common.AccountSignOutFragment;
import com.talravan.transport.driverl.reybao.widget.TitleBar;

public abstract class FragmentAccountSignOutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView tvPhone;

  @Bindable
  protected AccountSignOutFragment mHost;

  /**
   * Parameters follow alphabetical field order, and the subclass passes its located views in that
   * same order.
   */
  protected FragmentAccountSignOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAgree, TitleBar titleBar, TextView tvCancel,
      TextView tvContent, TextView tvLoginAgree, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgree = ivAgree;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvLoginAgree = tvLoginAgree;
    this.tvPhone = tvPhone;
  }

  @Nullable
  public AccountSignOutFragment getHost() {
    // Null until setHost has stored a host.
    return mHost;
  }

  public abstract void setHost(@Nullable AccountSignOutFragment Host);

  @NonNull
  public static FragmentAccountSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the view is attached to it only when attachToParent
    // is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSignOutBinding>inflateInternal(inflater, R.layout.fragment_account_sign_out, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAccountSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSignOutBinding>inflateInternal(inflater, R.layout.fragment_account_sign_out, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static FragmentAccountSignOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSignOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_account_sign_out.
    return (FragmentAccountSignOutBinding)bind(component, view, R.layout.fragment_account_sign_out);
  }
}
