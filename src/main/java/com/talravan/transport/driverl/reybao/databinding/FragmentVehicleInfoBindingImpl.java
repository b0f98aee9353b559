/*
 * Routes clicks on nine views of fragment_vehicle_info to the VehicleInfoFragment host's onClick
 * and binds nothing else in the layout. The constructor maps the view tree into a 38-slot array,
 * passes the 37 non-root views to the base class, clears the binding tags of the nine clickable
 * views and calls invalidateAll. setHost and invalidateAll record bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears the bits under the object lock; when either is
 * set, it gives all nine views one shared OnClickListenerImpl, or null if there is no host.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;

/**
 * Connects the host's onClick to the clickable views of fragment_vehicle_info and leaves every other view
 * under the host's control.
 */
public class FragmentVehicleInfoBindingImpl extends FragmentVehicleInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 9 the views tagged by the binding; the rest are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 37 are filled by id lookup; every index must match the position the
        // constructor reads from the bindings array.
        sViewsWithIds.put(R.id.tvVehicleNum, 10);
        sViewsWithIds.put(R.id.tvVehicleType, 11);
        sViewsWithIds.put(R.id.ivVehicle, 12);
        sViewsWithIds.put(R.id.tvCarTag2, 13);
        sViewsWithIds.put(R.id.tvCarVolume, 14);
        sViewsWithIds.put(R.id.tv_info_tag1, 15);
        sViewsWithIds.put(R.id.tvCarType, 16);
        sViewsWithIds.put(R.id.tv_info_tag3, 17);
        sViewsWithIds.put(R.id.tvCarWeight, 18);
        // volumeInfoLayout in slot 19 is cast to LinearLayout in the constructor, so the view in
        // the layout must be that class.
        sViewsWithIds.put(R.id.volumeInfoLayout, 19);
        sViewsWithIds.put(R.id.tv_info_tag4, 20);
        sViewsWithIds.put(R.id.tvCarFunction, 21);
        sViewsWithIds.put(R.id.tv_info_tag5, 22);
        sViewsWithIds.put(R.id.tvCarSource, 23);
        sViewsWithIds.put(R.id.tv_info_tag7, 24);
        sViewsWithIds.put(R.id.tvBearTypes, 25);
        sViewsWithIds.put(R.id.tv_info_tag8, 26);
        sViewsWithIds.put(R.id.tvEmissionType, 27);
        sViewsWithIds.put(R.id.drive_tag_layout, 28);
        // card_drive_card in slot 29 becomes the first constructor argument, cast to CardView.
        sViewsWithIds.put(R.id.card_drive_card, 29);
        sViewsWithIds.put(R.id.rlTrailerDriveLicense, 30);
        sViewsWithIds.put(R.id.card_drive_card_gua, 31);
        sViewsWithIds.put(R.id.route_tag_layout, 32);
        sViewsWithIds.put(R.id.card_route_card, 33);
        sViewsWithIds.put(R.id.rlTrailerRoadTransportCertificate, 34);
        sViewsWithIds.put(R.id.card_route_card_gua, 35);
        sViewsWithIds.put(R.id.driver_tag_layout, 36);
        sViewsWithIds.put(R.id.card_mixed_card, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;

    /**
     * Maps the views before delegating, because the array must exist before the base constructor
     * can receive the views.
     */
    public FragmentVehicleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the size of the bindings array, one slot for every view index up to 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order: the
        // first is bindings[29] and the last is bindings[19]. Each cast must match the view class
        // the layout declares, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Slots 1 to 9 were located through their binding tags; those tags are cleared now that
        // the views are held in fields, and these nine views are the ones that later get the click
        // listener.
        this.ivDriveCard.setTag(null);
        this.ivDriveCardGua.setTag(null);
        this.ivMixedCard.setTag(null);
        this.ivRouteCard.setTag(null);
        this.ivRouteCardGua.setTag(null);
        // Slot 0 is the root LinearLayout, held in a private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDriveClick.setTag(null);
        this.tvDriverClick.setTag(null);
        this.tvInfoClick.setTag(null);
        this.tvRouteClick.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Sets flag 1 so the first pass installs the listeners, which are null if setHost has not
        // run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value, so only 0x2 remains pending after
                // construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, for the host or a full invalidation, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the same id setHost announces, is accepted; other ids return false,
        // and a value that is not a VehicleInfoFragment fails the cast.
        if (1 == variableId) {
            setHost((com.talravan.transport.driverl.reybao.module.vehicles.VehicleInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.talravan.transport.driverl.reybao.module.vehicles.VehicleInfoFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // OR adds flag 0 and keeps any pending flag 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setHost arriving after it flags
        // again and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The host is read once, so all nine views get a listener for the same host.
        com.talravan.transport.driverl.reybao.module.vehicles.VehicleInfoFragment host = mHost;
        OnClickListenerImpl hostOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a host, the cached OnClickListenerImpl is created on first use and then
                // retargeted on each pass; with no host the local stays null.
                if (host != null) {
                    // read host::onClick
                    hostOnClickAndroidViewViewOnClickListener = (((mHostOnClickAndroidViewViewOnClickListener == null) ? (mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnClickAndroidViewViewOnClickListener).setValue(host));
                }
        }
        // Mask 0x3 covers both flags: 0x2 & 0x3 = 0x2 after construction and 0x1 & 0x3 = 0x1 after
        // setHost, and either reassigns all nine listeners; passing null removes them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivDriveCard.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.ivDriveCardGua.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.ivMixedCard.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.ivRouteCard.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.ivRouteCardGua.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.tvDriveClick.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.tvDriverClick.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.tvInfoClick.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.tvRouteClick.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talravan.transport.driverl.reybao.module.vehicles.VehicleInfoFragment value;
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.module.vehicles.VehicleInfoFragment value) {
            this.value = value;
            // Returning null for a null host lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // One handler serves all nine views; the host gets the clicked view so it can tell
            // them apart.
            this.value.onClick(arg0); 
        }
    }
}
