/*
 * Declares the view references and the host property for the vehicle certificate layout, along
 * with static factories that inflate that layout or bind an existing view to it. A subclass passes
 * in the located views, and the constructor stores each one in a final field. Assigning a host
 * goes through the abstract setHost, and getHost reads mHost back.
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
import com.talravan.transport.driverl.reybao.module.vehicles.VehicleCertificateFragment;

public abstract class FragmentVehicleCertificateBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Parameters follow the alphabetical order of the field names, not the order in the layout, so
     * a subclass has to match each view to its parameter by name.
     */
    protected FragmentVehicleCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.talravan.transport.driverl.reybao.widget.ItemUpCertificate cardDriver, com.talravan.transport.driverl.reybao.widget.ItemUpCertificate cardDriverGua, com.talravan.transport.driverl.reybao.widget.ItemUpCertificate cardPerson, com.talravan.transport.driverl.reybao.widget.ItemUpCertificate cardRoute, com.talravan.transport.driverl.reybao.widget.ItemUpCertificate cardRouteGua
        , androidx.recyclerview.widget.RecyclerView recyclerViewCarType
        , com.talravan.transport.driverl.reybao.widget.TitleBar titleBar
        , android.widget.TextView tvEditHint
        , android.widget.TextView tvSubmit
    ) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDriver = cardDriver;
        this.cardDriverGua = cardDriverGua;
        this.cardPerson = cardPerson;
        this.cardRoute = cardRoute;
        this.cardRouteGua = cardRouteGua;
        this.recyclerViewCarType = recyclerViewCarType;
        this.titleBar = titleBar;
        this.tvEditHint = tvEditHint;
        this.tvSubmit = tvSubmit;
    }

    @Bindable
    protected VehicleCertificateFragment mHost;
    @NonNull
    public final com.talravan.transport.driverl.reybao.widget.ItemUpCertificate cardDriver;
    @NonNull
    public final com.talravan.transport.driverl.reybao.widget.ItemUpCertificate cardDriverGua;
    @NonNull
    public final com.talravan.transport.driverl.reybao.widget.ItemUpCertificate cardPerson;
    @NonNull
    public final com.talravan.transport.driverl.reybao.widget.ItemUpCertificate cardRoute;
    @NonNull
    public final com.talravan.transport.driverl.reybao.widget.ItemUpCertificate cardRouteGua;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewCarType;
    @NonNull
    public final com.talravan.transport.driverl.reybao.widget.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvEditHint;
    @NonNull
    public final android.widget.TextView tvSubmit;

    public VehicleCertificateFragment getHost() {
        return mHost;
    }

    /**
     * Abstract, because marking bindings dirty and scheduling a rebind belongs to the concrete
     * binding; null is accepted.
     */
    public abstract void setHost(@Nullable VehicleCertificateFragment Host);

    @NonNull
    public static FragmentVehicleCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot true
        // the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVehicleCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_vehicle_certificate and returns the binding
        // made for it, handing on the given component.
        return ViewDataBinding.<FragmentVehicleCertificateBinding>inflateInternal(inflater, R.layout.fragment_vehicle_certificate, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVehicleCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVehicleCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and attachToRoot is false, so the caller has to add getRoot() to a
        // view hierarchy itself.
        return ViewDataBinding.<FragmentVehicleCertificateBinding>inflateInternal(inflater, R.layout.fragment_vehicle_certificate, null, false, component);
    }
    @NonNull
    public static FragmentVehicleCertificateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVehicleCertificateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding to build, and the cast assumes the view was inflated
        // from fragment_vehicle_certificate.
        return (FragmentVehicleCertificateBinding)bind(component, view, R.layout.fragment_vehicle_certificate);
    }
}
