/*
 * Declares the typed view fields and the PickCityDialog host slot for the dialog_pick_city_name
 * layout, plus static factories that inflate or bind that layout. The constructor only stores
 * views that its subclass has already located, and setHost is left to that subclass, which wires
 * the host into click listeners. The inflate overloads without a component argument delegate to
 * the deprecated ones using DataBindingUtil's default component. All the inflate overloads pass
 * the same layout resource to inflateInternal.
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

import com.talravan.transport.driverl.core.widget.BottomSheetRecyclerView;
import com.talravan.transport.driverl.core.widget.MediumBoldTextView;
import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.widget.PickCityDialog;

public abstract class DialogPickCityNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSure;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProvince;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final BottomSheetRecyclerView recyclerViewAddress;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * Declared as BottomSheetRecyclerView, unlike the plain RecyclerView history and selected lists,
   * so the subclass cast for this slot must use that type.
   */
  @NonNull
  public final BottomSheetRecyclerView recyclerViewSearch;

  @NonNull
  public final RecyclerView recyclerViewSelected;

  @NonNull
  public final MediumBoldTextView tvArea;

  @NonNull
  public final TextView tvBackUp;

  @NonNull
  public final MediumBoldTextView tvCity;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvMaxHint;

  @NonNull
  public final MediumBoldTextView tvProvince;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtTag1;

  @NonNull
  public final View vFocus;

  @Bindable
  protected PickCityDialog mHost;

  /**
   * Parameters come in alphabetical field order, and the subclass must pass its located views in
   * exactly this order; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected DialogPickCityNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btSure, EditText etSearch, FrameLayout flInput, ImageView ivCity, ImageView ivClose,
      ImageView ivProvince, LinearLayout llContent, LinearLayout llHistory, LinearLayout llNormal,
      BottomSheetRecyclerView recyclerViewAddress, RecyclerView recyclerViewHistory,
      BottomSheetRecyclerView recyclerViewSearch, RecyclerView recyclerViewSelected,
      MediumBoldTextView tvArea, TextView tvBackUp, MediumBoldTextView tvCity, TextView tvClear,
      TextView tvMaxHint, MediumBoldTextView tvProvince, TextView tvTitle, TextView txtTag1,
      View vFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSure = btSure;
    this.etSearch = etSearch;
    this.flInput = flInput;
    this.ivCity = ivCity;
    this.ivClose = ivClose;
    this.ivProvince = ivProvince;
    this.llContent = llContent;
    this.llHistory = llHistory;
    this.llNormal = llNormal;
    this.recyclerViewAddress = recyclerViewAddress;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewSearch = recyclerViewSearch;
    this.recyclerViewSelected = recyclerViewSelected;
    this.tvArea = tvArea;
    this.tvBackUp = tvBackUp;
    this.tvCity = tvCity;
    this.tvClear = tvClear;
    this.tvMaxHint = tvMaxHint;
    this.tvProvince = tvProvince;
    this.tvTitle = tvTitle;
    this.txtTag1 = txtTag1;
    this.vFocus = vFocus;
  }

  @Nullable
  public PickCityDialog getHost() {
    // Null until a host has been set.
    return mHost;
  }

  /**
   * Implementations must also mark the binding dirty and request a rebind so that click listeners
   * follow the new host; a null host leaves the views without listeners.
   */
  public abstract void setHost(@Nullable PickCityDialog Host);

  @NonNull
  public static DialogPickCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the inflated view is added to it only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPickCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogPickCityNameBinding>inflateInternal(inflater, R.layout.dialog_pick_city_name, parent, attachToParent, component);
  }

  @NonNull
  public static DialogPickCityNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached from any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPickCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPickCityNameBinding>inflateInternal(inflater, R.layout.dialog_pick_city_name, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static DialogPickCityNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPickCityNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_pick_city_name.
    return (DialogPickCityNameBinding)bind(component, view, R.layout.dialog_pick_city_name);
  }
}
