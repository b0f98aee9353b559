/*
 * Connects the city-picking dialog layout to a PickCityDialog host so that seven views (btSure,
 * ivClose, tvArea, tvBackUp, tvCity, tvClear and tvProvince) report clicks to the host's onClick.
 * The constructor locates views in a 23-slot array, passes them to DialogPickCityNameBinding's
 * constructor and invalidates everything. setHost then flags bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the object's lock. On bit 0x1 or 0x2 it
 * attaches one shared listener that holds the host to all seven views, or null when no host is
 * set.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.transport.driverl.reybao.R;

import www.linwg.org.lib.LCardView;

public class DialogPickCityNameBindingImpl extends DialogPickCityNameBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 8 to 22; slots 0 to 7 are found by tag, which is why only
        // those views are untagged in the constructor.
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.flInput, 9);
        sViewsWithIds.put(R.id.vFocus, 10);
        sViewsWithIds.put(R.id.etSearch, 11);
        sViewsWithIds.put(R.id.recyclerViewSearch, 12);
        sViewsWithIds.put(R.id.llContent, 13);
        sViewsWithIds.put(R.id.llNormal, 14);
        sViewsWithIds.put(R.id.txt_tag1, 15);
        sViewsWithIds.put(R.id.tv_max_hint, 16);
        sViewsWithIds.put(R.id.recyclerViewSelected, 17);
        sViewsWithIds.put(R.id.llHistory, 18);
        sViewsWithIds.put(R.id.recyclerViewHistory, 19);
        sViewsWithIds.put(R.id.ivProvince, 20);
        sViewsWithIds.put(R.id.ivCity, 21);
        sViewsWithIds.put(R.id.recyclerViewAddress, 22);
    }
    /**
     * Slot 0, the LCardView root, held only so its tag can be cleared.
     */
    private final LCardView mboundView0;
    /**
     * One instance kept across rebinds, created on the first pass that has a non-null host.
     */
    private OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;

    /**
     * Starting at -1 sets every bit until invalidateAll replaces the value with 0x2; bit 0x1 later
     * records a host change.
     */
    private long mDirtyFlags = -1L;

    public DialogPickCityNameBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // 23 is one past the highest slot, recyclerViewAddress at 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes,
                sViewsWithIds));
    }

    private DialogPickCityNameBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings
    ) {
        // Slots follow the parent constructor's order, e.g. btSure 7, etSearch 11, ivCity 21,
        // ivClose 1 and recyclerViewSearch 12 as a BottomSheetRecyclerView; a slot that holds a
        // different view type fails its cast at inflation.
        super(bindingComponent, root, 0, ((android.widget.TextView) bindings[7]),
                ((android.widget.EditText) bindings[11]),
                ((android.widget.FrameLayout) bindings[9]),
                ((android.widget.ImageView) bindings[21]),
                ((android.widget.ImageView) bindings[1]),
                ((android.widget.ImageView) bindings[20]),
                ((android.widget.LinearLayout) bindings[13]),
                ((android.widget.LinearLayout) bindings[18]),
                ((android.widget.LinearLayout) bindings[14]),
                ((com.talravan.transport.driverl.core.widget.BottomSheetRecyclerView) bindings[22]),
                ((androidx.recyclerview.widget.RecyclerView) bindings[19]),
                ((com.talravan.transport.driverl.core.widget.BottomSheetRecyclerView) bindings[12]),
                ((androidx.recyclerview.widget.RecyclerView) bindings[17]),
                ((com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[5]),
                ((android.widget.TextView) bindings[6]),
                ((com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[4]),
                ((android.widget.TextView) bindings[2]),
                ((android.widget.TextView) bindings[16]),
                ((com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[3]),
                ((android.widget.TextView) bindings[8]),
                ((android.widget.TextView) bindings[15]),
                ((android.view.View) bindings[10])
        );
        // Removes the binding tags from slots 0 to 7 now that those views are held.
        this.btSure.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = ((www.linwg.org.lib.LCardView) bindings[0]);
        this.mboundView0.setTag(null);
        this.tvArea.setTag(null);
        this.tvBackUp.setTag(null);
        this.tvCity.setTag(null);
        this.tvClear.setTag(null);
        this.tvProvince.setTag(null);
        setRootTag(root);
        // The first pass runs even with no host, so every listed view has no click listener until
        // setHost is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1; either bit satisfies the 0x3 check, so the outcome is
            // unchanged.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the id setHost reports through notifyPropertyChanged, is accepted; other ids
        // return false so the caller knows this layout does not use that variable.
        if (1 == variableId) {
            setHost((com.talravan.transport.driverl.reybao.widget.PickCityDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHost(@Nullable com.talravan.transport.driverl.reybao.widget.PickCityDialog Host) {
        this.mHost = Host;
        synchronized(this) {
            // Flagged under the lock executeBindings uses, so a host that arrives during a pass
            // remains flagged for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing observable is tracked and no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen together: for example, 0x3 after construction plus setHost
        // becomes the local copy, the field drops to 0, and hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.transport.driverl.reybao.widget.PickCityDialog host = mHost;
        OnClickListenerImpl hostAddressUtilViewOnClickAndroidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null host leaves the local listener null.
            if (host != null) {
                // the listener instance is cached and rebound to the current host
                if (mHostOnClickAndroidViewViewOnClickListener == null) {
                    mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // One listener serves all seven views; the host's onClick receives the clicked
                // View and must branch on it.
                hostAddressUtilViewOnClickAndroidViewViewOnClickListener1 = mHostOnClickAndroidViewViewOnClickListener.setValue(host);
            }
        }
        // Runs for host changes and full invalidations alike, passing null to remove listeners
        // when there is no host.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btSure.setOnClickListener(hostAddressUtilViewOnClickAndroidViewViewOnClickListener1);
            this.ivClose.setOnClickListener(hostAddressUtilViewOnClickAndroidViewViewOnClickListener1);
            this.tvArea.setOnClickListener(hostAddressUtilViewOnClickAndroidViewViewOnClickListener1);
            this.tvBackUp.setOnClickListener(hostAddressUtilViewOnClickAndroidViewViewOnClickListener1);
            this.tvCity.setOnClickListener(hostAddressUtilViewOnClickAndroidViewViewOnClickListener1);
            this.tvClear.setOnClickListener(hostAddressUtilViewOnClickAndroidViewViewOnClickListener1);
            this.tvProvince.setOnClickListener(hostAddressUtilViewOnClickAndroidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Replaced each time a non-null host is bound.
         */
        private com.talravan.transport.driverl.reybao.widget.PickCityDialog value;
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.widget.PickCityDialog value) {
            this.value = value;
            // A null host gives a null result, so the result can go directly to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0); 
        }
    }
}
