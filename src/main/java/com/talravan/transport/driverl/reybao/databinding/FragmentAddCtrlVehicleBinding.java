/*
 * Holds typed references to the views of the add-vehicle form layout. These are three text inputs,
 * a title bar with a back icon, several RecyclerViews, a lockable scroll container and a set of
 * text views, together with a bindable host fragment. The static inflate overloads create the
 * views from R.layout.fragment_add_ctrl_vehicle. bind attaches to a tree that was already inflated
 * from that same layout. In both cases ViewDataBinding hands back the concrete subclass. setHost
 * is abstract, so wiring the host into the views belongs to that subclass, and getHost returns the
 * host last stored.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravan.transport.driverl.core.widget.LockableScrollView;
import com.talravan.transport.driverl.core.widget.MediumBoldTextView;
import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.vehicles.AddCtrlVehicleFragment;

public abstract class FragmentAddCtrlVehicleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etVolume;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCarLen;

  /**
   * Root of the layout. The subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerViewBearTypes;

  @NonNull
  public final RecyclerView recyclerViewEmission;

  @NonNull
  public final RecyclerView recyclerViewLength;

  @NonNull
  public final RecyclerView recyclerViewSuitSource;

  @NonNull
  public final RecyclerView recyclerViewTankFunc;

  @NonNull
  public final RecyclerView recyclerViewVolume;

  @NonNull
  public final LinearLayout rlVolume;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvSuitSource;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTankFunc;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final RecyclerView vehicleTank;

  @NonNull
  public final RecyclerView vehicleUnTank;

  @Bindable
  protected AddCtrlVehicleFragment mHost;

  /**
   * The parameters follow the alphabetical order of the fields, not their order in the layout.
   * Each argument must therefore match the slot the subclass casts into that position, or a view
   * ends up in the wrong field or the cast fails.
   */
  protected FragmentAddCtrlVehicleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etLength, EditText etVolume, EditText etWeight,
      FrameLayout flTitle, ImageView ivBack, LinearLayout llCarLen, LinearLayout llRoot,
      RecyclerView recyclerViewBearTypes, RecyclerView recyclerViewEmission,
      RecyclerView recyclerViewLength, RecyclerView recyclerViewSuitSource,
      RecyclerView recyclerViewTankFunc, RecyclerView recyclerViewVolume,
      LinearLayout rlVolume, LockableScrollView scrollView, TextView tvCarNumber,
      TextView tvSuitSource, TextView tvSure, TextView tvTankFunc, MediumBoldTextView tvTitle,
      RecyclerView vehicleTank, RecyclerView vehicleUnTank) {
    // ViewDataBinding is set up before the fields are assigned, and the fields are final, so they
    // are fixed from here on.
    super(_bindingComponent, _root, _localFieldCount);
    this.etLength = etLength;
    this.etVolume = etVolume;
    this.etWeight = etWeight;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.llCarLen = llCarLen;
    this.llRoot = llRoot;
    this.recyclerViewBearTypes = recyclerViewBearTypes;
    this.recyclerViewEmission = recyclerViewEmission;
    this.recyclerViewLength = recyclerViewLength;
    this.recyclerViewSuitSource = recyclerViewSuitSource;
    this.recyclerViewTankFunc = recyclerViewTankFunc;
    this.recyclerViewVolume = recyclerViewVolume;
    this.rlVolume = rlVolume;
    this.scrollView = scrollView;
    this.tvCarNumber = tvCarNumber;
    this.tvSuitSource = tvSuitSource;
    this.tvSure = tvSure;
    this.tvTankFunc = tvTankFunc;
    this.tvTitle = tvTitle;
    this.vehicleTank = vehicleTank;
    this.vehicleUnTank = vehicleUnTank;
  }

  /**
   * Declared here without a body. Storing the host and scheduling a rebind is up to the subclass.
   */
  public abstract void setHost(@Nullable AddCtrlVehicleFragment host);

  @Nullable
  public AddCtrlVehicleFragment getHost() {
    return mHost;
  }

  /**
   * Uses the default component. When attachToRoot is true, the new hierarchy is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentAddCtrlVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with a caller-supplied component.
   */
  @NonNull
  @Deprecated
  public static FragmentAddCtrlVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCtrlVehicleBinding>inflateInternal(inflater, R.layout.fragment_add_ctrl_vehicle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAddCtrlVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCtrlVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCtrlVehicleBinding>inflateInternal(inflater, R.layout.fragment_add_ctrl_vehicle, null, false, component);
  }

  /**
   * For a view inflated from fragment_add_ctrl_vehicle. The returned binding is cast to this type,
   * so a view from another layout does not fit.
   */
  public static FragmentAddCtrlVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCtrlVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddCtrlVehicleBinding)bind(component, view, R.layout.fragment_add_ctrl_vehicle);
  }
}
