/*
 * Binds activity_carry_goods to a CarryGoodsActivity host. Only tvSave gets behaviour from the
 * binding: a click listener that forwards to the host's onClick. The other thirteen views are only
 * exposed as fields. The constructor maps views into a 15-slot array, passes them to the parent in
 * its field order and calls invalidateAll to schedule the first pass. setHost marks bit 0x1 and
 * requests a rebind. executeBindings takes and clears the dirty bits under the lock and, if either
 * bit is set, attaches the shared listener to tvSave, or null while no host is set.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;

/**
 * Connects the host's onClick to the clickable views of activity_carry_goods and leaves every other view
 * under the host's control.
 */
public class ActivityCarryGoodsBindingImpl extends ActivityCarryGoodsBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 2 is titleBar, slot 12 is recyclerView, and so on. The constructor reads bindings[2] as
     * the TitleBar argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the view tagged by the binding; the rest are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.ivType, 3);
        sViewsWithIds.put(R.id.tvType, 4);
        sViewsWithIds.put(R.id.tvTypeHint, 5);
        sViewsWithIds.put(R.id.tvWeightTitle, 6);
        sViewsWithIds.put(R.id.etWeight, 7);
        sViewsWithIds.put(R.id.tvTimeTitle, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.tvLocation, 10);
        sViewsWithIds.put(R.id.tvPhotoName, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.etIntroduce, 13);
        sViewsWithIds.put(R.id.tvTag, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;

    public ActivityCarryGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for every view index up to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCarryGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on its slot holding that view type. tvSave comes from slot 1, the only
        // tag-mapped view besides the root.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.talravan.transport.driverl.reybao.widget.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the binding tags that mapBindings needed, so the views' tags are free once mapping
        // is done.
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        // Registers this binding on root for later lookups through bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: any bit in the 0x3 mask makes executeBindings refresh the
                // listener, so one bit is enough.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each setHost
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the host, is known. The cast throws for an object that is not a
        // CarryGoodsActivity.
        if (1 == variableId) {
            setHost((com.talravan.transport.driverl.reybao.module.waybill.CarryGoodsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.talravan.transport.driverl.reybao.module.waybill.CarryGoodsActivity Host) {
        this.mHost = Host;
        synchronized(this) {
            // Shares the lock with executeBindings, so the bit is either seen by the current pass
            // or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a concurrent setHost is never cleared
            // before it is seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.transport.driverl.reybao.module.waybill.CarryGoodsActivity host = mHost;
        OnClickListenerImpl hostOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // One OnClickListenerImpl serves every pass. It is made on first use with a host
                // and retargeted by setValue.
                if (host != null) {
                    // read host::onClick
                    hostOnClickAndroidViewViewOnClickListener = (((mHostOnClickAndroidViewViewOnClickListener == null) ? (mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnClickAndroidViewViewOnClickListener).setValue(host));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener is null when the host is null, so taps on tvSave do nothing until a
            // host is set.
            this.tvSave.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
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
         * The host that taps are forwarded to.
         */
        private com.talravan.transport.driverl.reybao.module.waybill.CarryGoodsActivity value;
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.module.waybill.CarryGoodsActivity value) {
            this.value = value;
            // Returns itself only when a host is present, so executeBindings can use the result
            // directly as either the listener or null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the host, so the host can check which view was tapped.
            this.value.onClick(arg0); 
        }
    }
}
