/*
 * Binds the activity_add_modify_pwd views to an AddModifyPwdActivity host and sends taps on six
 * views (three clear icons and three text views) to the host's onClick. The constructor maps views
 * by tag and id into a 17-slot array and hands them to the parent. It then marks everything dirty
 * so that a rebind is scheduled. setHost stores the host, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings later reads and clears the dirty bits under the lock and attaches one
 * shared listener to all six views, or a null listener when the host is null.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;

/**
 * Connects the host's onClick to the clickable views of activity_add_modify_pwd and leaves every other view
 * under the host's control.
 */
public class ActivityAddModifyPwdBindingImpl extends ActivityAddModifyPwdBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that is found only by id to its slot in the bindings array. For example,
     * R.id.etPhone goes to slot 10, which the constructor casts to EditText and passes as etPhone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 6 the views tagged by the binding; the rest are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPwdTag, 7);
        sViewsWithIds.put(R.id.holderLayout, 8);
        sViewsWithIds.put(R.id.phoneLayout, 9);
        sViewsWithIds.put(R.id.etPhone, 10);
        sViewsWithIds.put(R.id.checkCodeLayout, 11);
        sViewsWithIds.put(R.id.editCheckCode, 12);
        sViewsWithIds.put(R.id.oldPwdLayout, 13);
        sViewsWithIds.put(R.id.editOldPwd, 14);
        sViewsWithIds.put(R.id.newPwdLayout, 15);
        sViewsWithIds.put(R.id.editNewPwd, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;

    public ActivityAddModifyPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for every view index up to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddModifyPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's field order. Each cast assumes
        // the layout still has that view type at that slot; a changed view type would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag that marked this view for mapBindings, so the view's tag is free once
        // binding is set up.
        this.ivNewClear.setTag(null);
        this.ivOldClear.setTag(null);
        this.ivPhoneClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangeWay.setTag(null);
        this.tvClickCode.setTag(null);
        this.tvClickConfirm.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same root can find
        // it.
        setRootTag(root);
        // The first pass runs with a null host and sets null listeners. The listeners are attached
        // only after setHost sets bit 0x1 and another pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. Bit 0x2 alone is enough, since
                // executeBindings treats any bit in 0x3 as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. This includes the starting
            // all-ones value before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled. Any other id returns false so the caller knows
        // the value was not applied. A value of the wrong type throws ClassCastException on the
        // cast.
        if (1 == variableId) {
            setHost((com.talravan.transport.driverl.reybao.module.auth.AddModifyPwdActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.talravan.transport.driverl.reybao.module.auth.AddModifyPwdActivity Host) {
        this.mHost = Host;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a rebind is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the host property changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. A setHost arriving after
            // this point sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.transport.driverl.reybao.module.auth.AddModifyPwdActivity host = mHost;
        OnClickListenerImpl hostOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // The listener object is created once and reused. setValue points it at the
                // current host and returns it. With a null host the local stays null.
                if (host != null) {
                    // read host::onClick
                    hostOnClickAndroidViewViewOnClickListener = (((mHostOnClickAndroidViewViewOnClickListener == null) ? (mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnClickAndroidViewViewOnClickListener).setValue(host));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views share one listener, so the host's onClick must tell them apart by the
            // view it receives. A null listener here removes any earlier one.
            this.ivNewClear.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.ivOldClear.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.ivPhoneClear.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.tvChangeWay.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.tvClickCode.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.tvClickConfirm.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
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
         * The current host, replaced on each rebind that has a non-null host.
         */
        private com.talravan.transport.driverl.reybao.module.auth.AddModifyPwdActivity value;
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.module.auth.AddModifyPwdActivity value) {
            this.value = value;
            // Returning null for a null host lets the caller assign the result straight to the
            // views and clear their click handling.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view unchanged to the host.
            this.value.onClick(arg0); 
        }
    }
}
