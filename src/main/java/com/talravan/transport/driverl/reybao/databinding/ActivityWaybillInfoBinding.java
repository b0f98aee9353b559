/*
 * Gives typed access to the views of the waybill detail screen, R.layout.activity_waybill_info, so
 * the screen's code can fill and wire them without looking views up by id. An instance is obtained
 * only through the static inflate or bind methods, and each of them reaches ViewDataBinding with
 * that one layout id. Each view reference is final and set once in the protected constructor, so
 * it stays fixed for the binding's life. The mutable state is the bindable host, a
 * WaybillInfoActivity that layout expressions can read; callers obtain the binding first and then
 * hand it the host through setHost.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.core.widget.MediumBoldTextView;
import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.waybill.WaybillInfoActivity;
import com.talravan.transport.driverl.reybao.widget.TitleBar;

import www.linwg.org.lib.LCardView;

/**
 * Abstract because setHost has no body here, so a concrete subclass of this type must supply it;
 * the public fields and the static factories are shared by that subclass.
 */
public abstract class ActivityWaybillInfoBinding extends ViewDataBinding {

  /**
   * The six Barrier fields are constraint helpers; they show no content and only give sibling
   * views an edge to align against.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier barrierThree;

  /**
   * The four ConstraintLayout fields are containers for the vehicle, fee, goods and protocol
   * sections; hiding one hides every child view inside it together.
   */
  @NonNull
  public final ConstraintLayout clCarInfo;

  @NonNull
  public final ConstraintLayout clFeeInfo;

  @NonNull
  public final ConstraintLayout clGoodsInfo;

  @NonNull
  public final ConstraintLayout clProtocol;

  @NonNull
  public final ImageView ivTimeIcon;

  /**
   * Container for the bottom action views; tvConfirmTake is declared separately, so it can be
   * reached without going through this layout.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llViewLine;

  /**
   * Holds the scrolling body of the screen, so anything that must scroll with the details belongs
   * inside this view and not beside it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The value and label fields come mostly in pairs, a plain TextView for the caption such as
   * tvArriveTimeLabel next to a MediumBoldTextView for the value such as tvArriveTime, so text
   * updates go to the value field while the label keeps its static text.
   */
  @NonNull
  public final MediumBoldTextView tvArriveTime;

  @NonNull
  public final TextView tvArriveTimeLabel;

  @NonNull
  public final TextView tvConfirmTake;

  @NonNull
  public final MediumBoldTextView tvConnectPhone;

  @NonNull
  public final TextView tvConnectPhoneLabel;

  @NonNull
  public final MediumBoldTextView tvDistance;

  @NonNull
  public final MediumBoldTextView tvDriver;

  @NonNull
  public final TextView tvDriverLabel;

  @NonNull
  public final MediumBoldTextView tvDriverPhone;

  @NonNull
  public final TextView tvDriverPhoneLabel;

  @NonNull
  public final MediumBoldTextView tvEndAddress;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final MediumBoldTextView tvEscort;

  @NonNull
  public final TextView tvEscortLabel;

  @NonNull
  public final MediumBoldTextView tvEscortPhone;

  @NonNull
  public final TextView tvEscortPhoneLabel;

  @NonNull
  public final TextView tvFeeInfo;

  @NonNull
  public final TextView tvFeeInfoLabel;

  @NonNull
  public final MediumBoldTextView tvFromLoadDistance;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNameLabel;

  @NonNull
  public final TextView tvGoodsRemark;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvGoodsTypeLabel;

  @NonNull
  public final TextView tvGoodsWeight;

  @NonNull
  public final TextView tvGoodsWeightLabel;

  /**
   * Despite its tv prefix this field, like tvUnload, is typed as an LCardView from an outside
   * library, not a TextView, so setText cannot be called on it directly.
   */
  @NonNull
  public final LCardView tvLoad;

  @NonNull
  public final TextView tvLoadTime;

  @NonNull
  public final MediumBoldTextView tvOrderInfoLabel;

  @NonNull
  public final MediumBoldTextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoLabel;

