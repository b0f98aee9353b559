/*
 * Opens a dictionary picker, either as a dialog fragment or as a popup window anchored to a view,
 * and sends the user's choice back through caller lambdas. The constructor runs the configuration
 * block first and builds the picker immediately afterwards. The picker gets a Bundle filled by
 * invoking each stored lambda once. Pick, multi-pick and clean events invoke the matching caller
 * lambda and then over(), which drops most stored lambdas. If neither a custom list nor a type
 * name is supplied, no picker is shown and the lambdas are dropped.
 */
package com.talravan.transport.driverl.reybao.widget

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.BeanDict

/**
 * Each option is held as a lambda rather than a value, and each setter returns this so calls can
 * be chained inside the constructor block; a lambda left null falls back to the default written in
 * the bundle code below.
 */
class PickDict(ac: FragmentActivity, call: PickDict.() -> Unit) {

    /**
     * Items shown by the picker; when this is null or empty, typeName must give a non-empty code
     * or nothing is shown.
     */
    private var customList: (() -> ArrayList<BeanDict>?)? = null
    /**
     * Read only when the picker is built, and copied into the bundle under the key defaultList.
     */
    private var defaultList: (() -> ArrayList<BeanDict>?)? = null
    private var title: (() -> String?)? = null
    /**
     * Dictionary type code, sent as dictCode; it is the alternative to customList for giving the
     * picker something to show.
     */
    private var typeName: (() -> String?)? = null
    /**
     * Only handed to the dialog; the popup path uses iconCreatorForPopup instead, whose item
     * parameter may be null.
     */
    private var iconCreator: ((icon: ImageView?, dialogFragment: PickDictDialogFragment, item: BeanDict) -> Unit)? =
        null

    private var iconCreatorForPopup: ((icon: ImageView?, popupWindow: PickDictPopupWindow, item: BeanDict?) -> Unit)? =
        null
    private var withSubTitle: ((title: TextView) -> Boolean)? = null
    private var showClose: (() -> Boolean)? = null
    private var displayValue: (() -> Boolean)? = null
    private var cleanable: (() -> Boolean)? = null
    private var withTitle: (() -> Boolean)? = null
    private var multiCheck: (() -> Boolean)? = null
    private var showMultiFlag: (() -> Boolean)? = null
    /**
     * Initially selected item, sent as initValue; a null result is stored as null.
     */
    private var defaultDict: (() -> BeanDict?)? = null
    /**
     * Grid column count; a null lambda and a null result both give 2.
     */
    private var spanCount: (() -> Int?)? = null
    private var withInput: (() -> Boolean)? = null
    private var clearInputWhenMultiCheck: (() -> Boolean)? = null
    private var emptyAllow: (() -> Boolean)? = null
    /**
     * A non-null view returned here switches makeCall to the popup path; it is evaluated before
     * any other lambda.
     */
    private var popupAnchor: (() -> View?)? = null

    // 是否开启 反选&必选 模式
    private var mutualExclusion: ((data: ArrayList<BeanDict>, checkedItem: BeanDict, adapter: BaseQuickAdapter<BeanDict, QuickViewHolder>) -> Boolean)? =
        null

    // 是否展示单行列样式
    private var singleColumnStyle: (() -> Boolean)? = null

    // 是否使用内容高度
    private var useContentHeight: (() -> Boolean)? = null

    // 初始化输入框设置
    private var initEdit: ((editText: AutoCompleteTextView) -> Unit)? = null

    // 回调
    private var callback: ((item: BeanDict) -> Unit)? = null

    // 多选时回调
    private var callbackList: ((list: List<BeanDict>) -> Unit)? = null

    /**
     * Run when the picker reports a clean action, before over() discards the stored lambdas.
     */
    private var onClean: (() -> Unit)? = null
    /**
     * Not cleared by over(), so it can still fire after a pick or clean has emptied the other
     * lambdas; the dialog path clears it itself after its first call.
     */
    private var onDismiss: (() -> Unit)? = null

    /**
     * 是否使用 popupWindow 交互
     */
    fun popupAnchor(popupAnchor: (() -> View?)? = null): PickDict {
        this.popupAnchor = popupAnchor
        return this
    }

    fun emptyAllow(emptyAllow: (() -> Boolean)? = null): PickDict {
        this.emptyAllow = emptyAllow
        return this
    }

