/*
 * Links the vehicle certificate layout to a VehicleCertificateFragment host so that tapping
 * tvSubmit calls the host's onClick. Construction finds ten views, eight by id and two by layout
 * tag, and then marks all bindings dirty. setHost sets bit 0x1 and schedules a rebind.
 * executeBindings takes and clears the flags under the object lock, then puts a cached listener on
 * tvSubmit, or null when there is no host.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;

public class FragmentVehicleCertificateBindingImpl extends FragmentVehicleCertificateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 9. Slot 0 is the root LinearLayout and slot 1 is tvSubmit, and both
        // of those are found through layout tags.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tv_edit_hint, 3);
        sViewsWithIds.put(R.id.recyclerViewCarType, 4);
        sViewsWithIds.put(R.id.cardDriver, 5);
        sViewsWithIds.put(R.id.cardDriverGua, 6);
        sViewsWithIds.put(R.id.cardRoute, 7);
        sViewsWithIds.put(R.id.cardRouteGua, 8);
        sViewsWithIds.put(R.id.cardPerson, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHostOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVehicleCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id map, while the arguments follow the parent's field order, so
        // the indices jump around. For example, cardPerson, the third argument, comes from slot 9,
        // and tvSubmit, the last argument, comes from slot 1.
        super(bindingComponent, root, 0
            , (com.talravan.transport.driverl.reybao.widget.ItemUpCertificate) bindings[5]
            , (com.talravan.transport.driverl.reybao.widget.ItemUpCertificate) bindings[6]
            , (com.talravan.transport.driverl.reybao.widget.ItemUpCertificate) bindings[9]
            , (com.talravan.transport.driverl.reybao.widget.ItemUpCertificate) bindings[7]
            , (com.talravan.transport.driverl.reybao.widget.ItemUpCertificate) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.talravan.transport.driverl.reybao.widget.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the two views located through tags, the root and tvSubmit, get setTag(null).
        this.mboundView0.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with bit 0x2 set and binds tvSubmit even if setHost is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x2 is enough, because executeBindings tests 0x3 and any
            // earlier 0x1 falls inside that mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "host" variable
        if (1 == variableId) {
            // Null clears the host, and any other type throws ClassCastException at this cast.
            setHost((com.talravan.transport.driverl.reybao.module.vehicles.VehicleCertificateFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.talravan.transport.driverl.reybao.module.vehicles.VehicleCertificateFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the host property, id 1 as in setVariable, and then requests a rebind that
        // will run executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the lock lets a setHost made during this pass set a new bit
            // and trigger another pass rather than be swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.transport.driverl.reybao.module.vehicles.VehicleCertificateFragment host = mHost;
        OnClickListenerImpl hostOnClickListener = null;

        // Example: a fresh binding followed by setHost gives 0x3, and a later setHost alone gives
        // 0x1; either one passes this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a host the listener stays null, and the click handler on tvSubmit is
                // removed.
                if (host != null) {
                    // read host::onClick
                    if (mHostOnClickListener == null) {
                        mHostOnClickListener = new OnClickListenerImpl();
                    }
                    hostOnClickListener = mHostOnClickListener.setValue(host);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvSubmit.setOnClickListener(hostOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talravan.transport.driverl.reybao.module.vehicles.VehicleCertificateFragment value;
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.module.vehicles.VehicleCertificateFragment value) {
            this.value = value;
            // A null result keeps a listener with no target off tvSubmit, since onClick calls
            // value directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