  /**
   * A plain TextView whose text is set at run time; it is not paired with a label field the way
   * most other values are.
   */
  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final MediumBoldTextView tvProtocolLabel;

  @NonNull
  public final TextView tvProtocolName;

  @NonNull
  public final MediumBoldTextView tvProtocolStatus;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvRouteInfoLabel;

  @NonNull
  public final TextView tvSendCompanyLabel;

  @NonNull
  public final MediumBoldTextView tvSendTime;

  @NonNull
  public final TextView tvSendTimeLabel;

  @NonNull
  public final MediumBoldTextView tvSender;

  @NonNull
  public final MediumBoldTextView tvSenderCompany;

  @NonNull
  public final TextView tvSenderLabel;

  @NonNull
  public final MediumBoldTextView tvSenderPhone;

  @NonNull
  public final TextView tvSenderPhoneLabel;

  @NonNull
  public final MediumBoldTextView tvShipperInfoLabel;

  @NonNull
  public final MediumBoldTextView tvShipperName;

  @NonNull
  public final TextView tvShipperNameLabel;

  @NonNull
  public final MediumBoldTextView tvShipperTime;

  @NonNull
  public final MediumBoldTextView tvStartAddress;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final MediumBoldTextView tvStartSign;

  @NonNull
  public final MediumBoldTextView tvTaker;

  @NonNull
  public final MediumBoldTextView tvTakerCompany;

  @NonNull
  public final TextView tvTakerCompanyLabel;

  @NonNull
  public final TextView tvTakerLabel;

  @NonNull
  public final MediumBoldTextView tvTakerPhone;

  @NonNull
  public final TextView tvTakerPhoneLabel;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTransFee;

  @NonNull
  public final TextView tvTransport;

  /**
   * Typed as an LCardView like tvLoad, so code that treats the tv fields as text views must skip
   * it.
   */
  @NonNull
  public final LCardView tvUnload;

  @NonNull
  public final MediumBoldTextView tvVehicle;

  @NonNull
  public final MediumBoldTextView tvVehicleCompany;

  @NonNull
  public final TextView tvVehicleCompanyLabel;

  @NonNull
  public final MediumBoldTextView tvVehicleInfoLabel;

  @NonNull
  public final TextView tvVehicleLabel;

  /**
   * vHeaderBg and vStatusBar are plain Views; only their size, visibility or background can be
   * changed, since they hold no text.
   */
  @NonNull
  public final View vHeaderBg;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected WaybillInfoActivity mHost;

