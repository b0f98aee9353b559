/*
 * Binds the waybill-info layout to a host activity whose only use here is to receive clicks. A
 * static table gives the array slot for each view that has an id. The public constructor fills an
 * 86-slot array with mapBindings, hands the views to the superclass, clears the tags on the root
 * and seven clickable views, and schedules a first bind. Setting the host or calling invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and, if either bit was set, gives all seven views one shared listener that
 * forwards to the host, or null when there is no host.
 */
package com.talravan.transport.driverl.reybao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.R;

/**
 * Concrete binding for the waybill-info layout; it adds the root view, the dirty-flag state and
 * the click wiring to the view fields that the superclass constructor assigns.
 */
public class ActivityWaybillInfoBindingImpl extends ActivityWaybillInfoBinding  {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; slots 0 to 7 are absent because
     * mapBindings finds the root and the bound views through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run without gaps from 8 up to 85, so the size 86 passed to mapBindings is the
        // highest slot plus one.
        sViewsWithIds.put(R.id.vStatusBar, 8);
        sViewsWithIds.put(R.id.vHeaderBg, 9);
        sViewsWithIds.put(R.id.titleBar, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.tvRouteInfoLabel, 12);
        sViewsWithIds.put(R.id.ivTimeIcon, 13);
        sViewsWithIds.put(R.id.tvLoadTime, 14);
        sViewsWithIds.put(R.id.tvLoad, 15);
        sViewsWithIds.put(R.id.tvStartAddress, 16);
        sViewsWithIds.put(R.id.barrierStart, 17);
        sViewsWithIds.put(R.id.tvEndAddress, 18);
        sViewsWithIds.put(R.id.barrierEnd, 19);
        sViewsWithIds.put(R.id.tvUnload, 20);
        sViewsWithIds.put(R.id.tvFromLoadDistance, 21);
        sViewsWithIds.put(R.id.tvDistance, 22);
        sViewsWithIds.put(R.id.clGoodsInfo, 23);
        sViewsWithIds.put(R.id.tvGoodsInfo, 24);
        sViewsWithIds.put(R.id.tvGoodsNameLabel, 25);
        sViewsWithIds.put(R.id.tvGoodsTypeLabel, 26);
        sViewsWithIds.put(R.id.tvGoodsWeightLabel, 27);
        sViewsWithIds.put(R.id.tvGoodsName, 28);
        sViewsWithIds.put(R.id.tvGoodsType, 29);
        sViewsWithIds.put(R.id.tvGoodsWeight, 30);
        sViewsWithIds.put(R.id.barrierThree, 31);
        sViewsWithIds.put(R.id.tvRemarkLabel, 32);
        sViewsWithIds.put(R.id.tvGoodsRemark, 33);
        sViewsWithIds.put(R.id.clFeeInfo, 34);
        sViewsWithIds.put(R.id.tvFeeInfo, 35);
        sViewsWithIds.put(R.id.tvFeeInfoLabel, 36);
        sViewsWithIds.put(R.id.tvTransFee, 37);
        sViewsWithIds.put(R.id.clProtocol, 38);
        sViewsWithIds.put(R.id.tvProtocolLabel, 39);
        sViewsWithIds.put(R.id.tvProtocolName, 40);
        sViewsWithIds.put(R.id.tvProtocolStatus, 41);
        sViewsWithIds.put(R.id.tvShipperInfoLabel, 42);
        sViewsWithIds.put(R.id.tvShipperNameLabel, 43);
        sViewsWithIds.put(R.id.tvShipperName, 44);
        sViewsWithIds.put(R.id.tvConnectPhoneLabel, 45);
        sViewsWithIds.put(R.id.tvConnectPhone, 46);
        sViewsWithIds.put(R.id.tvTimeLabel, 47);
        sViewsWithIds.put(R.id.tvShipperTime, 48);
        sViewsWithIds.put(R.id.tvOrderInfoLabel, 49);
        sViewsWithIds.put(R.id.tvSenderLabel, 50);
        sViewsWithIds.put(R.id.tvSender, 51);
        sViewsWithIds.put(R.id.barrier1, 52);
        sViewsWithIds.put(R.id.tvSendCompanyLabel, 53);
        sViewsWithIds.put(R.id.tvSenderCompany, 54);
        sViewsWithIds.put(R.id.barrier2, 55);
        sViewsWithIds.put(R.id.tvSenderPhoneLabel, 56);
        sViewsWithIds.put(R.id.tvSenderPhone, 57);
        sViewsWithIds.put(R.id.tvTakerLabel, 58);
        sViewsWithIds.put(R.id.tvTaker, 59);
        sViewsWithIds.put(R.id.tvTakerCompanyLabel, 60);
        sViewsWithIds.put(R.id.tvTakerCompany, 61);
        sViewsWithIds.put(R.id.barrier3, 62);
        sViewsWithIds.put(R.id.tvTakerPhoneLabel, 63);
        sViewsWithIds.put(R.id.tvTakerPhone, 64);
        sViewsWithIds.put(R.id.tvOrderNoLabel, 65);
        sViewsWithIds.put(R.id.tvOrderNo, 66);
        sViewsWithIds.put(R.id.clCarInfo, 67);
        sViewsWithIds.put(R.id.tvVehicleInfoLabel, 68);
        sViewsWithIds.put(R.id.tvVehicleCompanyLabel, 69);
        sViewsWithIds.put(R.id.tvVehicleCompany, 70);
        sViewsWithIds.put(R.id.tvDriverLabel, 71);
        sViewsWithIds.put(R.id.tvDriver, 72);
        sViewsWithIds.put(R.id.tvDriverPhoneLabel, 73);
        sViewsWithIds.put(R.id.tvDriverPhone, 74);
        sViewsWithIds.put(R.id.tvEscortLabel, 75);
        sViewsWithIds.put(R.id.tvEscort, 76);
        sViewsWithIds.put(R.id.tvEscortPhoneLabel, 77);
        sViewsWithIds.put(R.id.tvEscortPhone, 78);
        sViewsWithIds.put(R.id.tvVehicleLabel, 79);
        sViewsWithIds.put(R.id.tvVehicle, 80);
        sViewsWithIds.put(R.id.tvSendTimeLabel, 81);
        sViewsWithIds.put(R.id.tvSendTime, 82);
        sViewsWithIds.put(R.id.tvArriveTimeLabel, 83);
        sViewsWithIds.put(R.id.tvArriveTime, 84);
        // Highest slot in the table; the size argument in the public constructor has to stay one
        // above the largest slot used here.
        sViewsWithIds.put(R.id.llButton, 85);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHostOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree once and returns an 86-entry array indexed by the
     * slots from sViewsWithIds and from the binding tags.
     */
    public ActivityWaybillInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must match the view class at that slot in the layout, or construction fails
     * with a ClassCastException.
     */
    private ActivityWaybillInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange always returns false. Arguments are positional, so each slot must line up
        // with the matching parameter of the superclass constructor; for example, the first
        // argument passes slot 52.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[52]
            , (androidx.constraintlayout.widget.Barrier) bindings[55]
            , (androidx.constraintlayout.widget.Barrier) bindings[62]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.talravan.transport.driverl.reybao.widget.TitleBar) bindings[10]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[84]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[7]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[22]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[72]
            , (android.widget.TextView) bindings[71]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[74]
            , (android.widget.TextView) bindings[73]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (www.linwg.org.lib.LCardView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[49]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[1]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[53]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[82]
            , (android.widget.TextView) bindings[81]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[51]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[54]
            , (android.widget.TextView) bindings[50]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[42]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[48]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[5]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[59]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[58]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (www.linwg.org.lib.LCardView) bindings[20]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[80]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[70]
            , (android.widget.TextView) bindings[69]
            , (com.talravan.transport.driverl.core.widget.MediumBoldTextView) bindings[68]
            , (android.widget.TextView) bindings[79]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate the root and slots 1 to 7.
        this.llViewLine.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirmTake.setTag(null);
        this.tvEndCity.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvStartCity.setTag(null);
        this.tvStartSign.setTag(null);
        this.tvTransport.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the view,
        // for example with DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones initial flag value with the invalidate bit 0x2 and requests the
        // first bind, so the seven listeners are set even if no host is ever supplied; they are
        // then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setHost and executeBindings also read and write.
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the invalidate-all bit, and dropping a pending
                // host bit 0x1 loses nothing because the 0x3 mask in executeBindings treats both
                // bits alike.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the views are not touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, host or invalidate, means a change that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the host, belongs to this layout; any other id leaves state
        // unchanged and returns false so that the caller can tell.
        if (1 == variableId) {
            // A value of another type fails this cast with a ClassCastException; null passes and
            // clears the host.
            setHost((com.talravan.transport.driverl.reybao.module.waybill.WaybillInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.talravan.transport.driverl.reybao.module.waybill.WaybillInfoActivity Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 records the host change until executeBindings clears all flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers using the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        // Queues a rebind; the listener is swapped later in executeBindings, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, only setHost and invalidateAll can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setHost that arrives during binding sets a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the host once so that both blocks below use the same value.
        com.talravan.transport.driverl.reybao.module.waybill.WaybillInfoActivity hostAndroidViewViewOnClickListener = mHost;
        OnClickListenerImpl hostAndroidViewViewOnClickListenerOnClickListenerImpl = null;

        // Mask 0x3 matches a host change (0x1) or invalidateAll (0x2); right after construction
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null host the local listener stays null.
            if (hostAndroidViewViewOnClickListener != null) {
                // read host::onClick
                    if (mHostOnClickAndroidViewViewOnClickListener == null) {
                        // One listener is created lazily and then reused for every later host.
                        mHostOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                // setValue returns the same listener for any non-null host, so all seven views
                // share one object.
                hostAndroidViewViewOnClickListenerOnClickListenerImpl = mHostOnClickAndroidViewViewOnClickListener.setValue(hostAndroidViewViewOnClickListener);
            }
        }
        // Same mask as above; a null listener here removes click handling from all seven views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llViewLine.setOnClickListener(hostAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.tvConfirmTake.setOnClickListener(hostAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.tvEndCity.setOnClickListener(hostAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.tvOrderStatus.setOnClickListener(hostAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.tvStartCity.setOnClickListener(hostAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.tvStartSign.setOnClickListener(hostAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.tvTransport.setOnClickListener(hostAndroidViewViewOnClickListenerOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Click target, overwritten by setValue on each rebind that has a non-null host.
         */
        private com.talravan.transport.driverl.reybao.module.waybill.WaybillInfoActivity value;
        public OnClickListenerImpl setValue(com.talravan.transport.driverl.reybao.module.waybill.WaybillInfoActivity value) {
            this.value = value;
            // Returning null for a null host makes setOnClickListener clear the views' listeners
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged, so one host method receives clicks from all
            // seven views.
            this.value.onClick(arg0); 
        }
    }
}
