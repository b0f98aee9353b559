/*
 * Gives typed access to nine views of the fragment_pick_dict layout, among them an
 * AutoCompleteTextView and a RecyclerView, and holds the PickDictDialogFragment host the layout
 * reads. The inflate overloads create the layout through ViewDataBinding.inflateInternal, with or
 * without a parent. The bind overloads attach to a view that already holds the layout. The
 * concrete subclass supplies the views to the constructor and implements setHost, which fills
 * mHost for getHost.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.widget.PickDictDialogFragment;

/**
 * Holds typed references to the views of the fragment_pick_dict layout; the concrete subclass fills
 * them from the mapped view array.
 */
public abstract class FragmentPickDictBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final AutoCompleteTextView etOther;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as the androidx RecyclerView, so the view in the layout for this id has to be that
   * class or the subclass cast fails.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMultiFlag;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The single layout variable, null until setHost is called.
   */
  @Bindable
  protected PickDictDialogFragment mHost;

  /**
   * Views come in field order; the subclass passes them from its bindings array.
   */
  protected FragmentPickDictBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCancel, TextView btSure, AutoCompleteTextView etOther, FrameLayout flTitle,
      ImageView ivClose, RecyclerView recyclerView, TextView tvMultiFlag, TextView tvSubTitle,
      TextView tvTitle) {
    // The subclass passes 0 observed fields, since its bindings depend only on the host.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.etOther = etOther;
    this.flTitle = flTitle;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvMultiFlag = tvMultiFlag;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass records the host, marks it dirty and requests a rebind; the click listeners
   * follow on the next pass.
   */
  public abstract void setHost(@Nullable PickDictDialogFragment Host);

  @Nullable
  public PickDictDialogFragment getHost() {
    return mHost;
  }

  @NonNull
  public static FragmentPickDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the parent and attach flag unchanged; with attachToRoot false, the parent only
    // supplies the root's layout parameters.
    return ViewDataBinding.<FragmentPickDictBinding>inflateInternal(inflater, R.layout.fragment_pick_dict, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickDictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, which leaves placement of the root to the caller.
    return ViewDataBinding.<FragmentPickDictBinding>inflateInternal(inflater, R.layout.fragment_pick_dict, null, false, component);
  }

  public static FragmentPickDictBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickDictBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast; the view is expected to be the
    // root of fragment_pick_dict.
    return (FragmentPickDictBinding)bind(component, view, R.layout.fragment_pick_dict);
  }
}