  /**
   * The first three arguments go to ViewDataBinding, with _localFieldCount giving how many
   * observable local fields it must track. Every later argument must follow the field order
   * exactly, because each is matched to its field by position alone.
   */
  protected ActivityWaybillInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, Barrier barrier2, Barrier barrier3, Barrier barrierEnd,
      Barrier barrierStart, Barrier barrierThree, ConstraintLayout clCarInfo,
      ConstraintLayout clFeeInfo, ConstraintLayout clGoodsInfo, ConstraintLayout clProtocol,
      ImageView ivTimeIcon, LinearLayout llButton, LinearLayout llViewLine,
      NestedScrollView scrollView, TitleBar titleBar, MediumBoldTextView tvArriveTime,
      TextView tvArriveTimeLabel, TextView tvConfirmTake, MediumBoldTextView tvConnectPhone,
      TextView tvConnectPhoneLabel, MediumBoldTextView tvDistance, MediumBoldTextView tvDriver,
      TextView tvDriverLabel, MediumBoldTextView tvDriverPhone, TextView tvDriverPhoneLabel,
      MediumBoldTextView tvEndAddress, TextView tvEndCity, MediumBoldTextView tvEscort,
      TextView tvEscortLabel, MediumBoldTextView tvEscortPhone, TextView tvEscortPhoneLabel,
      TextView tvFeeInfo, TextView tvFeeInfoLabel, MediumBoldTextView tvFromLoadDistance,
      TextView tvGoodsInfo, TextView tvGoodsName, TextView tvGoodsNameLabel,
      TextView tvGoodsRemark, TextView tvGoodsType, TextView tvGoodsTypeLabel,
      TextView tvGoodsWeight, TextView tvGoodsWeightLabel, LCardView tvLoad, TextView tvLoadTime,
      MediumBoldTextView tvOrderInfoLabel, MediumBoldTextView tvOrderNo, TextView tvOrderNoLabel,
      TextView tvOrderStatus, MediumBoldTextView tvProtocolLabel, TextView tvProtocolName,
      MediumBoldTextView tvProtocolStatus, TextView tvRemarkLabel, TextView tvRouteInfoLabel,
      TextView tvSendCompanyLabel, MediumBoldTextView tvSendTime, TextView tvSendTimeLabel,
      MediumBoldTextView tvSender, MediumBoldTextView tvSenderCompany, TextView tvSenderLabel,
      MediumBoldTextView tvSenderPhone, TextView tvSenderPhoneLabel,
      MediumBoldTextView tvShipperInfoLabel, MediumBoldTextView tvShipperName,
      TextView tvShipperNameLabel, MediumBoldTextView tvShipperTime,
      MediumBoldTextView tvStartAddress, TextView tvStartCity, MediumBoldTextView tvStartSign,
      MediumBoldTextView tvTaker, MediumBoldTextView tvTakerCompany,
      TextView tvTakerCompanyLabel, TextView tvTakerLabel, MediumBoldTextView tvTakerPhone,
      TextView tvTakerPhoneLabel, TextView tvTimeLabel, TextView tvTransFee, TextView tvTransport,
      LCardView tvUnload, MediumBoldTextView tvVehicle, MediumBoldTextView tvVehicleCompany,
      TextView tvVehicleCompanyLabel, MediumBoldTextView tvVehicleInfoLabel,
      TextView tvVehicleLabel, View vHeaderBg, View vStatusBar) {
    // The superclass must be set up first, since it records the root view and binding component
    // that the inflate and bind paths rely on.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks, so the @NonNull marks on the fields hold only if the
    // caller passes real views.
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.barrierThree = barrierThree;
    this.clCarInfo = clCarInfo;
    this.clFeeInfo = clFeeInfo;
    this.clGoodsInfo = clGoodsInfo;
    this.clProtocol = clProtocol;
    this.ivTimeIcon = ivTimeIcon;
    this.llButton = llButton;
    this.llViewLine = llViewLine;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvArriveTime = tvArriveTime;
    this.tvArriveTimeLabel = tvArriveTimeLabel;
    this.tvConfirmTake = tvConfirmTake;
    this.tvConnectPhone = tvConnectPhone;
    this.tvConnectPhoneLabel = tvConnectPhoneLabel;
    this.tvDistance = tvDistance;
    this.tvDriver = tvDriver;
    this.tvDriverLabel = tvDriverLabel;
    this.tvDriverPhone = tvDriverPhone;
    this.tvDriverPhoneLabel = tvDriverPhoneLabel;
    this.tvEndAddress = tvEndAddress;
    this.tvEndCity = tvEndCity;
    this.tvEscort = tvEscort;
    this.tvEscortLabel = tvEscortLabel;
    this.tvEscortPhone = tvEscortPhone;
    this.tvEscortPhoneLabel = tvEscortPhoneLabel;
    this.tvFeeInfo = tvFeeInfo;
    this.tvFeeInfoLabel = tvFeeInfoLabel;
    this.tvFromLoadDistance = tvFromLoadDistance;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNameLabel = tvGoodsNameLabel;
    this.tvGoodsRemark = tvGoodsRemark;
    this.tvGoodsType = tvGoodsType;
    this.tvGoodsTypeLabel = tvGoodsTypeLabel;
    this.tvGoodsWeight = tvGoodsWeight;
    this.tvGoodsWeightLabel = tvGoodsWeightLabel;
    this.tvLoad = tvLoad;
    this.tvLoadTime = tvLoadTime;
    this.tvOrderInfoLabel = tvOrderInfoLabel;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoLabel = tvOrderNoLabel;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProtocolLabel = tvProtocolLabel;
    this.tvProtocolName = tvProtocolName;
    this.tvProtocolStatus = tvProtocolStatus;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRouteInfoLabel = tvRouteInfoLabel;
    this.tvSendCompanyLabel = tvSendCompanyLabel;
    this.tvSendTime = tvSendTime;
    this.tvSendTimeLabel = tvSendTimeLabel;
    this.tvSender = tvSender;
    this.tvSenderCompany = tvSenderCompany;
    this.tvSenderLabel = tvSenderLabel;
    this.tvSenderPhone = tvSenderPhone;
    this.tvSenderPhoneLabel = tvSenderPhoneLabel;
    this.tvShipperInfoLabel = tvShipperInfoLabel;
    this.tvShipperName = tvShipperName;
    this.tvShipperNameLabel = tvShipperNameLabel;
    this.tvShipperTime = tvShipperTime;
    this.tvStartAddress = tvStartAddress;
    this.tvStartCity = tvStartCity;
    this.tvStartSign = tvStartSign;
    this.tvTaker = tvTaker;
    this.tvTakerCompany = tvTakerCompany;
    this.tvTakerCompanyLabel = tvTakerCompanyLabel;
    this.tvTakerLabel = tvTakerLabel;
    this.tvTakerPhone = tvTakerPhone;
    this.tvTakerPhoneLabel = tvTakerPhoneLabel;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTransFee = tvTransFee;
    this.tvTransport = tvTransport;
    this.tvUnload = tvUnload;
    this.tvVehicle = tvVehicle;
    this.tvVehicleCompany = tvVehicleCompany;
    this.tvVehicleCompanyLabel = tvVehicleCompanyLabel;
    this.tvVehicleInfoLabel = tvVehicleInfoLabel;
    this.tvVehicleLabel = tvVehicleLabel;
    this.vHeaderBg = vHeaderBg;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Abstract, so what a call does, such as storing the host in mHost and scheduling a rebind, is
   * left to the concrete subclass; the parameter is nullable, so clearing the host is allowed.
   */
  public abstract void setHost(@Nullable WaybillInfoActivity Host);

  /**
   * Returns whatever was last stored in mHost, null before any setHost call or after
   * setHost(null).
   */
  @Nullable
  public WaybillInfoActivity getHost() {
    return mHost;
  }

  /**
   * Inflates the screen under an optional parent, using the process-wide default binding
   * component, which is null unless DataBindingUtil.setDefaultComponent was called earlier.
   */
  @NonNull
  public static ActivityWaybillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the component-free and component-taking paths
    // share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated because it takes an explicit component; new callers should use the
   * three-argument form, which fills in the default.
   */
  @Deprecated
  @NonNull
  public static ActivityWaybillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and builds the binding for it; with attachToRoot
    // false the parent only supplies layout parameters and the new root is not added to it.
    return ViewDataBinding.<ActivityWaybillInfoBinding>inflateInternal(inflater, R.layout.activity_waybill_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and the caller must
   * place binding.getRoot(), for example as an activity's content view.
   */
  @NonNull
  public static ActivityWaybillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the deprecated two-argument overload, so both no-parent
    // paths end in the same inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for the same reason as the other component-taking overload; it behaves like
   * inflate(inflater) but with a component the caller chooses.
   */
  @Deprecated
  @NonNull
  public static ActivityWaybillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, the same as inflating with no parent, so no
    // container can be given on this path.
    return ViewDataBinding.<ActivityWaybillInfoBinding>inflateInternal(inflater, R.layout.activity_waybill_info, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one;
   * it uses the default component like the inflate overloads.
   */
  public static ActivityWaybillInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(android.view.View)} and do DataBinding after calling it. For
   * example:
   * <pre><code>ActivityMainBinding binding = ActivityMainBinding.bind(viewRoot);
   *             binding.executePendingBindings();</code></pre>
   */
  @Deprecated
  public static ActivityWaybillInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the inherited static bind with the fixed layout id and casts the result, so the
    // view passed in must be the root of an activity_waybill_info tree for the cast to yield this
    // type.
    return (ActivityWaybillInfoBinding)bind(component, view, R.layout.activity_waybill_info);
  }
}
