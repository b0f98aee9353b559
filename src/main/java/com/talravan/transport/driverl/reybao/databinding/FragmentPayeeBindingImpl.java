/*
 * Binds the fragment_payee layout to a PayeeFragment host, and the only bound behaviour is
 * tvSure's click listener. mapBindings gathers the views into an array and the constructor passes
 * them to the base class. setHost and invalidateAll mark dirty bits and request a rebind, and
 * executeBindings consumes those bits to attach the host's listener to tvSure or to clear it.
 * Example: the constructor leaves 0x2, so the first pass with no host sets a null listener; after
 * setHost(f) adds 0x1, the next pass installs one that calls f.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;

/**
 * Connects the host's onClick to the clickable views of fragment_payee and leaves every other view
 * under the host's control.
 */
public class FragmentPayeeBindingImpl extends FragmentPayeeBinding {

    /**
     * No included layouts for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the view tagged by the binding; the rest are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.etBankName, 5);
        sViewsWithIds.put(R.id.etBankCardNo, 6);
        sViewsWithIds.put(R.id.cardIdFront, 7);
        sViewsWithIds.put(R.id.cardIdBack, 8);
        sViewsWithIds.put(R.id.bottom_btn_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;

    public FragmentPayeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for every view index up to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects, in its parameter order;
     * bindings[1] has no id entry and is the view this binding tags.
     */
    private FragmentPayeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (com.talravan.transport.driverl.reybao.widget.ItemUpCertificate) bindings[8]
            , (com.talravan.transport.driverl.reybao.widget.ItemUpCertificate) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.talravan.transport.driverl.reybao.widget.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings read to locate the root and tvSure, since both are now
        // fields.
        this.tvSure.setTag(null);
        // Keeps this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Guarantees an initial binding pass, replacing the all-ones starting value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1, which is harmless because every pass reads
                // mHost directly.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet run for the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the host variable; any other id returns false and stores nothing.
        if (1 == variableId) {
            setHost((com.talravan.transport.driverl.reybao.module.payee.PayeeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.talravan.transport.driverl.reybao.module.payee.PayeeFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so a setHost that arrives during a pass sets
            // a new bit rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.transport.driverl.reybao.module.payee.PayeeFragment host = mHost;
        OnClickListenerImpl hostOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // The listener object is created on first need and retargeted afterwards instead
                // of being recreated.
                if (host != null) {
                    // read host::onClick
                    hostOnClickAndroidViewViewOnClickListener = (((mHostOnClickAndroidViewViewOnClickListener == null) ? (mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnClickAndroidViewViewOnClickListener).setValue(host));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null host leaves the local null, which detaches any earlier handler from tvSure.
            this.tvSure.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talravan.transport.driverl.reybao.module.payee.PayeeFragment value;
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.module.payee.PayeeFragment value) {
            this.value = value;
            // Null for a null host, so executeBindings installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
