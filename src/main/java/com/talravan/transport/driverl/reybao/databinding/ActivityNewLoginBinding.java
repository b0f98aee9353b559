/*
 * Declares typed references to eleven views of activity_new_login and the nullable LoginActivity
 * host, plus static factories to inflate or bind that layout. The views include phone, code and
 * password fields, an agreement check box and several clickable text views. Each factory without a
 * component argument forwards DataBindingUtil's default component to its counterpart, which asks
 * ViewDataBinding to create the concrete subclass.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.auth.LoginActivity;

/**
 * Holds typed references to the views of the activity_new_login layout; the concrete subclass fills
 * them from the mapped view array.
 */
public abstract class ActivityNewLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkCodeLayout;

  @NonNull
  public final CheckBox ckAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final ImageView ivPwdLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvClickCode;

  @NonNull
  public final TextView tvClickLogin;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * The single layout variable, null until setHost is called.
   */
  @Bindable
  protected LoginActivity mHost;

  /**
   * Views come in field order; the subclass passes them from its bindings array.
   */
  protected ActivityNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkCodeLayout, CheckBox ckAgreement, EditText etCode, EditText etPhone,
      EditText etPwd, ImageView ivPhoneClear, ImageView ivPwdLogin, TextView tvAgreement,
      TextView tvClickCode, TextView tvClickLogin, TextView tvForgetPwd) {
    // _localFieldCount is 0 from the subclass, since nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCodeLayout = checkCodeLayout;
    this.ckAgreement = ckAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivPhoneClear = ivPhoneClear;
    this.ivPwdLogin = ivPwdLogin;
    this.tvAgreement = tvAgreement;
    this.tvClickCode = tvClickCode;
    this.tvClickLogin = tvClickLogin;
    this.tvForgetPwd = tvForgetPwd;
  }

  /**
   * The subclass stores the host, marks it dirty and schedules a rebind.
   */
  public abstract void setHost(@Nullable LoginActivity Host);

  @Nullable
  public LoginActivity getHost() {
    // Null until a host is set, or after setHost(null).
    return mHost;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root.
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root view where it is needed.
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, null, false, component);
  }

  public static ActivityNewLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_new_login layout.
    return (ActivityNewLoginBinding)bind(component, view, R.layout.activity_new_login);
  }
}
