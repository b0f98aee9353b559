/*
 * Shows a PickAddressUtil2 area picker and reports its results back through lambdas. The
 * constructor runs the call block on the new instance, so the setters in it store lambdas.
 * makeCall then evaluates the option lambdas once, packs them into the fragment's arguments, wires
 * the listeners and shows the fragment under the tag "pick_city". Option setters called after
 * construction have no effect; onClean and onPick are looked up when a listener fires.
 */
package com.talravan.transport.driverl.reybao.widget

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.talravan.transport.driverl.bean.BeanAddressArea

class PickArea(ac: FragmentActivity, call: (PickArea.() -> Unit)) {
    private var default_: (() -> BeanAddressArea?)? = null
    private var justCity: (() -> Boolean)? = null
    private var crownAreaDisplayOnCity: (() -> Boolean)? = null
    private var onClean: (() -> Unit)? = null
    private var onPick: ((BeanAddressArea) -> Unit)? = null
    private var cancelText: (() -> CharSequence?)? = null

    init {
        // call() must run before makeCall, or none of the options would be set when the arguments
        // are built.
        call()
        makeCall(ac)
    }

    fun default_(default_: (() -> BeanAddressArea?)): PickArea {
        this.default_ = default_
        return this
    }

    fun justCity(justCity: (() -> Boolean)): PickArea {
        this.justCity = justCity
        return this
    }

    fun crownAreaDisplayOnCity(crownAreaDisplayOnCity: (() -> Boolean)): PickArea {
        this.crownAreaDisplayOnCity = crownAreaDisplayOnCity
        return this
    }

    fun onClean(onClean: (() -> Unit)): PickArea {
        this.onClean = onClean
        return this
    }

    fun onPick(onPick: ((BeanAddressArea) -> Unit)): PickArea {
        this.onPick = onPick
        return this
    }

    fun cancelText(cancelText: (() -> CharSequence?)): PickArea {
        this.cancelText = cancelText
        return this
    }

    private fun makeCall(ac: FragmentActivity) {
        val fragment = PickAddressUtil2()
        val arg = Bundle()
        arg.putParcelable("default", default_?.invoke())
        // Without a justCity lambda this defaults to false; crownAreaDisplayOnCity below defaults
        // to true.
        arg.putBoolean("justCity", justCity?.invoke() ?: false)
        arg.putCharSequence("cancelText", cancelText?.invoke())
        arg.putBoolean("crownAreaDisplayOnCity", crownAreaDisplayOnCity?.invoke() ?: true)
        fragment.arguments = arg
        // Both listeners read this instance's fields when they fire, so a callback that is still
        // null is skipped.
        fragment.mCleanListener = object : PickAddressUtil2.CleanListener {
            override fun onClean() {
                this@PickArea.onClean?.invoke()
            }
        }
        fragment.mSelectListener = object : PickAddressUtil2.SelectListener {
            override fun onSelect(area: BeanAddressArea) {
                onPick?.invoke(area)
            }
        }
        fragment.show(ac.supportFragmentManager, "pick_city")
    }
}
