/*
 * Declares the typed view references and the host variable for the fragment_driver_lic layout,
 * plus static factories that either inflate that layout or attach to an already inflated view.
 * FragmentDriverLicBindingImpl supplies the views through the constructor and implements setHost.
 * Every factory passes its arguments on to ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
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
import com.talravan.transport.driverl.reybao.module.driver.DriverLicFragment;
import com.talravan.transport.driverl.reybao.widget.ItemUpCertificate;
import com.talravan.transport.driverl.reybao.widget.TitleBar;

/**
 * Holds typed references to the views of the fragment_driver_lic layout; the concrete subclass fills
 * them from the mapped view array.
 */
public abstract class FragmentDriverLicBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBtnLayout;

  @NonNull
  public final ItemUpCertificate cardDrivePage;

  @NonNull
  public final LinearLayout llCrmBack;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDrivingType;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLicNo;

  /**
   * The concrete subclass gives this view the host's click listener, and no other view here gets
   * one.
   */
  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvValidTime;

  /**
   * The single layout variable, null until setHost is called.
   */
  @Bindable
  protected DriverLicFragment mHost;

  /**
   * Views come in field order; the subclass passes them from its bindings array.
   */
  protected FragmentDriverLicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomBtnLayout, ItemUpCertificate cardDrivePage, LinearLayout llCrmBack,
      TitleBar titleBar, TextView tvDrivingType, TextView tvLabel, TextView tvLicNo,
      TextView tvSure, TextView tvValidTime) {
    // The subclass passes 0 for _localFieldCount, because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnLayout = bottomBtnLayout;
    this.cardDrivePage = cardDrivePage;
    this.llCrmBack = llCrmBack;
    this.titleBar = titleBar;
    this.tvDrivingType = tvDrivingType;
    this.tvLabel = tvLabel;
    this.tvLicNo = tvLicNo;
    this.tvSure = tvSure;
    this.tvValidTime = tvValidTime;
  }

  /**
   * The implementation stores the host, marks it dirty and schedules a rebind that attaches or
   * clears tvSure's click listener.
   */
  public abstract void setHost(@Nullable DriverLicFragment Host);

  @Nullable
  public DriverLicFragment getHost() {
    return mHost;
  }

  @NonNull
  public static FragmentDriverLicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverLicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentDriverLicBinding>inflateInternal(inflater, R.layout.fragment_driver_lic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriverLicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverLicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view somewhere
    // itself.
    return ViewDataBinding.<FragmentDriverLicBinding>inflateInternal(inflater, R.layout.fragment_driver_lic, null, false, component);
  }

  public static FragmentDriverLicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverLicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from fragment_driver_lic and casts the result to this type.
    return (FragmentDriverLicBinding)bind(component, view, R.layout.fragment_driver_lic);
  }
}