    fun useContentHeight(useContentHeight: (() -> Boolean)? = null): PickDict {
        this.useContentHeight = useContentHeight
        return this
    }

    fun withSubTitle(withSubTitle: ((title: TextView) -> Boolean)? = null): PickDict {
        this.withSubTitle = withSubTitle
        return this
    }

    fun clearInputWhenMultiCheck(clearInputWhenMultiCheck: (() -> Boolean)? = null): PickDict {
        this.clearInputWhenMultiCheck = clearInputWhenMultiCheck
        return this
    }

    fun withInput(withInput: (() -> Boolean)? = null): PickDict {
        this.withInput = withInput
        return this
    }

    fun withTitle(withTitle: (() -> Boolean)? = null): PickDict {
        this.withTitle = withTitle
        return this
    }

    /**
     * Sets defaultDict, the single initial item, not defaultList.
     */
    fun default(defaultDict: (() -> BeanDict?)? = null): PickDict {
        this.defaultDict = defaultDict
        return this
    }

    fun spanCount(spanCount: (() -> Int?)? = null): PickDict {
        this.spanCount = spanCount
        return this
    }

    fun title(title: (() -> String?)? = null): PickDict {
        this.title = title
        return this
    }

    fun typeName(typeName: (() -> String?)? = null): PickDict {
        this.typeName = typeName
        return this
    }

    fun displayValue(displayValue: (() -> Boolean)? = null): PickDict {
        this.displayValue = displayValue
        return this
    }

    fun showMultiFlag(showMultiFlag: (() -> Boolean)? = null): PickDict {
        this.showMultiFlag = showMultiFlag
        return this
    }

    fun singleColumnStyle(singleColumnStyle: (() -> Boolean)? = null): PickDict {
        this.singleColumnStyle = singleColumnStyle
        return this
    }

    fun iconCreator(iconCreator: ((ImageView?, PickDictDialogFragment, BeanDict) -> Unit)? = null): PickDict {
        this.iconCreator = iconCreator
        return this
    }

    fun iconCreatorForPopup(iconCreatorForPopup: ((ImageView?, PickDictPopupWindow, BeanDict?) -> Unit)? = null): PickDict {
        this.iconCreatorForPopup = iconCreatorForPopup
        return this
    }

    fun cleanable(cleanable: (() -> Boolean)? = null): PickDict {
        this.cleanable = cleanable
        return this
    }

    fun showClose(showClose: (() -> Boolean)? = null): PickDict {
        this.showClose = showClose
        return this
    }

    fun multiCheck(multiCheck: (() -> Boolean)? = null): PickDict {
        this.multiCheck = multiCheck
        return this
    }

    fun customList(customList: (() -> ArrayList<BeanDict>?)? = null): PickDict {
        this.customList = customList
        return this
    }

    fun defaultList(defaultList: (() -> ArrayList<BeanDict>?)? = null): PickDict {
        this.defaultList = defaultList
        return this
    }

    fun callback(callback: ((item: BeanDict) -> Unit)? = null): PickDict {
        this.callback = callback
        return this
    }

    fun callbackList(callbackList: ((list: List<BeanDict>) -> Unit)? = null): PickDict {
        this.callbackList = callbackList
        return this
    }

    fun onClean(onClean: (() -> Unit)? = null): PickDict {
        this.onClean = onClean
        return this
    }

    fun onDismiss(onDismiss: (() -> Unit)? = null): PickDict {
        this.onDismiss = onDismiss
        return this
    }

    /**
     * Passed unchanged to whichever picker is shown; the meaning of its Boolean result is decided
     * there.
     */
    fun mutualExclusion(mutualExclusion: ((
        data: ArrayList<BeanDict>,
        checkedItem: BeanDict,
        adapter: BaseQuickAdapter<BeanDict, QuickViewHolder>,
    ) -> Boolean)? = null): PickDict {
        this.mutualExclusion = mutualExclusion
        return this
    }

    fun initEdit(initEdit: ((editText: AutoCompleteTextView) -> Unit)? = null): PickDict {
        this.initEdit = initEdit
        return this
    }

