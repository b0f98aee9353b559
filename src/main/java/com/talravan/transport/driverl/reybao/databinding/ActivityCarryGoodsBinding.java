/*
 * Declares typed, public, final references to fourteen views of activity_carry_goods and the
 * nullable CarryGoodsActivity host variable. It also provides static factories that inflate or
 * bind that layout. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and calls the overload that takes one. Those overloads
 * delegate to ViewDataBinding, which builds the concrete subclass. Views are set once in the
 * constructor and never change, while the host changes only through setHost in the subclass.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.waybill.CarryGoodsActivity;
import com.talravan.transport.driverl.reybao.widget.TitleBar;

/**
 * Holds typed references to the views of the activity_carry_goods layout; the concrete subclass fills
 * them from the mapped view array.
 */
public abstract class ActivityCarryGoodsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhotoName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeHint;

  @NonNull
  public final TextView tvWeightTitle;

  /**
   * The single layout variable, null until setHost is called.
   */
  @Bindable
  protected CarryGoodsActivity mHost;

  /**
   * Views come in field order; the subclass passes them from its bindings array.
   */
  protected ActivityCarryGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIntroduce, EditText etWeight, ImageView ivType, RecyclerView recyclerView,
      TitleBar titleBar, TextView tvLocation, TextView tvPhotoName, TextView tvSave,
      TextView tvTag, TextView tvTime, TextView tvTimeTitle, TextView tvType, TextView tvTypeHint,
      TextView tvWeightTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etIntroduce = etIntroduce;
    this.etWeight = etWeight;
    this.ivType = ivType;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvLocation = tvLocation;
    this.tvPhotoName = tvPhotoName;
    this.tvSave = tvSave;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvType = tvType;
    this.tvTypeHint = tvTypeHint;
    this.tvWeightTitle = tvWeightTitle;
  }

  /**
   * The implementation stores the host and schedules a rebind; passing null detaches the host.
   */
  public abstract void setHost(@Nullable CarryGoodsActivity Host);

  @Nullable
  public CarryGoodsActivity getHost() {
    // Returns the last host given to setHost, or null if none has been set.
    return mHost;
  }

  @NonNull
  public static ActivityCarryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. root may be null, in which
    // case no parent layout params are applied.
    return ViewDataBinding.<ActivityCarryGoodsBinding>inflateInternal(inflater, R.layout.activity_carry_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityCarryGoodsBinding>inflateInternal(inflater, R.layout.activity_carry_goods, null, false, component);
  }

  public static ActivityCarryGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarryGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_carry_goods layout. The layout id tells
    // ViewDataBinding which binding to build.
    return (ActivityCarryGoodsBinding)bind(component, view, R.layout.activity_carry_goods);
  }
}
