/*
 * Concrete binding for the pick-map dialog layout that sends clicks on its three text views to a
 * single PickMapDialogFragment host. With no id table, mapBindings fills all four slots from
 * binding tags, and the constructor clears those tags and schedules a first bind. setHost and
 * invalidateAll set bits in mDirtyFlags. executeBindings consumes them under a lock and installs a
 * shared forwarding listener, or null when no host is set.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Adds the root view, the dirty flags and the click wiring to the views held by
 * DialogFragmentPickTmapBinding.
 */
public class DialogFragmentPickTmapBindingImpl extends DialogFragmentPickTmapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no includes and no id-only views, so every slot comes
        // from a binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFragmentPickTmapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFragmentPickTmapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 1 goes to tvBaiduName, slot 3 to tvCancel
        // and slot 2 to tvGaoDe, matching the superclass parameters by position.
        super(bindingComponent, root, 0
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[1]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[3]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[2]
            );
        // Clears the binding tags once each slot has been resolved.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBaiduName.setTag(null);
        this.tvCancel.setTag(null);
        this.tvGaoDe.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the flags to 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; a pending host bit 0x1 can be dropped because the 0x3
                // mask covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a change not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 maps to the host; other ids return false with nothing changed.
        if (1 == variableId) {
            // null passes the cast and clears the host; any other type throws ClassCastException.
            setHost((com.talravan.transport.driverl.reybao.app.PickMapDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.talravan.transport.driverl.reybao.app.PickMapDialogFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 marks the host change for executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags atomically, so a host set during binding triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.transport.driverl.reybao.app.PickMapDialogFragment hostAndroidViewViewOnClickListener = mHost;
        OnClickListenerImpl hostAndroidViewViewOnClickListenerOnClickListenerImpl = null;

        // Either bit (0x1 host, 0x2 invalidate) triggers the update; with a null host the listener
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (hostAndroidViewViewOnClickListener != null) {
                // read host::onClick
                    if (mHostOnClickAndroidViewViewOnClickListener == null) {
                        // Created once and then reused for later hosts.
                        mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                hostAndroidViewViewOnClickListenerOnClickListenerImpl = mHostOnClickAndroidViewViewOnClickListener.setValue(hostAndroidViewViewOnClickListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener, so the host's onClick receives clicks from each
            // of them.
            this.tvBaiduName.setOnClickListener(hostAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.tvCancel.setOnClickListener(hostAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.tvGaoDe.setOnClickListener(hostAndroidViewViewOnClickListenerOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talravan.transport.driverl.reybao.app.PickMapDialogFragment value;
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.app.PickMapDialogFragment value) {
            this.value = value;
            // A null result makes setOnClickListener clear the listener on every view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the host unchanged.
            this.value.onClick(arg0); 
        }
    }
}
