/*
 * Abstract binding for the dialog_pick_address layout that declares a PickAddressUtil2 host and
 * public final references to the layout's views, each assigned once by the protected constructor
 * in parameter order. Its static inflate and bind helpers resolve the layout through
 * ViewDataBinding and cast the result to this type, and the overloads without a component use
 * DataBindingUtil's default one. setHost is abstract, so storing the host and any rebinding take
 * place in a subclass.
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
import com.talravan.transport.driverl.reybao.widget.PickAddressUtil2;

public abstract class DialogPickAddressBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.talravan.transport.driverl.reybao.widget.PickAddressUtil2 mHost;

    // views
    @NonNull
    public final android.widget.TextView btCancel;
    @NonNull
    public final android.widget.TextView btSure;
    @NonNull
    public final android.widget.EditText etSearch;
    /**
     * The only editable text field; the other text fields are TextView or MediumBoldTextView.
     */
    @NonNull
    public final android.widget.FrameLayout flInput;
    @NonNull
    public final android.widget.ImageView imgCity;
    @NonNull
    public final android.widget.ImageView imgProvince;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llHistory;
    @NonNull
    public final android.widget.LinearLayout llNormal;
    @NonNull
    public final android.widget.LinearLayout llOptions;
    @NonNull
    public final android.widget.LinearLayout llProgress;
    @NonNull
    public final android.widget.TextView message;
    /**
     * Uses the core BottomSheetRecyclerView type, while recyclerViewSearch and
     * recyclerViewSelected are plain RecyclerView.
     */
    @NonNull
    public final com.talravan.transport.driverl.core.widget.BottomSheetRecyclerView recyclerViewAddress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewSelected;
    /**
     * An ImageView despite sitting among the layout's other progress-area views; only ImageView
     * methods are available without a cast.
     */
    @NonNull
    public final android.widget.ImageView spinnerImageView;
    @NonNull
    public final com.talravan.transport.driverl.core.widget.MediumBoldTextView tvArea;
    @NonNull
    public final android.widget.TextView tvBackUp;
    @NonNull
    public final com.talravan.transport.driverl.core.widget.MediumBoldTextView tvCity;
    @NonNull
    public final android.widget.TextView tvClear;
    @NonNull
    public final com.talravan.transport.driverl.core.widget.MediumBoldTextView tvProvince;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView txtTag1;
    /**
     * vFocus and vMid are typed as plain View, so only View methods are available on them without
     * a cast.
     */
    @NonNull
    public final android.view.View vFocus;
    @NonNull
    public final android.view.View vMid;

    // methods
    public abstract void setHost(@Nullable PickAddressUtil2 host);

    /**
     * Reads mHost directly; it stays null until something assigns the field.
     */
    public  PickAddressUtil2 getHost() {
        return this.mHost;
    }

    // databinding
    protected DialogPickAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btCancel
        , android.widget.TextView btSure
        , android.widget.EditText etSearch
        , android.widget.FrameLayout flInput
        , android.widget.ImageView imgCity
        , android.widget.ImageView imgProvince
        , android.widget.ImageView ivClose
        , android.widget.LinearLayout llContent
        , android.widget.LinearLayout llHistory
        , android.widget.LinearLayout llNormal
        , android.widget.LinearLayout llOptions
        , android.widget.LinearLayout llProgress
        , android.widget.TextView message
        , com.talravan.transport.driverl.core.widget.BottomSheetRecyclerView recyclerViewAddress
        , androidx.recyclerview.widget.RecyclerView recyclerViewSearch
        , androidx.recyclerview.widget.RecyclerView recyclerViewSelected
        , android.widget.ImageView spinnerImageView
        , com.talravan.transport.driverl.core.widget.MediumBoldTextView tvArea
        , android.widget.TextView tvBackUp
        , com.talravan.transport.driverl.core.widget.MediumBoldTextView tvCity
        , android.widget.TextView tvClear
        , com.talravan.transport.driverl.core.widget.MediumBoldTextView tvProvince
        , android.widget.TextView tvTitle
        , android.widget.TextView txtTag1
        , android.view.View vFocus
        , android.view.View vMid
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow parameter order, which here is also alphabetical field order; a
        // subclass passes views by position, so swapping two arguments of the same type would
        // compile but put views in the wrong fields.
        this.btCancel = btCancel;
        this.btSure = btSure;
        this.etSearch = etSearch;
        this.flInput = flInput;
        this.imgCity = imgCity;
        this.imgProvince = imgProvince;
        this.ivClose = ivClose;
        this.llContent = llContent;
        this.llHistory = llHistory;
        this.llNormal = llNormal;
        this.llOptions = llOptions;
        this.llProgress = llProgress;
        this.message = message;
        this.recyclerViewAddress = recyclerViewAddress;
        this.recyclerViewSearch = recyclerViewSearch;
        this.recyclerViewSelected = recyclerViewSelected;
        this.spinnerImageView = spinnerImageView;
        this.tvArea = tvArea;
        this.tvBackUp = tvBackUp;
        this.tvCity = tvCity;
        this.tvClear = tvClear;
        this.tvProvince = tvProvince;
        this.tvTitle = tvTitle;
        this.txtTag1 = txtTag1;
        this.vFocus = vFocus;
        // Last assignment; the constructor sets no other state, so the host is null right after
        // construction.
        this.vMid = vMid;
    }
    // inflate
    @NonNull
    public static DialogPickAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPickAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters and, when attachToRoot is true, also receives the
        // inflated view.
        return (DialogPickAddressBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pick_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and defers to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPickAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root view is detached.
        return (DialogPickAddressBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pick_address, null, false, bindingComponent);
    }
    @NonNull
    public static DialogPickAddressBinding bind(@NonNull View view) {
        // Uses the default component and defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPickAddressBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds a view that is already inflated; the cast assumes that the view came from
        // dialog_pick_address.
        return (DialogPickAddressBinding)bind(bindingComponent, view, R.layout.dialog_pick_address);
    }
  }
