/*
 * Binds activity_main to a MainActivity host and forwards taps on tvHome and tvMine to the host's
 * onClick through one shared listener; viewPager is only exposed. The constructor fills a 4-slot
 * array and then calls invalidateAll. Slots 1 and 2 are the two tagged text views and slot 3 is
 * the ViewPager2 found by id. setHost sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits under the lock before setting both listeners, which are null when no host is
 * set.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;

/**
 * Connects the host's onClick to the clickable views of activity_main and leaves every other view
 * under the host's control.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null, because activity_main pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only viewPager is found by id, and it lands in slot 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 2 the views tagged by the binding; the rest are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for every view index up to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvHome, tvMine and viewPager come from slots 1, 2 and 3, in the order the parent
        // constructor declares them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used during mapping once the view references are held.
        this.tvHome.setTag(null);
        this.tvMine.setTag(null);
        setRootTag(root);
        // With a null host, this first pass sets null listeners on both tabs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and is the only bit set here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is rejected with false; id 1 must carry a MainActivity.
        if (1 == variableId) {
            setHost((com.talravan.transport.driverl.reybao.module.main.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.talravan.transport.driverl.reybao.module.main.MainActivity Host) {
        this.mHost = Host;
        synchronized(this) {
            // Uses the same lock as executeBindings, so the new host is not missed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the host changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset right after reading, so a setHost from this point on starts a new pass.
            mDirtyFlags = 0;
        }
        com.talravan.transport.driverl.reybao.module.main.MainActivity host = mHost;
        OnClickListenerImpl hostOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // Builds the listener on first use and retargets it to the current host on later
                // passes.
                if (host != null) {
                    // read host::onClick
                    hostOnClickAndroidViewViewOnClickListener = (((mHostOnClickAndroidViewViewOnClickListener == null) ? (mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnClickAndroidViewViewOnClickListener).setValue(host));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both tabs share one listener; the host's onClick receives the tapped view to tell
            // them apart.
            this.tvHome.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.tvMine.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talravan.transport.driverl.reybao.module.main.MainActivity value;
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.module.main.MainActivity value) {
            this.value = value;
            // Returns null when the host is null, so the tabs lose their listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates straight to the host.
            this.value.onClick(arg0); 
        }
    }
}
