/*
 * Holds typed references to the views of the driver ID layout, which are a title bar, two
 * ItemUpCertificate widgets, a bottom button container, another container and several text views,
 * along with a bindable host fragment. The inflate overloads create these views from
 * R.layout.fragment_driver_id, and bind wraps a tree already inflated from it. Both go through
 * ViewDataBinding, which supplies the concrete subclass. setHost is abstract, so how a host change
 * affects the views is decided by the subclass.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.driver.DriverIdFragment;
import com.talravan.transport.driverl.reybao.widget.ItemUpCertificate;
import com.talravan.transport.driverl.reybao.widget.TitleBar;

public abstract class FragmentDriverIdBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBtnLayout;

  @NonNull
  public final ItemUpCertificate cardIdBack;

  @NonNull
  public final ItemUpCertificate cardIdFront;

  @NonNull
  public final LinearLayout llCrmBack;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvValidTime;

  @Bindable
  protected DriverIdFragment mHost;

  /**
   * The parameters come in the alphabetical order of the fields. A subclass must pass each view in
   * the matching position, and _localFieldCount sets how many observable fields ViewDataBinding
   * tracks.
   */
  protected FragmentDriverIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomBtnLayout, ItemUpCertificate cardIdBack,
      ItemUpCertificate cardIdFront, LinearLayout llCrmBack, TitleBar titleBar,
      TextView tvId, TextView tvLabel, TextView tvName, TextView tvSure,
      TextView tvValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnLayout = bottomBtnLayout;
    this.cardIdBack = cardIdBack;
    this.cardIdFront = cardIdFront;
    this.llCrmBack = llCrmBack;
    this.titleBar = titleBar;
    this.tvId = tvId;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvValidTime = tvValidTime;
  }

  /**
   * No body here, so storing the host and scheduling a rebind depend on the subclass.
   */
  public abstract void setHost(@Nullable DriverIdFragment host);

  @Nullable
  public DriverIdFragment getHost() {
    return mHost;
  }

  /**
   * Uses the default component. When attachToRoot is true, the hierarchy is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDriverIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverIdBinding>inflateInternal(inflater, R.layout.fragment_driver_id, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and has no container layout parameters.
   */
  @NonNull
  public static FragmentDriverIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverIdBinding>inflateInternal(inflater, R.layout.fragment_driver_id, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_driver_id, since the result is cast to this binding
   * type.
   */
  public static FragmentDriverIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverIdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDriverIdBinding)bind(component, view, R.layout.fragment_driver_id);
  }
}
