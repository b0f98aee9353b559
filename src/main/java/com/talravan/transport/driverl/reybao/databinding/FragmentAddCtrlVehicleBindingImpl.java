/*
 * Concrete binding for the add-vehicle form. mapBindings fills a 22-slot array with views found
 * through the id table below and through tags. The constructor hands those views to the parent and
 * then requests the first rebind. Bits in mDirtyFlags record what has changed: 0x1 comes from
 * setHost and 0x2 from invalidateAll. executeBindings reads and clears them together. On any
 * change, ivBack, tvCarNumber and tvSure get one shared OnClickListenerImpl that forwards clicks
 * to the host, and they get no listener when the host is null.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.module.vehicles.AddCtrlVehicleFragment;

public class FragmentAddCtrlVehicleBindingImpl extends FragmentAddCtrlVehicleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 3 have no id entry and are located by tag: the root, ivBack, tvCarNumber and
    // tvSure. R.id.scroll_view and R.id.et_weight fill the fields scrollView and etWeight.
    sViewsWithIds.put(R.id.flTitle, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.scroll_view, 6);
    sViewsWithIds.put(R.id.vehicleTank, 7);
    sViewsWithIds.put(R.id.vehicleUnTank, 8);
    sViewsWithIds.put(R.id.tvSuitSource, 9);
    sViewsWithIds.put(R.id.recyclerViewSuitSource, 10);
    sViewsWithIds.put(R.id.tvTankFunc, 11);
    sViewsWithIds.put(R.id.recyclerViewTankFunc, 12);
    sViewsWithIds.put(R.id.recyclerViewBearTypes, 13);
    sViewsWithIds.put(R.id.rlVolume, 14);
    sViewsWithIds.put(R.id.recyclerViewVolume, 15);
    sViewsWithIds.put(R.id.etVolume, 16);
    sViewsWithIds.put(R.id.llCarLen, 17);
    sViewsWithIds.put(R.id.recyclerViewLength, 18);
    sViewsWithIds.put(R.id.etLength, 19);
    sViewsWithIds.put(R.id.et_weight, 20);
    sViewsWithIds.put(R.id.recyclerViewEmission, 21);
  }
  /**
   * Created on the first bind that has a host and kept after that. Later binds only change its
   * target.
   */
  @Nullable
  private com.talravan.transport.driverl.reybao.databinding.FragmentAddCtrlVehicleBindingImpl.OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentAddCtrlVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 covers slots 0 to 21, matching the largest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentAddCtrlVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: etLength receives slot 19, which R.id.etLength was mapped to, and the root
    // LinearLayout comes from slot 0 as llRoot.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[19]
        , (android.widget.EditText) bindings[16]
        , (android.widget.EditText) bindings[20]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.LinearLayout) bindings[14]
        , (com.talravan.transport.driverl.core.widget.LockableScrollView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    // These four views were found by tag rather than id, so their tags are cleared once they have
    // been stored.
    this.ivBack.setTag(null);
    this.llRoot.setTag(null);
    this.tvCarNumber.setTag(null);
    this.tvSure.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops a pending 0x1, but 0x2 alone still meets the 0x3 test that reattaches
        // every listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, and again after each setHost or
    // invalidateAll until the next pass.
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
    // 1 is the id of the host variable, the same one setHost announces. Other ids return false and
    // change nothing.
    if (1 == variableId) {
      setHost((AddCtrlVehicleFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHost(@Nullable AddCtrlVehicleFragment Host) {
    this.mHost = Host;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers, then schedules a rebind. The listeners change on the next
    // executeBindings, not here.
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
      // Reading and clearing under one lock means a setHost that arrives during the rest of this
      // pass sets a new bit and triggers another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AddCtrlVehicleFragment Host = mHost;
    com.talravan.transport.driverl.reybao.databinding.FragmentAddCtrlVehicleBindingImpl.OnClickListenerImpl hostOnClickAndroidViewViewOnClickListener = null;

    // Example: setHost(null) after an earlier host gives dirtyFlags 0x1. The inner test fails, so
    // the local stays null and all three views lose their listener.
    if ((dirtyFlags & 0x3L) != 0) {



        if (Host != null) {
            // read Host::onClick
            hostOnClickAndroidViewViewOnClickListener = (((mHostOnClickAndroidViewViewOnClickListener == null) ? (mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnClickAndroidViewViewOnClickListener).setValue(Host));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The same listener instance serves all three views. The host's onClick gets the clicked
        // view as its argument.
        this.ivBack.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
        this.tvCarNumber.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
        this.tvSure.setOnClickListener(hostOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddCtrlVehicleFragment value;
        public OnClickListenerImpl setValue(AddCtrlVehicleFragment value) {
            this.value = value;
            // A null fragment gives a null listener, so views are left without a click handler
            // instead of with one that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the host's onClick.
            this.value.onClick(arg0); 
        }
    }

}