    /**
     * Nulls the option lambdas held by this object, so a repeated pick or clean event no longer
     * reaches the caller. popupAnchor, iconCreatorForPopup and onDismiss are left set. Objects
     * already handed to a picker, such as iconCreator or mutualExclusion, are kept by the picker's
     * own references.
     */
    fun over() {
        this.onClean = null
        this.cleanable = null
        this.defaultDict = null
        this.callback = null
        this.customList = null
        this.displayValue = null
        this.typeName = null
        this.showMultiFlag = null
        this.singleColumnStyle = null
        this.showClose = null
        this.title = null
        this.spanCount = null
        this.callbackList = null
        this.defaultList = null
        this.multiCheck = null
        this.withInput = null
        this.clearInputWhenMultiCheck = null
        this.mutualExclusion = null
        this.initEdit = null
        this.emptyAllow = null
        this.useContentHeight = null
        this.iconCreator = null
        this.withSubTitle = null
        this.withTitle = null
    }

    /**
     * Order matters: call() fills the lambdas, then makeCall reads them, so setters invoked on the
     * instance after construction change nothing already shown.
     */
    init {
        this.call()
        makeCall(ac)
    }

    private fun makeCall(ac: FragmentActivity) {
        // Checked before the empty-data guard, so the popup path repeats that guard itself.
        val anchor = popupAnchor?.invoke()
        if (anchor != null) {
            makeCallWithPopup(anchor, ac)
            return
        }

        // Created before the guard below; if the guard returns, it is dropped without being shown.
        val dialogFragment = PickDictDialogFragment()

        val inputList = customList?.invoke()
        val code = typeName?.invoke()
        // Example: customList returns an empty list and typeName returns "", so both checks are
        // true, over() runs and no picker appears; a non-empty value for either one is enough to
        // continue.
        if (inputList.isNullOrEmpty() && code.isNullOrEmpty()) {
            PickDict@ this.over()
            return
        }
        val default = defaultDict?.invoke()

        val bundle = Bundle()
        // Each option lambda is invoked once here. Defaults apply when the setter was never called
        // or got null: displayValue, emptyAllow, clearInputWhenMultiCheck, showClose and withTitle
        // default to true, the other flags to false.
        bundle.putInt("spanCount", spanCount?.invoke() ?: 2)
        bundle.putString("title", title?.invoke() ?: "特殊要求")
        bundle.putString("dictCode", code)
        bundle.putBoolean("displayValue", displayValue?.invoke() ?: true)
        bundle.putBoolean("multiCheck", multiCheck?.invoke() ?: false)
        bundle.putBoolean("cleanable", cleanable?.invoke() ?: false)
        bundle.putBoolean("withInput", withInput?.invoke() ?: false)
        bundle.putBoolean("emptyAllow", emptyAllow?.invoke() ?: true)
        bundle.putBoolean("useContentHeight", useContentHeight?.invoke() ?: false)
        bundle.putBoolean("singleColumnStyle", singleColumnStyle?.invoke() ?: false)
        bundle.putBoolean("clearInputWhenMultiCheck", clearInputWhenMultiCheck?.invoke() ?: true)
        bundle.putBoolean("showMultiFlag", showMultiFlag?.invoke() ?: false)
        bundle.putBoolean("showClose", showClose?.invoke() ?: true)
        bundle.putBoolean("withTitle", withTitle?.invoke() ?: true)
        // initValue, dataList and defaultList go in as Parcelables, so BeanDict has to stay
        // Parcelable; a null item or list is stored as null.
        bundle.putParcelable("initValue", default)
        bundle.putParcelableArrayList("dataList", inputList)
        bundle.putParcelableArrayList("defaultList", defaultList?.invoke())

        dialogFragment.arguments = bundle
        // Result listeners call the caller's lambda first and over() second, so the lambda still
        // sees this object fully configured.
        dialogFragment.setOnDictPickListener(object : PickDictDialogFragment.OnDictPickListener {
            override fun onPick(item: BeanDict) {
                this@PickDict.callback?.invoke(item);this@PickDict.over()
            }
        })
        dialogFragment.mOnDictCleanListener = (object : PickDictDialogFragment.OnDictCleanListener {
            override fun onClean() {
                this@PickDict.onClean?.invoke();this@PickDict.over()
            }
        })
        dialogFragment.mOnDismissListener = (object : PickDictDialogFragment.OnDismissListener {
            // Fires onDismiss then clears it, so a second dismiss notification does nothing;
            // over() does not touch this field.
            override fun onDismiss() {
                this@PickDict.onDismiss?.invoke()
                this@PickDict.onDismiss = null
            }
        })
        // Multi-check results arrive here as a list and go to callbackList, not callback.
        dialogFragment.mOnMultiDictPickListener = (object : PickDictDialogFragment.OnMultiDictPickListener {
            override fun onPick(item: List<BeanDict>) {
                this@PickDict.callbackList?.invoke(item);this@PickDict.over()
            }
        })
        // Assigned as properties outside the bundle, so they are not part of the fragment
        // arguments and are not restored from them.
        dialogFragment.iconCreator = iconCreator
        dialogFragment.withSubTitle = withSubTitle
        dialogFragment.mutualExclusion = mutualExclusion
        dialogFragment.initEdit = initEdit
        // Shown with the tag pick_dict through the activity's support fragment manager.
        dialogFragment.show(ac.supportFragmentManager, "pick_dict")
    }

