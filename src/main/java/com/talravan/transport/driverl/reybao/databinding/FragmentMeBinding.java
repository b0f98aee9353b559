/*
 * Typed handle for the fragment_me layout: one final field per view the layout exposes, plus a
 * bindable MeFragment host that the concrete subclass turns into click listeners. Callers get an
 * instance through the static inflate or bind methods, which pass the layout id to ViewDataBinding
 * and return the subclass it builds. The constructor only stores the views it is handed, so view
 * lookup and listener wiring happen in the subclass. Clicks do nothing until a non-null host is
 * set and a rebind has run.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.main.MeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.linwg.org.lib.LCardView;

public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a reference read from this
   * binding stays the same for its whole life; the constructor does not check its arguments
   * against the NonNull marks.
   */
  @NonNull
  public final LCardView cardAddVehicle;

  @NonNull
  public final LCardView cardMissDriverLic;

  @NonNull
  public final LCardView cardMissId;

  @NonNull
  public final LCardView cardMissWorkLic;

  @NonNull
  public final LCardView cardNewFlag;

  @NonNull
  public final LCardView cardVehicle;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final LinearLayout llDriverLic;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPayee;

  @NonNull
  public final LinearLayout llWorkLic;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDriverLic;

  @NonNull
  public final TextView tvEmptyVehicle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMoreVehicle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayee;

  @NonNull
  public final TextView tvVehicleDesc;

  @NonNull
  public final TextView tvVehicleNum;

  @NonNull
  public final TextView tvWorkLic;

  @NonNull
  public final View vTop;

  /**
   * Last value passed to setHost, read by the subclass each time it rebinds; being Bindable lets
   * notifyPropertyChanged report changes to it.
   */
  @Bindable
  protected MeFragment mHost;

  /**
   * Views arrive already located, in parameter order, and the component, root and observable-field
   * count go straight to ViewDataBinding; several neighbours share a type (six LCardViews, ten
   * TextViews), so swapped arguments would still compile and land in the wrong field.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LCardView cardAddVehicle, LCardView cardMissDriverLic, LCardView cardMissId,
      LCardView cardMissWorkLic, LCardView cardNewFlag, LCardView cardVehicle, FrameLayout flTitle,
      ImageView ivHead, ImageView ivSetting, ImageView ivVehicle, LinearLayout llDriverLic,
      LinearLayout llId, LinearLayout llInfo, LinearLayout llPayee, LinearLayout llWorkLic,
      SmartRefreshLayout refreshLayout, TextView tvCompany, TextView tvDriverLic,
      TextView tvEmptyVehicle, TextView tvId, TextView tvMoreVehicle, TextView tvName,
      TextView tvPayee, TextView tvVehicleDesc, TextView tvVehicleNum, TextView tvWorkLic,
      View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAddVehicle = cardAddVehicle;
    this.cardMissDriverLic = cardMissDriverLic;
    this.cardMissId = cardMissId;
    this.cardMissWorkLic = cardMissWorkLic;
    this.cardNewFlag = cardNewFlag;
    this.cardVehicle = cardVehicle;
    this.flTitle = flTitle;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.ivVehicle = ivVehicle;
    this.llDriverLic = llDriverLic;
    this.llId = llId;
    this.llInfo = llInfo;
    this.llPayee = llPayee;
    this.llWorkLic = llWorkLic;
    this.refreshLayout = refreshLayout;
    this.tvCompany = tvCompany;
    this.tvDriverLic = tvDriverLic;
    this.tvEmptyVehicle = tvEmptyVehicle;
    this.tvId = tvId;
    this.tvMoreVehicle = tvMoreVehicle;
    this.tvName = tvName;
    this.tvPayee = tvPayee;
    this.tvVehicleDesc = tvVehicleDesc;
    this.tvVehicleNum = tvVehicleNum;
    this.tvWorkLic = tvWorkLic;
    this.vTop = vTop;
  }

  /**
   * The subclass stores the host and schedules a rebind; passing null clears the click listeners
   * on that rebind.
   */
  public abstract void setHost(@Nullable MeFragment Host);

  /**
   * Returns null until setHost has been called with a value.
   */
  @Nullable
  public MeFragment getHost() {
    return mHost;
  }

  /**
   * Uses the default binding component and forwards to the four-argument form.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_me through ViewDataBinding.inflateInternal; as with LayoutInflater, the
   * parent is used only for layout parameters unless attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Parentless inflate with the default component.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false mean the returned root is detached and gets no layout
   * parameters from a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, using the default component.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the tree was inflated from fragment_me; the layout id is what ViewDataBinding
   * uses to choose the binding class.
   */
  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
