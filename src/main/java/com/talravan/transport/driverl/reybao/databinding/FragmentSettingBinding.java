/*
 * Gives typed access to six LinearLayouts and two TextViews of the fragment_setting layout and
 * holds the SettingFragment host the layout refers to. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated view.
 * Both return the concrete subclass. setHost is abstract, so the subclass decides how the host
 * reaches the views; getHost only returns mHost.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.common.SettingFragment;

/**
 * Holds typed references to the views of the fragment_setting layout; the concrete subclass fills
 * them from the mapped view array.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llSignOut;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * The single layout variable, null until setHost is called.
   */
  @Bindable
  protected SettingFragment mHost;

  /**
   * Views come in field order; the subclass passes them from its bindings array.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPersonal, LinearLayout llPrivacy, LinearLayout llPwd, LinearLayout llSignOut,
      LinearLayout llUserProtocol, LinearLayout llVersion, TextView tvLogout, TextView tvVersion) {
    // Views are stored in parameter order, which the subclass must follow when it passes its array
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.llPersonal = llPersonal;
    this.llPrivacy = llPrivacy;
    this.llPwd = llPwd;
    this.llSignOut = llSignOut;
    this.llUserProtocol = llUserProtocol;
    this.llVersion = llVersion;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  /**
   * The concrete subclass decides whether a new host also triggers a rebind.
   */
  public abstract void setHost(@Nullable SettingFragment Host);

  @Nullable
  public SettingFragment getHost() {
    // Null until the subclass stores a host.
    return mHost;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, the usual entry point when inflating into a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged to the binding being created.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root keeps no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; the view should be the root of fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
