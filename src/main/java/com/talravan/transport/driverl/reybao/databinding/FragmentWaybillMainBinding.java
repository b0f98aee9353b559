/*
 * Declares the typed binding for the fragment_waybill_main layout: four view fields, a host
 * variable read by getHost, and static inflate and bind factories. Each factory hands the layout
 * id to ViewDataBinding, which builds the concrete binding for that layout. The overloads without
 * a component pass DataBindingUtil's default component. The host only takes effect once a subclass
 * implements setHost and runs its bindings.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.waybill.WaybillMainFragment;

/**
 * Holds typed references to the views of the fragment_waybill_main layout; the concrete subclass fills
 * them from the mapped view array.
 */
public abstract class FragmentWaybillMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTransit;

  /**
   * The single layout variable, null until setHost is called.
   */
  @Bindable
  protected WaybillMainFragment mHost;

  /**
   * Views come in field order; the subclass passes them from its bindings array.
   */
  protected FragmentWaybillMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, HorizontalScrollView scrollView, TextView tvAll, TextView tvTransit) {
    // The view fields are final, so they are set here once and point at the same views for the
    // binding's whole lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.scrollView = scrollView;
    this.tvAll = tvAll;
    this.tvTransit = tvTransit;
  }

  /**
   * This is abstract so the subclass can mark the host dirty and schedule a rebind; assigning
   * mHost alone would not update any view.
   */
  public abstract void setHost(@Nullable WaybillMainFragment Host);

  @Nullable
  public WaybillMainFragment getHost() {
    return mHost;
  }

  @NonNull
  public static FragmentWaybillMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaybillMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaybillMainBinding>inflateInternal(inflater, R.layout.fragment_waybill_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaybillMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaybillMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentWaybillMainBinding>inflateInternal(inflater, R.layout.fragment_waybill_main, null, false, component);
  }

  public static FragmentWaybillMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaybillMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for the view, and the cast expects that
    // binding to be this layout's.
    return (FragmentWaybillMainBinding)bind(component, view, R.layout.fragment_waybill_main);
  }
}
