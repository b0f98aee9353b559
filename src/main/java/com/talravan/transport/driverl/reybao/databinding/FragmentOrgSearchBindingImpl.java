/*
 * Concrete binding for fragment_org_search: looks up its eight views, then sends clicks on
 * ivClear, ivClose and tvSearch to the OrgSearchSheet host's onClick. setHost and invalidateAll
 * set bits in a lock-guarded dirty word and request a rebind. executeBindings takes and clears
 * that word, then installs one reused listener on the three views, or null when no host is set. No
 * observable fields are watched, so nothing else causes a rebind.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;

public class FragmentOrgSearchBindingImpl extends FragmentOrgSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.etContent, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final www.linwg.org.lib.LCardView mboundView0;
    /**
     * Created lazily and shared by all three click targets.
     */
    private OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;

    public FragmentOrgSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 through 7, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOrgSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The five tagged views have their binding tags cleared once they are located.
        this.ivClear.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (www.linwg.org.lib.LCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so listeners are applied without waiting for setHost.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 check in executeBindings, so a full rebind follows even
                // if a host bit was dropped here.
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
        // Only id 1 is accepted; other ids return false, and a value that is not an OrgSearchSheet
        // throws ClassCastException.
        if (1 == variableId) {
            setHost((com.talravan.transport.driverl.reybao.widget.OrgSearchSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.talravan.transport.driverl.reybao.widget.OrgSearchSheet Host) {
        // Written before the flag is set under the lock, so the next rebind reads this host.
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setHost during this pass sets a new bit and
        // requests another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.transport.driverl.reybao.widget.OrgSearchSheet host = mHost;
        OnClickListenerImpl hostOnClickAndroidViewViewOnClickListener = null;

        // Example: setHost(sheet) right after construction leaves flags at 0x3, and the listener
        // is created or reused with sheet as its target.
        if ((dirtyFlags & 0x3L) != 0) {



                if (host != null) {
                    // read host::onClick
                    hostOnClickAndroidViewViewOnClickListener = (((mHostOnClickAndroidViewViewOnClickListener == null) ? (mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnClickAndroidViewViewOnClickListener).setValue(host));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the listener is null, these calls remove any earlier handler from all three
            // views.
            this.ivClear.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
            this.tvSearch.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talravan.transport.driverl.reybao.widget.OrgSearchSheet value;
        /**
         * A null host gives a null listener, so the views end up without handlers.
         */
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.widget.OrgSearchSheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view straight to the host.
            this.value.onClick(view); 
        }
    }
}
