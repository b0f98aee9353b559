/*
 * Connects the address-picking dialog layout to a PickAddressUtil2 host so that eight of its views
 * send their clicks to the host's onClick. Construction maps the layout into a 27-slot view array,
 * hands the typed views to the parent binding, clears their layout tags and marks everything
 * dirty. setHost stores the host, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * reads and clears the dirty bits under the object's lock. When bit 0x1 or 0x2 is set, it attaches
 * one shared listener bound to the host, or removes the listener from all eight views when the
 * host is null.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.transport.driverl.reybao.R;

import www.linwg.org.lib.LCardView;

public class DialogPickAddressBindingImpl extends DialogPickAddressBinding  {

    /**
     * Null because this layout includes no other layouts for the mapping step to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 26 of the bindings array; slots 0 to 8 are found through layout
     * tags instead, which is why only those views get setTag(null) in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.flInput, 10);
        sViewsWithIds.put(R.id.vFocus, 11);
        sViewsWithIds.put(R.id.etSearch, 12);
        sViewsWithIds.put(R.id.recyclerViewSearch, 13);
        sViewsWithIds.put(R.id.llContent, 14);
        sViewsWithIds.put(R.id.llNormal, 15);
        sViewsWithIds.put(R.id.llHistory, 16);
        sViewsWithIds.put(R.id.txt_tag1, 17);
        sViewsWithIds.put(R.id.recyclerViewSelected, 18);
        sViewsWithIds.put(R.id.img_province, 19);
        sViewsWithIds.put(R.id.img_city, 20);
        sViewsWithIds.put(R.id.llProgress, 21);
        sViewsWithIds.put(R.id.spinnerImageView, 22);
        sViewsWithIds.put(R.id.message, 23);
        sViewsWithIds.put(R.id.recyclerViewAddress, 24);
        sViewsWithIds.put(R.id.llOptions, 25);
        sViewsWithIds.put(R.id.vMid, 26);
    }
    /**
     * Root card view from slot 0, held only so its tag can be cleared.
     */
    private final LCardView mboundView0;
    /**
     * One listener instance kept across rebinds, created lazily on the first pass that has a
     * non-null host.
     */
    private OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 records a host change and bit 0x2 a full invalidation; it starts with every bit set
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogPickAddressBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // The count 27 is one past the highest slot, vMid at 26; a view added to sViewsWithIds at
        // a higher slot needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes,
                sViewsWithIds));
    }

    private DialogPickAddressBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings
    ) {
        // Each cast must match the view type at that slot and the parameter order of the parent
        // constructor, or inflation throws ClassCastException; the 0 is the number of observable
        // local fields, matching onFieldChange, which tracks nothing.
        super(bindingComponent, root, 0, ((android.widget.TextView) bindings[7]),
                ((android.widget.TextView) bindings[8]),
                ((android.widget.EditText) bindings[12]),
                ((android.widget.FrameLayout) bindings[10]),
                ((android.widget.ImageView) bindings[20]),
                ((android.widget.ImageView) bindings[19]),
                ((android.widget.ImageView) bindings[1]),
                ((android.widget.LinearLayout) bindings[14]),
                ((android.widget.LinearLayout) bindings[16]),
                ((android.widget.LinearLayout) bindings[15]),
                ((android.widget.LinearLayout) bindings[25]),
                ((android.widget.LinearLayout) bindings[21]),
                ((android.widget.TextView) bindings[23]),
                ((com.talravan.transport.driverl.core.widget.BottomSheetRecyclerView) bindings[24]),
                ((androidx.recyclerview.widget.RecyclerView) bindings[13]),
                ((androidx.recyclerview.widget.RecyclerView) bindings[18]),
                ((android.widget.ImageView) bindings[22]),
                ((com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[5]),
                ((android.widget.TextView) bindings[6]),
                ((com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[4]),
                ((android.widget.TextView) bindings[2]),
                ((com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[3]),
                ((android.widget.TextView) bindings[9]),
                ((android.widget.TextView) bindings[17]),
                ((android.view.View) bindings[11]),
                ((android.view.View) bindings[26])
        );
        // Clears the tags the layout used to mark slots 0 to 8 now that these views are located.
        this.btCancel.setTag(null);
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
        // Schedules the first pass even without a host; with a null host that pass attaches null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, so a pending 0x1 is dropped, but either bit alone
            // passes the 0x3 test in executeBindings, so the rebind result is the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the host variable, the same id setHost passes to notifyPropertyChanged; any
        // other id is reported as not set, and a non-PickAddressUtil2 value with id 1 fails the
        // cast.
        if (1 == variableId) {
            setHost((com.talravan.transport.driverl.reybao.widget.PickAddressUtil2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHost(@Nullable com.talravan.transport.driverl.reybao.widget.PickAddressUtil2 Host) {
        this.mHost = Host;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear the flags, so a host
            // set during a pass stays flagged for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after construction the flags are 0x2 and setHost(h) makes them 0x3; this pass
        // copies 0x3, zeroes the field, and because 0x3 & 0x3 is nonzero it binds h to all eight
        // views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.transport.driverl.reybao.widget.PickAddressUtil2 host = mHost;
        OnClickListenerImpl hostAddressUtilViewOnClickAndroidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null host the local listener stays null, so the block below removes clicks
            // from every view.
            if (host != null) {
                // the listener instance is cached and rebound to the current host
                if (mHostOnClickAndroidViewViewOnClickListener == null) {
                    mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same instance for a non-null host, so all eight views share
                // one listener and the host tells them apart by the View passed to onClick.
                hostAddressUtilViewOnClickAndroidViewViewOnClickListener1 = mHostOnClickAndroidViewViewOnClickListener.setValue(host);
            }
        }
        // Uses the same mask as above, so it runs on a host change or a full invalidation,
        // including when the host is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btCancel.setOnClickListener(hostAddressUtilViewOnClickAndroidViewViewOnClickListener1);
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
         * The host that receives clicks, replaced on every pass that has a non-null host.
         */
        private com.talravan.transport.driverl.reybao.widget.PickAddressUtil2 value;
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.widget.PickAddressUtil2 value) {
            this.value = value;
            // Returning null for a null host lets the result go straight to setOnClickListener to
            // remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the host unchanged.
            this.value.onClick(arg0); 
        }
    }
}
