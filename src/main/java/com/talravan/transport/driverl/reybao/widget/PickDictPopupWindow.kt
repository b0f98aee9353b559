/*
 * A full-screen popup that slides a card down from just below an anchor view and lets the user
 * pick one or several BeanDict entries from a grid or a list, optionally with a free-text input.
 * All Bundle settings are read once in initView during construction. The caller-set hooks initEdit
 * and withSubTitle are applied only in show, so they must be assigned before show is called.
 * Selection state lives in index in single mode and in checks in multi mode; the adapter's bind
 * and the confirm branch of onClick both read it. The companion show overloads build the Bundle
 * from a list deduplicated by defineValue and open the popup.
 */
package com.talravan.transport.driverl.reybao.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.hjq.toast.Toaster
import com.talravan.transport.driverl.bean.BeanDict
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.ext.screenHeight
import com.talravan.transport.driverl.core.ext.screenRawHeight
import com.talravan.transport.driverl.core.ext.setMarginDp
import com.talravan.transport.driverl.core.util.ScreenUtils
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.db.DictDbApi
import com.talravan.transport.driverl.reybao.R

class PickDictPopupWindow(
    val context: Context,
    val arguments: Bundle?,
) : PopupWindow() {
    /**
     * When true, rows show defineValue; otherwise they show defineCode.
     */
    private var displayValue: Boolean = false

    /**
     * Applied to the input field in show, not at construction, so assigning it after show has no
     * effect on that showing.
     */
    var initEdit: ((AutoCompleteTextView) -> Unit)? = null

    /**
     * Called in show with the subtitle view; returning true raises the title bar height to 59dp.
     */
    var withSubTitle: ((TextView) -> Boolean)? = null

    /**
     * Called on every bind with the row's icon view, which is null when the row layout has none,
     * together with this popup and the bound item.
     */
    var iconCreator: ((ImageView?, PickDictPopupWindow, BeanDict?) -> Unit)? = null

    var mOnDictCleanListener: OnDictCleanListener? = null

    /**
     * In multi-check mode this runs before a clicked item is toggled, with the current checks, the
     * item and the adapter. Returning true skips both the toggle and the input clearing, so the
     * hook can change checks and refresh the adapter itself.
     */
    var mutualExclusion: ((ArrayList<BeanDict>, BeanDict, BaseQuickAdapter<BeanDict, QuickViewHolder>) -> Boolean)? = null

    var mOnMultiDictPickListener: OnMultiDictPickListener? = null

    private var mOnDictPickListener: OnDictPickListener? = null

    /**
     * Items chosen in multi-check mode. Membership uses contains and remove, so BeanDict equality
     * decides whether a click adds or removes an entry.
     */
    private val checks: ArrayList<BeanDict> = ArrayList()
    private var multiCheck: Boolean = false
    private var withInput: Boolean = false
    private var showMultiFlag: Boolean = false
    private var singleColumnStyle: Boolean = false
    private var clearInputWhenMultiCheck: Boolean = true
    private var emptyAllow: Boolean = true
    /**
     * Adapter position of the single selection, or -1 for none. It is set from initValue and by
     * row clicks, and reset by typing text.
     */
    private var index = -1
    private var title = ""

    /**
     * The multiCheck, index, displayValue and singleColumnStyle flags are read at bind and create
     * time, so rows reflect whatever initView set before the adapter was attached.
     */
    private val mAdapter: BaseQuickAdapter<BeanDict, QuickViewHolder> by lazy {
        object : BaseQuickAdapter<BeanDict, QuickViewHolder>() {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BeanDict?) {
                val dictTxt = holder.getView<TextView>(R.id.tvDict)
                // The highlight mirrors the current mode: in multi mode a row is selected when its
                // item is in checks, in single mode when its position equals index.
                if (multiCheck) {
                    dictTxt.isSelected = checks.contains(item)
                } else {
                    dictTxt.isSelected = holder.adapterPosition == index
                }
                dictTxt.text = if (displayValue) item!!.defineValue else item!!.defineCode
                val ivCheck = holder.getViewOrNull<ImageView>(R.id.ivCheck)
                val ivIcon = holder.getViewOrNull<ImageView>(R.id.ivIcon)
                iconCreator?.invoke(ivIcon, this@PickDictPopupWindow, item)
                if (multiCheck) {
                    ivCheck?.isSelected = checks.contains(item)
                } else {
                    ivCheck?.isSelected = holder.adapterPosition == index
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): QuickViewHolder {
                // The single-column layout is chosen per holder, so singleColumnStyle must be
                // final before the first holder is created.
                return QuickViewHolder(
                    if (singleColumnStyle) com.talravan.transport.driverl.reybao.R.layout.item_pick_dict_single_column else com.talravan.transport.driverl.reybao.R.layout.item_pick_dict,
                    parent
                )
            }
        }
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so contentView must
     * be inflated here before the findViewById initializers below run.
     */
    init {
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.popup_pick_dict, null, false)
    }

    private val ivClose: View = contentView.findViewById(R.id.ivClose)
    private val tvMultiFlag: View = contentView.findViewById(R.id.tvMultiFlag)
    private val etOther: AutoCompleteTextView = contentView.findViewById(R.id.etOther)
    private val tvSubTitle: TextView = contentView.findViewById(R.id.tvSubTitle)
    private val flTitle: View = contentView.findViewById(R.id.flTitle)
    private val btCancel: TextView = contentView.findViewById(R.id.btCancel)
    private val tvTitle: TextView = contentView.findViewById(R.id.tvTitle)
    private val recyclerView: RecyclerView = contentView.findViewById(R.id.recyclerView)
    private val vShadow: View = contentView.findViewById(R.id.vShadow)
    private val cardView: View = contentView.findViewById(R.id.cardView)

    init {
        contentView.findViewById<View>(R.id.vShadow).setOnClickListener(this::onClick)
        contentView.findViewById<View>(R.id.btCancel).setOnClickListener(this::onClick)
        contentView.findViewById<View>(R.id.ivClose).setOnClickListener(this::onClick)
        contentView.findViewById<View>(R.id.btSure).setOnClickListener(this::onClick)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(BitmapDrawable(null, null as Bitmap?))
        isOutsideTouchable = true
        // The popup is focusable so that the input field can take keyboard focus.
        isFocusable = true
        initView(contentView)
    }

    private fun initView(contentView: View) {
        // Every setting falls back to its default when arguments is null or the key is absent.
        val spanCount = arguments?.getInt("spanCount", 2) ?: 2
        this.withInput = arguments?.getBoolean("withInput", false) ?: false
        val useContentHeight = arguments?.getBoolean("useContentHeight", false) ?: false
        val withTitle = arguments?.getBoolean("withTitle", true) ?: true
        // With the title bar hidden, top margins are added so that the list and the button bar do
        // not sit flush against the card's top edge.
        if (!withTitle) {
            recyclerView.setMarginDp(t = 10f)
            val viewBar = btCancel.parent as View
            viewBar.setMarginDp(t = 15f)
        }
        flTitle.isVisible = withTitle
        clearInputWhenMultiCheck = arguments?.getBoolean("clearInputWhenMultiCheck", true) ?: true
        title = arguments?.getString("title") ?: ""
        val dictCode = arguments?.getString("dictCode") ?: ""
        displayValue = arguments?.getBoolean("displayValue", true) ?: false
        emptyAllow = arguments?.getBoolean("emptyAllow", true) ?: true
        showMultiFlag = arguments?.getBoolean("showMultiFlag", false) ?: false
        multiCheck = arguments?.getBoolean("multiCheck", false) ?: false
        singleColumnStyle = arguments?.getBoolean("singleColumnStyle", false) ?: false
        ivClose.isVisible = arguments?.getBoolean("showClose", false) ?: false
        // An explicit dataList takes precedence; otherwise the entries are loaded from the
        // database for dictCode.
        val list = arguments?.getParcelableArrayList<BeanDict>("dataList") ?: DictDbApi.getByTypeCode(dictCode)
        val initValue = arguments?.getParcelable<BeanDict>("initValue")
        tvMultiFlag.isVisible = showMultiFlag
        if (multiCheck) {
            val defaultList = arguments?.getParcelableArrayList<BeanDict>("defaultList")
            if (defaultList != null) {
                checks.addAll(defaultList)
                // Defaults missing from the list count as typed text. For example, with
                // defaultList [A, X] and a list containing only A, tmp becomes [X], checks keeps
                // only A, and X's code is shown in the input joined by commas.
                if (withInput) {
                    // checked items that are not in the list were typed in by hand; show them in the input
                    val tmp = ArrayList(checks)
                    list.forEach {
                        if (tmp.contains(it)) tmp.remove(it)
                    }
                    checks.removeAll(tmp.toSet())
                    etOther.setText(tmp.joinToString(",") { it.defineCode })
                }
            }
        }
        if (initValue != null) {
            // The selection comes from initValue. The result is -1 if initValue is not in the
            // list.
            index = list.indexOfFirst { it == initValue }
        }
        val cleanable = arguments?.getBoolean("cleanable", false) ?: false
        mAdapter.submitList(list)
        // Row clicks only change the local selection; nothing is reported until confirm is
        // pressed.
        mAdapter.setOnItemClickListener { a, _, p ->
            if (multiCheck) {
                val dict = a.getItem(p) as BeanDict
                if (mutualExclusion?.invoke(checks, dict, mAdapter) == true) return@setOnItemClickListener
                // A row click can empty the input, because typed text and list choices are treated
                // as alternatives unless clearInputWhenMultiCheck is false.
                if (clearInputWhenMultiCheck) {
                    etOther.setText("")
                }
                if (checks.contains(dict)) checks.remove(dict) else checks.add(dict)
                a.notifyItemChanged(p)
            } else {
                // Clearing the input first does not disturb the selection, because the watcher
                // only resets index for non-empty text. Clicking the selected row again then
                // returns with no change.
                etOther.setText("")
                if (p == index) return@setOnItemClickListener
                // Only the old and the new rows are rebound. For example, moving from position 2
                // to position 5 notifies 2 and then 5.
                val clearIndex = index
                index = p
                a.notifyItemChanged(clearIndex)
                a.notifyItemChanged(index)
            }
        }
        etOther.isVisible = withInput
        etOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any non-empty text drops the single selection and rebinds only the previously
            // selected row, so the list and the input never both supply the answer.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    val clearIndex = index
                    index = -1
                    if (clearIndex != -1) {
                        mAdapter.notifyItemChanged(clearIndex)
                    }
                }
            }

        })
        // The input is prefilled with initValue's code only when initValue matched no row and no
        // defaults were checked. Because the watcher is already attached, this also goes through
        // afterTextChanged, which finds index already at -1.
        if (withInput && index == -1 && checks.isEmpty())
            etOther.setText(initValue?.defineCode)
        btCancel.isVisible = cleanable
        if (cleanable) {
            btCancel.text = "清除"
        }
        if (withInput) {
            recyclerView.minimumHeight = 0
        }
        tvTitle.text = title
        // With no item animator, notifyItemChanged rebinds rows in place without a change
        // animation.
        recyclerView.itemAnimator = null
        if (useContentHeight) {
            recyclerView.minimumHeight = 0
        }
        if (singleColumnStyle) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.setPadding(0, 0, 0, 0)
        } else {
            // The grid gets a 10dp item spacing in both directions.
            recyclerView.layoutManager = GridLayoutManager(context, spanCount)
            recyclerView.addItemDecoration(
                DividerItemDecoration(SizeUtil.dip2px(context, 10f), SizeUtil.dip2px(context, 10f), false)
            )
        }
        recyclerView.adapter = mAdapter
    }


    interface OnDictCleanListener {
        fun onClean()
    }

    /**
     * A single click handler for all four buttons, dispatched by view id.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.btCancel -> {
                mOnDictCleanListener?.onClean()
                dismiss()
            }

            R.id.btSure -> {
                if (multiCheck) {
                    // Confirming is blocked only when empty results are disallowed, nothing is
                    // checked and there is no typed text. The toast text is the title with two
                    // fixed words removed, followed by a fixed suffix.
                    if (!emptyAllow && checks.isEmpty() && (!withInput || etOther.text.isNullOrEmpty())) {
                        Toaster.show(title.replace("选择", "").replace("更换", "") + "不能为空")
                        return
                    }
                    // Typed text is appended to checks as a BeanDict whose code and value are both
                    // the text. The listener then receives the checks list itself.
                    if (withInput)
                        if (etOther.text.isNullOrEmpty().not()) {
                            val beanDict = BeanDict()
                            beanDict.defineCode = etOther.text.toString()
                            beanDict.defineValue = etOther.text.toString()
                            checks.add(beanDict)
                        }
                    mOnMultiDictPickListener?.onPick(checks)
                } else {
                    // With no row selected, an empty input is rejected with a message that depends
                    // on whether the list has any items. Without an input field there is no other
                    // source, so the click is rejected as well.
                    if (index == -1) {
                        val msg: String = title.replace("选择", "").replace("更换", "")
                        if (withInput && etOther.length() == 0) {
                            if (mAdapter.items.isEmpty()) {
                                Toaster.show("请输入$msg")
                            } else {
                                Toaster.show("请选择$msg")
                            }
                            return
                        }
                        if (!withInput) {
                            Toaster.show("请选择$msg")
                            return
                        }
                        // Typed text is returned as a new BeanDict, and the popup closes even when
                        // no listener is set.
                        mOnDictPickListener?.let {
                            val beanDict = BeanDict()
                            beanDict.defineCode = etOther.text.toString()
                            beanDict.defineValue = etOther.text.toString()
                            it.onPick(beanDict)
                        }
                        dismiss()
                        return
                    }
                    // The selected row's item is returned as held by the adapter.
                    mOnDictPickListener?.let { it.onPick(mAdapter.getItem(index)!!) }
                }
                dismiss()
            }

            R.id.ivClose, R.id.vShadow -> {
                dismiss()
            }
        }
    }

    fun setOnDictPickListener(l: OnDictPickListener?) {
        mOnDictPickListener = l
    }

    /**
     * Places the popup directly under the anchor and sizes it to the remaining screen height. For
     * example, an anchor at screen y 200 with height 100 gives y 300, and the height becomes the
     * chosen screen height minus 300.
     */
    fun show(anchor: View) {
        // The hooks are set after construction, so they are applied here rather than in initView.
        if (withSubTitle?.invoke(tvSubTitle) == true) {
            val lp = flTitle.layoutParams
            lp.height = 59.dp.toInt()
            flTitle.layoutParams = lp
        }
        initEdit?.invoke(etOther)
        // The shadow starts transparent. The card can only be moved above its final position once
        // its height is known after layout.
        vShadow.alpha = 0f
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val y = location[1] + anchor.height
        // The screen height used depends on whether the navigation bar is showing in the focused
        // activity.
        height =
            (if (ScreenUtils.isNavigationBarShow(BaseApplication.ctx.focusActivity)) screenHeight else screenRawHeight) - y
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y)
        vShadow.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so that the slide-in runs once rather than on every
                // later layout.
                vShadow.viewTreeObserver.removeOnGlobalLayoutListener(this)
                cardView.translationY = -cardView.height.toFloat()
                vShadow.animate().alpha(1f).setDuration(250).start()
                cardView.animate().translationY(0f).setDuration(250).start()
            }
        })
    }

    /**
     * Runs the reverse animation first and calls the real dismiss after the same 250ms, so the
     * window is not removed mid-animation.
     */
    override fun dismiss() {
        vShadow.animate().alpha(0f).setDuration(250).start()
        cardView.animate().translationY(-cardView.height.toFloat()).setDuration(250)
            .start()
        cardView.postDelayed({
            super.dismiss()
        }, 250)
    }

    companion object {
        /**
         * 相同的defineValue去重
         */
        fun getDictList(typeName: String): ArrayList<BeanDict> {
            val dictList = DictDbApi.getByTypeCode(typeName)
            val tmpList =
                ArrayList(dictList)
            val fixedList = ArrayList<BeanDict>()
            for (i in 0 until tmpList.size) {
                var hasSameDictValue = false
                for (index in 0 until fixedList.size) {
                    if (fixedList[index].defineValue == tmpList[i].defineValue) {
                        hasSameDictValue = true
                        break
                    }
                }
                if (!hasSameDictValue) {
                    fixedList.add(tmpList[i])
                }
            }
            return fixedList
        }


        /**
         * Returns without showing anything when the deduplicated list is empty. initValue is
         * matched only against that deduplicated list.
         */
        @JvmStatic
        fun show(
            ac: FragmentActivity,
            initValue: BeanDict? = null,
            spanCount: Int = 2,
            title: String = "特殊要求",
            typeName: String = "RELEASE_GS_SPECIAL_REMARK",
            displayValue: Boolean = true,
            singleColumnStyle: Boolean = false,
            anchor: View,
            l: OnDictPickListener,
        ) {
            val fixedList = getDictList(typeName)
            if (fixedList.isEmpty()) return
            val index = initValue?.let { fixedList.indexOfFirst { it == initValue } } ?: -1
            // The initValue and dataList keys are what initView reads for the preselection and the
            // rows.
            PickDictPopupWindow(ac, Bundle().apply {
                this.putInt("spanCount", spanCount)
                this.putString("title", title)
                this.putBoolean("displayValue", displayValue)
                this.putBoolean("singleColumnStyle", singleColumnStyle)
                this.putInt("index", index)
                this.putParcelable("initValue", initValue)
                this.putParcelableArrayList("dataList", fixedList)
            }).apply {
                setOnDictPickListener(l)
                show(anchor)
            }
        }

        @JvmStatic
        fun show(ac: FragmentActivity,anchor: View, l: OnDictPickListener) {
            // These overloads let Java callers supply only some arguments while the rest take the
            // defaults of the full show.
            show(ac, null, singleColumnStyle = false, anchor = anchor, l = l)
        }

        @JvmStatic
        fun show(ac: FragmentActivity,initValue: BeanDict?,spanCount: Int,anchor: View, l: OnDictPickListener) {
            show(ac, initValue, spanCount, singleColumnStyle = false, anchor = anchor, l = l)
        }

        @JvmStatic
        fun show(ac: FragmentActivity,initValue: BeanDict?,spanCount: Int,title: String,anchor: View, l: OnDictPickListener) {
            show(ac, initValue, spanCount, title, singleColumnStyle = false, anchor = anchor, l = l)
        }

        @JvmStatic
        fun show(ac: FragmentActivity,initValue: BeanDict?,spanCount: Int,title: String,typeName: String,anchor: View, l: OnDictPickListener) {
            show(ac, initValue, spanCount, title, typeName,true, anchor = anchor, l = l)
        }

        @JvmStatic
        fun show(ac: FragmentActivity,initValue: BeanDict?,spanCount: Int,title: String,typeName: String,displayValue: Boolean,anchor: View, l: OnDictPickListener) {
            show(ac, initValue, spanCount,title,typeName, displayValue,false,anchor = anchor, l = l)
        }

        @JvmStatic
        fun show(ac: FragmentActivity,initValue: BeanDict?,anchor: View, l: OnDictPickListener) {
            show(ac, initValue, singleColumnStyle = false, anchor = anchor, l = l)
        }
    }

    /**
     * Receives the single chosen item, which is either a list entry or a BeanDict built from typed
     * text.
     */
    interface OnDictPickListener {
        fun onPick(item: BeanDict)
    }

    /**
     * Receives every checked entry in multi-check mode, plus any typed text as a last entry.
     */
    interface OnMultiDictPickListener {
        fun onPick(item: List<BeanDict>)
    }
}
