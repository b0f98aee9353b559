/*
 * Concrete binding for fragment_me: locates its views by binding tag and by id, stores them in the
 * base class, and sends clicks on nine of them to the host's onClick. Its state is one dirty-flag
 * word guarded by synchronized(this): setHost and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears those bits and reapplies the listeners. A single
 * OnClickListenerImpl is created lazily and reused; it holds the current host, and a null host
 * turns every listener into null. No observable fields are watched, so only setHost, setVariable
 * and invalidateAll lead to a rebind.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array: slots 11 to 27 are filled from this
     * table, while slots 0 to 10 hold the root and the ten tagged views found through their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTop, 11);
        sViewsWithIds.put(R.id.flTitle, 12);
        sViewsWithIds.put(R.id.ivHead, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.tvCompany, 15);
        sViewsWithIds.put(R.id.tvVehicleNum, 16);
        sViewsWithIds.put(R.id.cardNewFlag, 17);
        sViewsWithIds.put(R.id.tvVehicleDesc, 18);
        sViewsWithIds.put(R.id.ivVehicle, 19);
        sViewsWithIds.put(R.id.tvEmptyVehicle, 20);
        sViewsWithIds.put(R.id.tvId, 21);
        sViewsWithIds.put(R.id.cardMissId, 22);
        sViewsWithIds.put(R.id.tvDriverLic, 23);
        sViewsWithIds.put(R.id.cardMissDriverLic, 24);
        sViewsWithIds.put(R.id.tvWorkLic, 25);
        sViewsWithIds.put(R.id.cardMissWorkLic, 26);
        sViewsWithIds.put(R.id.tvPayee, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shared by all nine click targets; created on the first rebind that sees a non-null host and
     * reused on every later one.
     */
    private OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 28 slots, indices 0 through 27, which is exactly the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the absence of watched observables; each cast reads a fixed
        // slot, for example cardAddVehicle from slot 6 (a tagged view) and vTop from slot 11 (from
        // the id table).
        super(bindingComponent, root, 0
            , (www.linwg.org.lib.LCardView) bindings[6]
            , (www.linwg.org.lib.LCardView) bindings[24]
            , (www.linwg.org.lib.LCardView) bindings[22]
            , (www.linwg.org.lib.LCardView) bindings[26]
            , (www.linwg.org.lib.LCardView) bindings[17]
            , (www.linwg.org.lib.LCardView) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[11]
            );
        // The eleven tagged views, slots 0 to 10, have their binding tags cleared once located;
        // setRootTag then attaches this binding to the root view.
        this.cardAddVehicle.setTag(null);
        this.cardVehicle.setTag(null);
        this.ivSetting.setTag(null);
        this.llDriverLic.setTag(null);
        this.llId.setTag(null);
        this.llInfo.setTag(null);
        this.llPayee.setTag(null);
        this.llWorkLic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvMoreVehicle.setTag(null);
        setRootTag(root);
        // Leaves the dirty word at 0x2 and schedules the first executeBindings, so listeners are
        // applied even if setHost is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending host bit is dropped, but 0x2 alone still
                // passes the 0x3 mask in executeBindings and everything is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout takes; the value is cast to MeFragment, so another
        // type throws ClassCastException, and any other id returns false without touching state.
        if (1 == variableId) {
            setHost((com.talravan.transport.driverl.reybao.module.main.MeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.talravan.transport.driverl.reybao.module.main.MeFragment Host) {
        // The host is written before the flag is set under the lock, so a rebind that takes bit
        // 0x1 under the same lock also sees the new host.
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told first, then the rebind that applies the host's listener
        // is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setHost during this pass sets a fresh
        // bit and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.transport.driverl.reybao.module.main.MeFragment host = mHost;
        OnClickListenerImpl hostOnClickAndroidViewViewOnClickListener = null;

        // Bit 0x1 (host) or 0x2 (invalidateAll) makes the listener be recomputed; after
        // setHost(null) the flags are 0x1, host is null, the local listener stays null, and the
        // nine views lose their handlers.
        if ((dirtyFlags & 0x3L) != 0) {



                if (host != null) {
                    // read host::onClick
                    hostOnClickAndroidViewViewOnClickListener = (((mHostOnClickAndroidViewViewOnClickListener == null) ? (mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnClickAndroidViewViewOnClickListener).setValue(host));
                }
        }
        // Same mask as above, so the views are only touched when the listener may have changed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardAddVehicle.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.cardVehicle.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.ivSetting.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.llDriverLic.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.llId.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.llInfo.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.llPayee.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.llWorkLic.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.tvMoreVehicle.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of every forwarded click; replaced each time a rebind recomputes the listener.
         */
        private com.talravan.transport.driverl.reybao.module.main.MeFragment value;
        /**
         * Returns null for a null host, so the caller installs no listener rather than one with no
         * host to call.
         */
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.module.main.MeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view unchanged to the host, whichever of the nine views it is.
            this.value.onClick(view); 
        }
    }
}
