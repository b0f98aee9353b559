/*
 * Holds typed references to the views of the vehicle info layout and a bindable
 * VehicleInfoFragment host, and offers static factories that inflate that layout or bind an
 * existing view to it. A concrete subclass locates the views and passes them to the protected
 * constructor, which copies each one into a public final field. Callers then read the views
 * straight from those fields. Host changes go through the abstract setHost, and getHost returns
 * the stored mHost. Nothing beyond storing and returning references happens here.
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
import com.talravan.transport.driverl.reybao.module.vehicles.VehicleInfoFragment;

/**
 * Because the class is abstract, every instance is a concrete subclass, and those are what the
 * inflate and bind factories below return.
 */
public abstract class FragmentVehicleInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Parameters follow the alphabetical order of the field names whatever their type, so the tv
     * group mixes TextView and ImageView arguments.
     */
    protected FragmentVehicleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardDriveCard, androidx.cardview.widget.CardView cardDriveCardGua, androidx.cardview.widget.CardView cardMixedCard, androidx.cardview.widget.CardView cardRouteCard, androidx.cardview.widget.CardView cardRouteCardGua
        , android.widget.RelativeLayout driveTagLayout
        , android.widget.RelativeLayout driverTagLayout
        , android.widget.ImageView ivDriveCard, android.widget.ImageView ivDriveCardGua, android.widget.ImageView ivMixedCard, android.widget.ImageView ivRouteCard, android.widget.ImageView ivRouteCardGua, android.widget.ImageView ivVehicle
        , android.widget.RelativeLayout rlTrailerDriveLicense, android.widget.RelativeLayout rlTrailerRoadTransportCertificate
        , android.widget.RelativeLayout routeTagLayout
        , android.widget.TextView tvBearTypes, android.widget.TextView tvCarFunction, android.widget.TextView tvCarSource, android.widget.TextView tvCarTag2, android.widget.TextView tvCarType, android.widget.TextView tvCarVolume, android.widget.TextView tvCarWeight, android.widget.ImageView tvDriveClick, android.widget.ImageView tvDriverClick, android.widget.TextView tvEmissionType, android.widget.ImageView tvInfoClick, android.widget.TextView tvInfoTag1, android.widget.TextView tvInfoTag3, android.widget.TextView tvInfoTag4, android.widget.TextView tvInfoTag5, android.widget.TextView tvInfoTag7, android.widget.TextView tvInfoTag8, android.widget.ImageView tvRouteClick, android.widget.TextView tvVehicleNum, android.widget.TextView tvVehicleType
        , android.widget.LinearLayout volumeInfoLayout
    ) {
        // Passes the count of observable fields through unchanged; this class observes none
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given with no null check, so the @NonNull promise on the
        // fields depends on the subclass passing views it actually located.
        this.cardDriveCard = cardDriveCard;
        this.cardDriveCardGua = cardDriveCardGua;
        this.cardMixedCard = cardMixedCard;
        this.cardRouteCard = cardRouteCard;
        this.cardRouteCardGua = cardRouteCardGua;
        this.driveTagLayout = driveTagLayout;
        this.driverTagLayout = driverTagLayout;
        this.ivDriveCard = ivDriveCard;
        this.ivDriveCardGua = ivDriveCardGua;
        this.ivMixedCard = ivMixedCard;
        this.ivRouteCard = ivRouteCard;
        this.ivRouteCardGua = ivRouteCardGua;
        this.ivVehicle = ivVehicle;
        this.rlTrailerDriveLicense = rlTrailerDriveLicense;
        this.rlTrailerRoadTransportCertificate = rlTrailerRoadTransportCertificate;
        this.routeTagLayout = routeTagLayout;
        this.tvBearTypes = tvBearTypes;
        this.tvCarFunction = tvCarFunction;
        this.tvCarSource = tvCarSource;
        this.tvCarTag2 = tvCarTag2;
        this.tvCarType = tvCarType;
        this.tvCarVolume = tvCarVolume;
        this.tvCarWeight = tvCarWeight;
        this.tvDriveClick = tvDriveClick;
        this.tvDriverClick = tvDriverClick;
        this.tvEmissionType = tvEmissionType;
        this.tvInfoClick = tvInfoClick;
        this.tvInfoTag1 = tvInfoTag1;
        this.tvInfoTag3 = tvInfoTag3;
        this.tvInfoTag4 = tvInfoTag4;
        this.tvInfoTag5 = tvInfoTag5;
        this.tvInfoTag7 = tvInfoTag7;
        this.tvInfoTag8 = tvInfoTag8;
        this.tvRouteClick = tvRouteClick;
        this.tvVehicleNum = tvVehicleNum;
        this.tvVehicleType = tvVehicleType;
        this.volumeInfoLayout = volumeInfoLayout;
    }

    @Bindable
    protected VehicleInfoFragment mHost;
    /**
     * Every field from here down is final, assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardDriveCard;
    @NonNull
    public final androidx.cardview.widget.CardView cardDriveCardGua;
    @NonNull
    public final androidx.cardview.widget.CardView cardMixedCard;
    @NonNull
    public final androidx.cardview.widget.CardView cardRouteCard;
    @NonNull
    public final androidx.cardview.widget.CardView cardRouteCardGua;
    @NonNull
    public final android.widget.RelativeLayout driveTagLayout;
    @NonNull
    public final android.widget.RelativeLayout driverTagLayout;
    @NonNull
    public final android.widget.ImageView ivDriveCard;
    @NonNull
    public final android.widget.ImageView ivDriveCardGua;
    @NonNull
    public final android.widget.ImageView ivMixedCard;
    @NonNull
    public final android.widget.ImageView ivRouteCard;
    @NonNull
    public final android.widget.ImageView ivRouteCardGua;
    @NonNull
    public final android.widget.ImageView ivVehicle;
    @NonNull
    public final android.widget.RelativeLayout rlTrailerDriveLicense;
    @NonNull
    public final android.widget.RelativeLayout rlTrailerRoadTransportCertificate;
    @NonNull
    public final android.widget.RelativeLayout routeTagLayout;
    @NonNull
    public final android.widget.TextView tvBearTypes;
    @NonNull
    public final android.widget.TextView tvCarFunction;
    @NonNull
    public final android.widget.TextView tvCarSource;
    @NonNull
    public final android.widget.TextView tvCarTag2;
    @NonNull
    public final android.widget.TextView tvCarType;
    @NonNull
    public final android.widget.TextView tvCarVolume;
    @NonNull
    public final android.widget.TextView tvCarWeight;
    /**
     * Despite the tv prefix, tvDriveClick, tvDriverClick, tvInfoClick and tvRouteClick are
     * ImageView, so TextView calls such as setText are not available on them.
     */
    @NonNull
    public final android.widget.ImageView tvDriveClick;
    @NonNull
    public final android.widget.ImageView tvDriverClick;
    @NonNull
    public final android.widget.TextView tvEmissionType;
    @NonNull
    public final android.widget.ImageView tvInfoClick;
    @NonNull
    public final android.widget.TextView tvInfoTag1;
    @NonNull
    public final android.widget.TextView tvInfoTag3;
    @NonNull
    public final android.widget.TextView tvInfoTag4;
    @NonNull
    public final android.widget.TextView tvInfoTag5;
    @NonNull
    public final android.widget.TextView tvInfoTag7;
    @NonNull
    public final android.widget.TextView tvInfoTag8;
    @NonNull
    public final android.widget.ImageView tvRouteClick;
    @NonNull
    public final android.widget.TextView tvVehicleNum;
    @NonNull
    public final android.widget.TextView tvVehicleType;
    @NonNull
    public final android.widget.LinearLayout volumeInfoLayout;

    /**
     * Returns whatever is stored in mHost, which is null until a host is assigned.
     */
    public VehicleInfoFragment getHost() {
        return mHost;
    }

    /**
     * Abstract; the concrete binding decides how a new host, null included, is stored and bound.
     */
    public abstract void setHost(@Nullable VehicleInfoFragment Host);

    @NonNull
    public static FragmentVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent that DataBindingUtil holds for the
        // process, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_vehicle_info through the base class. With attachToRoot true
        // the new view is added to root; otherwise root only supplies layout parameters.
        return ViewDataBinding.<FragmentVehicleInfoBinding>inflateInternal(inflater, R.layout.fragment_vehicle_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied and the caller
        // has to add getRoot() to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentVehicleInfoBinding>inflateInternal(inflater, R.layout.fragment_vehicle_info, null, false, component);
    }
    @NonNull
    public static FragmentVehicleInfoBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVehicleInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding to build for the view, and the cast assumes the view
        // came from fragment_vehicle_info.
        return (FragmentVehicleInfoBinding)bind(component, view, R.layout.fragment_vehicle_info);
    }
}
