/*
 * Connects the settings screen layout to a SettingFragment host so that the six rows and the
 * logout text send their clicks to the host's onClick. The constructor locates nine views, clears
 * their binding tags and marks everything dirty. setHost, or setVariable with id 1, stores the
 * host and sets bit 0x1. executeBindings later takes the dirty bits and installs one shared
 * listener, or null, on all seven clickable views. mDirtyFlags is the state shared between these
 * calls, and each read or write of it happens inside synchronized(this).
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tvVersion is found by its id, at slot 8. The other views come from the layout's
        // binding tags, which is why tvVersion gets no setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVersion, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHostOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing these tags drops the markers mapBindings used to find the views, before
        // setRootTag stores this binding on the root.
        this.llPersonal.setTag(null);
        this.llPrivacy.setTag(null);
        this.llPwd.setTag(null);
        this.llSignOut.setTag(null);
        this.llUserProtocol.setTag(null);
        this.llVersion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogout.setTag(null);
        setRootTag(root);
        // Starting in the invalidated state means the first executeBindings pass wires the
        // listeners even if no host is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x2 rather than ORing it in. Because executeBindings tests the mask
            // 0x3, overwriting a pending 0x1 bit here changes nothing.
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
            // A value of any other type throws ClassCastException at this cast, while null passes
            // and clears the host.
            setHost((com.talravan.transport.driverl.reybao.module.common.SettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.talravan.transport.driverl.reybao.module.common.SettingFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the host property are told first, and then a rebind is scheduled that will
        // run executeBindings.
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
            // Copying and zeroing the flags inside the lock means a setHost that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.transport.driverl.reybao.module.common.SettingFragment host = mHost;
        OnClickListenerImpl hostOnClickListener = null;

        // Example: construction followed by setHost gives 0x2 | 0x1 = 0x3, and a later setHost
        // alone gives 0x1. Both are nonzero under the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null host the listener stays null, so the block below removes click
                // handling from all seven views.
                if (host != null) {
                    // read host::onClick
                    if (mHostOnClickListener == null) {
                        mHostOnClickListener = new OnClickListenerImpl();
                    }
                    // The one cached listener object is reused across passes, and setValue just
                    // swaps the fragment it forwards to.
                    hostOnClickListener = mHostOnClickListener.setValue(host);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.llPersonal.setOnClickListener(hostOnClickListener);
            this.llPrivacy.setOnClickListener(hostOnClickListener);
            this.llPwd.setOnClickListener(hostOnClickListener);
            this.llSignOut.setOnClickListener(hostOnClickListener);
            this.llUserProtocol.setOnClickListener(hostOnClickListener);
            this.llVersion.setOnClickListener(hostOnClickListener);
            this.tvLogout.setOnClickListener(hostOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talravan.transport.driverl.reybao.module.common.SettingFragment value;
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.module.common.SettingFragment value) {
            this.value = value;
            // Returning null for a null target keeps a listener with no target off the views,
            // since onClick calls value directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
