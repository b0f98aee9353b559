/*
 * Base of the data binding for the activity_add_modify_pwd layout. The static inflate and bind
 * methods all end in ViewDataBinding with that layout id, and a subclass supplies setHost. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The view fields are
 * final and set once in the constructor, so each keeps the same view for the life of the binding.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talravan.transport.driverl.reybao.module.auth.AddModifyPwdActivity;

/**
 * Holds typed references to the views of the activity_add_modify_pwd layout; the concrete subclass fills
 * them from the mapped view array.
 */
public abstract class ActivityAddModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkCodeLayout;

  @NonNull
  public final EditText editCheckCode;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final EditText editOldPwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout holderLayout;

  @NonNull
  public final ImageView ivNewClear;

  @NonNull
  public final ImageView ivOldClear;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final LinearLayout newPwdLayout;

  @NonNull
  public final LinearLayout oldPwdLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView tvChangeWay;

  @NonNull
  public final TextView tvClickCode;

  @NonNull
  public final TextView tvClickConfirm;

  @NonNull
  public final TextView tvPwdTag;

  /**
   * The single layout variable, null until setHost is called.
   */
  @Bindable
  protected AddModifyPwdActivity mHost;

  /**
   * Views come in field order; the subclass passes them from its bindings array.
   */
  protected ActivityAddModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkCodeLayout, EditText editCheckCode, EditText editNewPwd,
      EditText editOldPwd, EditText etPhone, LinearLayout holderLayout, ImageView ivNewClear,
      ImageView ivOldClear, ImageView ivPhoneClear, LinearLayout newPwdLayout,
      LinearLayout oldPwdLayout, LinearLayout phoneLayout, TextView tvChangeWay,
      TextView tvClickCode, TextView tvClickConfirm, TextView tvPwdTag) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCodeLayout = checkCodeLayout;
    this.editCheckCode = editCheckCode;
    this.editNewPwd = editNewPwd;
    this.editOldPwd = editOldPwd;
    this.etPhone = etPhone;
    this.holderLayout = holderLayout;
    this.ivNewClear = ivNewClear;
    this.ivOldClear = ivOldClear;
    this.ivPhoneClear = ivPhoneClear;
    this.newPwdLayout = newPwdLayout;
    this.oldPwdLayout = oldPwdLayout;
    this.phoneLayout = phoneLayout;
    this.tvChangeWay = tvChangeWay;
    this.tvClickCode = tvClickCode;
    this.tvClickConfirm = tvClickConfirm;
    this.tvPwdTag = tvPwdTag;
  }

  public abstract void setHost(@Nullable AddModifyPwdActivity Host);

  @Nullable
  public AddModifyPwdActivity getHost() {
    return mHost;
  }

  @NonNull
  public static ActivityAddModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the root view, and with attachToRoot true it also
    // becomes that view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddModifyPwdBinding>inflateInternal(inflater, R.layout.activity_add_modify_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root view are dropped and the view is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddModifyPwdBinding>inflateInternal(inflater, R.layout.activity_add_modify_pwd, null, false, component);
  }

  /**
   * view must already be the root of an inflated activity_add_modify_pwd layout, and it is wrapped
   * rather than inflated again.
   */
  public static ActivityAddModifyPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through the binder mapper by layout id, and the result is cast to this type.
    return (ActivityAddModifyPwdBinding)bind(component, view, R.layout.activity_add_modify_pwd);
  }
}
