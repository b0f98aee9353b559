/*
 * Sets up a data-bound bottom sheet in a fixed order. onCreateView inflates and wires the binding,
 * onViewCreated passes the root to initView, and onStart fetches the sheet behavior before calling
 * onBehaviorGet. dataBinding is unset before onCreateView, so reading it earlier throws.
 */
package com.talravan.transport.driverl.reybao.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talravan.transport.driverl.reybao.BR

/**
 * 使用DataBinding的底部弹窗基类：布局由getLayoutResId给出，host变量设为本身，视图建好后调用initView
 */
abstract class BaseBottomSheetDialogFragment<T : ViewDataBinding> : BottomSheetDialogFragment() {

    lateinit var dataBinding: T

    var mView: View? = null

    var mBehavior: BottomSheetBehavior<*>? = null

    abstract fun getLayoutResId(): Int

    abstract fun initView(view: View)

    /**
     * Called once mBehavior is set, when the dialog starts.
     */
    open fun onBehaviorGet() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // Tying the binding to the view lifecycle stops updates once the view is destroyed, even
        // though the fragment can outlive it.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.setVariable(BR.host, this)
        mView = dataBinding.root
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        // When the dialog is not a BottomSheetDialog, mBehavior stays null, so this branch and
        // onBehaviorGet run again on every onStart.
        if (mBehavior == null) {
            mBehavior = (dialog as? BottomSheetDialog)?.behavior
            onBehaviorGet()
        }
    }
}
