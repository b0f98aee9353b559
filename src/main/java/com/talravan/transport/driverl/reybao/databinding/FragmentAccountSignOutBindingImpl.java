/*
 * Binds the account sign-out fragment layout to an AccountSignOutFragment host without wiring any
 * of its views to that host. The constructor locates the root and six id-found views in a
 * seven-slot array and passes them to the parent. setHost only stores the host, and
 * executeBindings just clears the dirty flags, because nothing in this binding reads the host.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.transport.driverl.reybao.R;

public class FragmentAccountSignOutBindingImpl extends FragmentAccountSignOutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 come from ids, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.tvPhone, 3);
        sViewsWithIds.put(R.id.ivAgree, 4);
        sViewsWithIds.put(R.id.tvLoginAgree, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
    }
    /**
     * The root from slot 0, held only to clear its tag.
     */
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; invalidateAll narrows it to 0x2 and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountSignOutBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // Seven slots: the root at 0 plus the six id-found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private FragmentAccountSignOutBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings
    ) {
        // The order follows the parent constructor: ivAgree 4, titleBar 1, tvCancel 6, tvContent
        // 2, tvLoginAgree 5, tvPhone 3; a type mismatch at any slot fails the cast.
        super(bindingComponent, root, 0, ((android.widget.ImageView) bindings[4]),
                ((com.talravan.transport.driverl.reybao.widget.TitleBar) bindings[1]),
                ((android.widget.TextView) bindings[6]),
                ((android.widget.TextView) bindings[2]),
                ((android.widget.TextView) bindings[5]),
                ((android.widget.TextView) bindings[3])
        );
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // The root is the only view here found by tag, so it is the only one untagged.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the host variable; other ids are rejected and return false.
        if (1 == variableId) {
            setHost((com.talravan.transport.driverl.reybao.module.common.AccountSignOutFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHost(@Nullable com.talravan.transport.driverl.reybao.module.common.AccountSignOutFragment Host) {
        // Stores the host without flagging or rebinding, so a host change leaves
        // hasPendingBindings unchanged.
        this.mHost = Host;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false; no views are updated.
            mDirtyFlags = 0;
        }
    }
}
