/*
 * Typed handle for the fragment_org_search layout: seven final view fields plus a bindable
 * OrgSearchSheet host. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds the concrete subclass. The constructor only stores the views it is handed, in
 * parameter order, and setHost is left to the subclass, which turns the host into click listeners.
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

import com.talravan.transport.driverl.core.widget.MediumBoldTextView;
import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.widget.OrgSearchSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOrgSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MediumBoldTextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last host passed to setHost, read by the subclass when it rebinds click listeners.
   */
  @Bindable
  protected OrgSearchSheet mHost;

  /**
   * ivClear and ivClose share a type, so parameter order alone decides which view lands in which
   * field.
   */
  protected FragmentOrgSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivClear, ImageView ivClose, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, MediumBoldTextView tvSearch, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the host and schedules a rebind; null removes the click listeners.
   */
  public abstract void setHost(@Nullable OrgSearchSheet Host);

  @Nullable
  public OrgSearchSheet getHost() {
    return mHost;
  }

  /**
   * Uses the default binding component and forwards to the four-argument form.
   */
  @NonNull
  public static FragmentOrgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under the given parent, attaching the result only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentOrgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrgSearchBinding>inflateInternal(inflater, R.layout.fragment_org_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and no attachment: the root comes back detached.
   */
  @NonNull
  @Deprecated
  public static FragmentOrgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrgSearchBinding>inflateInternal(inflater, R.layout.fragment_org_search, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_org_search.
   */
  public static FragmentOrgSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the tree belongs to fragment_org_search.
   */
  @Deprecated
  public static FragmentOrgSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrgSearchBinding)bind(component, view, R.layout.fragment_org_search);
  }
}
