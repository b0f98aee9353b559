/*
 * Concrete binding for the sign-out reason layout. The constructor collects the views through
 * mapBindings, stores them and asks for a first rebind. Each change is recorded as a bit in
 * mDirtyFlags: setHost sets 0x1 and invalidateAll sets 0x2. executeBindings reads and clears those
 * bits in one locked step. When either bit is set, it points tvCancel's click listener at the host
 * through one reused OnClickListenerImpl, or removes the listener if there is no host.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.common.AccountSignOutReasonFragment;

public class FragmentAccountSignOutReasonBindingImpl extends FragmentAccountSignOutReasonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
    // tvCancel, which has no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radioGroup, 2);
    sViewsWithIds.put(R.id.rb1, 3);
    sViewsWithIds.put(R.id.rb2, 4);
    sViewsWithIds.put(R.id.rb3, 5);
    sViewsWithIds.put(R.id.rb4, 6);
    sViewsWithIds.put(R.id.rb5, 7);
    sViewsWithIds.put(R.id.rlContent, 8);
    sViewsWithIds.put(R.id.etIntroduce, 9);
    sViewsWithIds.put(R.id.tvTag, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Created on the first bind that has a non-null host and reused after that. Later binds only
   * change its target.
   */
  @Nullable
  private com.talravan.transport.driverl.reybao.databinding.FragmentAccountSignOutReasonBindingImpl.OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentAccountSignOutReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the number of slots, covering indices 0 through 10 as cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentAccountSignOutReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[9]
        , (android.widget.RadioGroup) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root and tvCancel were located without an id, so their tags are cleared once the views
    // have been captured.
    this.mboundView0.setTag(null);
    this.tvCancel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending 0x1, but 0x2 alone still passes the 0x3 test in
        // executeBindings.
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
    // Id 1 is the host variable, the same id setHost passes to notifyPropertyChanged. Any other id
    // is left unset and reported with false.
    if (1 == variableId) {
      setHost((AccountSignOutReasonFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHost(@Nullable AccountSignOutReasonFragment Host) {
    this.mHost = Host;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers hear about the change first. Then a rebind is scheduled, so the listener update
    // waits for the next executeBindings.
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
      // Copying and clearing under the lock means a setHost that arrives later sets a fresh bit,
      // which leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AccountSignOutReasonFragment Host = mHost;
    com.talravan.transport.driverl.reybao.databinding.FragmentAccountSignOutReasonBindingImpl.OnClickListenerImpl hostOnClickAndroidViewViewOnClickListener = null;

    // For example, construction followed by setHost leaves dirtyFlags at 0x3, so both branches
    // run. With a null host, the local listener stays null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (Host != null) {
            // read Host::onClick
            hostOnClickAndroidViewViewOnClickListener = (((mHostOnClickAndroidViewViewOnClickListener == null) ? (mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnClickAndroidViewViewOnClickListener).setValue(Host));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null listener removes any earlier click handler from tvCancel.
        this.tvCancel.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AccountSignOutReasonFragment value;
        public OnClickListenerImpl setValue(AccountSignOutReasonFragment value) {
            this.value = value;
            // Returning null for a null fragment means a cleared host yields no listener rather
            // than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the host's onClick with the view that was clicked.
            this.value.onClick(arg0); 
        }
    }

}
