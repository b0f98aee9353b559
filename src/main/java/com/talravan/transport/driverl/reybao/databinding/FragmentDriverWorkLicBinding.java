/*
 * Declares the typed view references and the host variable for the fragment_driver_work_lic
 * layout, plus static factories that inflate it or attach to an existing view.
 * FragmentDriverWorkLicBindingImpl fills the fourteen view fields through the constructor, which
 * takes them in its parameter order, and it implements setHost. Each factory passes its arguments
 * on to ViewDataBinding, and the overloads without a component use DataBindingUtil's default.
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
import com.talravan.transport.driverl.reybao.module.driver.DriverWorkLicFragment;
import com.talravan.transport.driverl.reybao.widget.ItemUpCertificate;
import com.talravan.transport.driverl.reybao.widget.TitleBar;

/**
 * Holds typed references to the views of the fragment_driver_work_lic layout; the concrete subclass fills
 * them from the mapped view array.
 */
public abstract class FragmentDriverWorkLicBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBtnLayout;

  @NonNull
  public final ItemUpCertificate cardBussCard;

  @NonNull
  public final LinearLayout llCrmBack;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFirstIssueDate;

  @NonNull
  public final TextView tvIssuingAuthority;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  /**
   * The view the subclass wires to the host's click handler; the other views here only get
   * references.
   */
  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvValidPeriodE;

  @NonNull
  public final TextView tvValidPeriodS;

  @NonNull
  public final TextView tvWorkLicClass;

  @NonNull
  public final TextView tvWorkLicNo;

  /**
   * The single layout variable, null until setHost is called.
   */
  @Bindable
  protected DriverWorkLicFragment mHost;

  /**
   * Views come in field order; the subclass passes them from its bindings array.
   */
  protected FragmentDriverWorkLicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomBtnLayout, ItemUpCertificate cardBussCard,
      LinearLayout llCrmBack, TitleBar titleBar, TextView tvAddress, TextView tvFirstIssueDate,
      TextView tvIssuingAuthority, TextView tvLabel, TextView tvName, TextView tvSure,
      TextView tvValidPeriodE, TextView tvValidPeriodS, TextView tvWorkLicClass,
      TextView tvWorkLicNo) {
    // The subclass passes 0 for _localFieldCount, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnLayout = bottomBtnLayout;
    this.cardBussCard = cardBussCard;
    this.llCrmBack = llCrmBack;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvFirstIssueDate = tvFirstIssueDate;
    this.tvIssuingAuthority = tvIssuingAuthority;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvValidPeriodE = tvValidPeriodE;
    this.tvValidPeriodS = tvValidPeriodS;
    this.tvWorkLicClass = tvWorkLicClass;
    this.tvWorkLicNo = tvWorkLicNo;
  }

  /**
   * The implementation records the host, marks it dirty and requests a rebind, which attaches
   * tvSure's listener, or clears it when Host is null.
   */
  public abstract void setHost(@Nullable DriverWorkLicFragment Host);

  @Nullable
  public DriverWorkLicFragment getHost() {
    // Returns the last host passed to setHost, either directly or through setVariable with id 1.
    return mHost;
  }

  @NonNull
  public static FragmentDriverWorkLicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverWorkLicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<FragmentDriverWorkLicBinding>inflateInternal(inflater, R.layout.fragment_driver_work_lic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriverWorkLicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverWorkLicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned binding's root view is detached until the caller adds it.
    return ViewDataBinding.<FragmentDriverWorkLicBinding>inflateInternal(inflater, R.layout.fragment_driver_work_lic, null, false, component);
  }

  public static FragmentDriverWorkLicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverWorkLicBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_driver_work_lic and casts the returned binding
    // to this type.
    return (FragmentDriverWorkLicBinding)bind(component, view, R.layout.fragment_driver_work_lic);
  }
}
