/*
 * Typed handle for the fragment_payee layout: nine final view fields, including two
 * ItemUpCertificate views, four EditTexts and a TitleBar, plus a bindable PayeeFragment host. The
 * static inflate and bind methods give the layout id to ViewDataBinding, which supplies the
 * concrete subclass that implements setHost. This class only stores the views it receives and
 * returns the host on request.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.payee.PayeeFragment;
import com.talravan.transport.driverl.reybao.widget.ItemUpCertificate;
import com.talravan.transport.driverl.reybao.widget.TitleBar;

public abstract class FragmentPayeeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBtnLayout;

  @NonNull
  public final ItemUpCertificate cardIdBack;

  @NonNull
  public final ItemUpCertificate cardIdFront;

  @NonNull
  public final EditText etBankCardNo;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSure;

  /**
   * Host most recently given to setHost; null until one is set.
   */
  @Bindable
  protected PayeeFragment mHost;

  /**
   * Views arrive in parameter order and are stored without checks; cardIdBack and cardIdFront, and
   * the four EditTexts, share types, so swapped arguments would still compile and land in the
   * wrong field.
   */
  protected FragmentPayeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomBtnLayout, ItemUpCertificate cardIdBack, ItemUpCertificate cardIdFront,
      EditText etBankCardNo, EditText etBankName, EditText etName, EditText etPhone,
      TitleBar titleBar, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnLayout = bottomBtnLayout;
    this.cardIdBack = cardIdBack;
    this.cardIdFront = cardIdFront;
    this.etBankCardNo = etBankCardNo;
    this.etBankName = etBankName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  /**
   * Left to the subclass, which decides how the host reaches the views.
   */
  public abstract void setHost(@Nullable PayeeFragment Host);

  /**
   * Returns null if setHost has not yet supplied a host.
   */
  @Nullable
  public PayeeFragment getHost() {
    return mHost;
  }

  /**
   * Default-component overload of the parent-aware inflate.
   */
  @NonNull
  public static FragmentPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_payee under the given parent, attaching it only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayeeBinding>inflateInternal(inflater, R.layout.fragment_payee, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root comes back detached.
   */
  @NonNull
  @Deprecated
  public static FragmentPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPayeeBinding>inflateInternal(inflater, R.layout.fragment_payee, null, false, component);
  }

  /**
   * Wraps a fragment_payee view tree that already exists, using the default component.
   */
  public static FragmentPayeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the tree was inflated from fragment_payee.
   */
  @Deprecated
  public static FragmentPayeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPayeeBinding)bind(component, view, R.layout.fragment_payee);
  }
}
