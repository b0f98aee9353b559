/*
 * Gives typed access to the six views of the fragment_personal layout and holds the
 * PersonalFragment the layout uses as its host. The static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that already
 * holds it. Both return an instance of the concrete subclass. That subclass passes the views into
 * the constructor and implements setHost, which writes mHost, the field getHost returns.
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

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.main.PersonalFragment;

/**
 * Holds typed references to the views of the fragment_personal layout; the concrete subclass fills
 * them from the mapped view array.
 */
public abstract class FragmentPersonalBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSure;

  /**
   * The single layout variable, null until setHost is called.
   */
  @Bindable
  protected PersonalFragment mHost;

  /**
   * Views come in field order; the subclass passes them from its bindings array.
   */
  protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCompanyName, EditText etName, ImageView ivCamera, ImageView ivPhoto,
      TextView tvPhone, TextView tvSure) {
    // The count of observed fields goes to ViewDataBinding; the subclass passes 0, which matches
    // an onFieldChange that never reports a change.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCompanyName = etCompanyName;
    this.etName = etName;
    this.ivCamera = ivCamera;
    this.ivPhoto = ivPhoto;
    this.tvPhone = tvPhone;
    this.tvSure = tvSure;
  }

  /**
   * The subclass stores the host in mHost, flags it dirty and requests a rebind, so the click
   * listeners change on the next binding pass rather than at once.
   */
  public abstract void setHost(@Nullable PersonalFragment Host);

  @Nullable
  public PersonalFragment getHost() {
    return mHost;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, null, false, component);
  }

  public static FragmentPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the view given should be the
    // root of a fragment_personal layout.
    return (FragmentPersonalBinding)bind(component, view, R.layout.fragment_personal);
  }
}
