/*
 * Abstract binding for the dialog_fragment_pick_tmap layout that holds a PickMapDialogFragment
 * host and three text views. Its static inflate and bind helpers resolve the layout through
 * ViewDataBinding and cast the result to this type; overloads without a component use
 * DataBindingUtil's default one.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.app.PickMapDialogFragment;

/**
 * DialogFragmentPickTmapBindingImpl supplies the views through the protected constructor, and they
 * stay fixed for the life of the binding.
 */
public abstract class DialogFragmentPickTmapBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected PickMapDialogFragment mHost;

    // views
    @NonNull
    public final com.talravan.transport.driverl.core.widget.MediumBoldTextView tvBaiduName;
    /**
     * Assigned, like the other view fields, only by the protected constructor.
     */
    @NonNull
    public final com.talravan.transport.driverl.core.widget.MediumBoldTextView tvCancel;
    @NonNull
    public final com.talravan.transport.driverl.core.widget.MediumBoldTextView tvGaoDe;

    // methods
    public abstract void setHost(@Nullable PickMapDialogFragment host);

    /**
     * Returns whatever setHost last stored, or null before any call.
     */
    public  PickMapDialogFragment getHost() {
        return this.mHost;
    }

    // databinding
    protected DialogFragmentPickTmapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.talravan.transport.driverl.core.widget.MediumBoldTextView tvBaiduName
        , com.talravan.transport.driverl.core.widget.MediumBoldTextView tvCancel
        , com.talravan.transport.driverl.core.widget.MediumBoldTextView tvGaoDe
    ) {
        // _localFieldCount is the number of observed fields; DialogFragmentPickTmapBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBaiduName = tvBaiduName;
        this.tvCancel = tvCancel;
        this.tvGaoDe = tvGaoDe;
    }
    // inflate
    @NonNull
    public static DialogFragmentPickTmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentPickTmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters and, when attachToRoot is true, also receives the
        // inflated view.
        return (DialogFragmentPickTmapBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_pick_tmap, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogFragmentPickTmapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentPickTmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root view is detached.
        return (DialogFragmentPickTmapBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_pick_tmap, null, false, bindingComponent);
    }
    @NonNull
    public static DialogFragmentPickTmapBinding bind(@NonNull View view) {
        // Uses the default component and defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentPickTmapBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds a view that is already inflated; the cast assumes that the view came from this
        // layout.
        return (DialogFragmentPickTmapBinding)bind(bindingComponent, view, R.layout.dialog_fragment_pick_tmap);
    }
  }