    /**
     * Builds the same bundle keys and defaults as makeCall and repeats its empty-data guard, but
     * hands the bundle to a PickDictPopupWindow shown at anchor; a change to one path's keys or
     * defaults needs the same change in the other.
     */
    private fun makeCallWithPopup(anchor: View, ac: FragmentActivity) {
        val code = typeName?.invoke()
        val inputList = customList?.invoke()
        // Same guard as in makeCall: with neither a list nor a type code, over() runs and no popup
        // is created.
        if (inputList.isNullOrEmpty() && code.isNullOrEmpty()) {
            PickDict@ this.over()
            return
        }
        val default = defaultDict?.invoke()

        val bundle = Bundle()
        bundle.putInt("spanCount", spanCount?.invoke() ?: 2)
        bundle.putString("title", title?.invoke() ?: "特殊要求")
        bundle.putString("dictCode", code)
        bundle.putBoolean("displayValue", displayValue?.invoke() ?: true)
        bundle.putBoolean("multiCheck", multiCheck?.invoke() ?: false)
        bundle.putBoolean("useContentHeight", useContentHeight?.invoke() ?: false)
        bundle.putBoolean("cleanable", cleanable?.invoke() ?: false)
        bundle.putBoolean("withInput", withInput?.invoke() ?: false)
        bundle.putBoolean("emptyAllow", emptyAllow?.invoke() ?: true)
        bundle.putBoolean("singleColumnStyle", singleColumnStyle?.invoke() ?: false)
        bundle.putBoolean("clearInputWhenMultiCheck", clearInputWhenMultiCheck?.invoke() ?: true)
        bundle.putBoolean("showMultiFlag", showMultiFlag?.invoke() ?: false)
        bundle.putBoolean("showClose", showClose?.invoke() ?: true)
        bundle.putBoolean("withTitle", withTitle?.invoke() ?: true)
        bundle.putParcelable("initValue", default)
        bundle.putParcelableArrayList("dataList", inputList)
        bundle.putParcelableArrayList("defaultList", defaultList?.invoke())

        val popupWindow = PickDictPopupWindow(ac, bundle)
        popupWindow.setOnDictPickListener(object : PickDictPopupWindow.OnDictPickListener {
            override fun onPick(item: BeanDict) {
                this@PickDict.callback?.invoke(item);this@PickDict.over()
            }
        })
        popupWindow.mOnDictCleanListener = (object : PickDictPopupWindow.OnDictCleanListener {
            override fun onClean() {
                this@PickDict.onClean?.invoke();this@PickDict.over()
            }
        })
        popupWindow.mOnMultiDictPickListener = (object : PickDictPopupWindow.OnMultiDictPickListener {
            override fun onPick(item: List<BeanDict>) {
                this@PickDict.callbackList?.invoke(item);this@PickDict.over()
            }
        })
        // Unlike the dialog path, onDismiss is not cleared after it runs, so each dismiss
        // notification from the popup calls it.
        popupWindow.setOnDismissListener { onDismiss?.invoke() }
        // The popup takes iconCreatorForPopup; iconCreator, set for the dialog, is not used on
        // this path.
        popupWindow.iconCreator = iconCreatorForPopup
        popupWindow.withSubTitle = withSubTitle
        popupWindow.mutualExclusion = mutualExclusion
        popupWindow.initEdit = initEdit
        // Shown relative to anchor; the listeners set above carry results back to this object.
        popupWindow.show(anchor)
    }

}
