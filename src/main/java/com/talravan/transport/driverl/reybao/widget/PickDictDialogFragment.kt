/*
 * Shows a bottom-sheet list of BeanDict entries for picking one entry or several, with an optional
 * free-text field that can stand in for a listed choice. initView reads every option from the
 * fragment arguments, fills the lazily built adapter and wires the item clicks and the text
 * watcher. Single-pick state lives in index and multi-pick state in checks; the adapter reads both
 * on every bind, so each change is followed by a row refresh. Confirming in onClick validates that
 * state, reports it through the matching listener and dismisses. initEdit and withSubTitle are
 * only invoked inside initView, so they take effect only if assigned before it runs.
 */
package com.talravan.transport.driverl.reybao.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.hjq.toast.Toaster
import com.talravan.transport.driverl.bean.BeanDict
import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.db.DictDbApi
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseBottomSheetDialogFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentPickDictBinding

class PickDictDialogFragment : BaseBottomSheetDialogFragment<FragmentPickDictBinding>() {

    companion object {
        /**
         * Loads the entries for a type code and drops later entries whose defineValue equals an
         * earlier one, keeping the first of each and the database order; for values A, B, A it
         * returns the first A and then B. Two null values also count as equal, so only the first
         * is kept.
         */
        fun getDictList(typeName: String): ArrayList<BeanDict> {
            val arrayList = DictDbApi.getByTypeCode(typeName)
            val list = mutableListOf<BeanDict>()
            list.addAll(arrayList)
            val filteredList = ArrayList<BeanDict>()
            for (item in list) {
                var isExist = false
                for (existingItem in filteredList) {
                    if (existingItem.defineValue == item.defineValue) {
                        isExist = true
                        break
                    }
                }
                if (!isExist) {
                    filteredList.add(item)
                }
            }
            return filteredList
        }

    }

    /**
     * Fired by the clear button (btCancel) just before the dialog is dismissed.
     */
    interface OnDictCleanListener {
        fun onClean()
    }

    /**
     * Entries ticked in multi-pick mode; membership is tested with BeanDict equality, and this
     * same list object is handed to OnMultiDictPickListener.
     */
    private val checks = ArrayList<BeanDict>()

    // 是否允许选择为空，选择为空时文字描述
    private var emptyAllow = true
    private var multiCheck = false
    private var withInput = false
    private var title = ""
    /**
     * Only toggles the visibility of tvMultiFlag.
     */
    private var showMultiFlag = false
    private var mOnDictPickListener: OnDictPickListener? = null
    var mOnMultiDictPickListener: OnMultiDictPickListener? = null
    var mOnDictCleanListener: OnDictCleanListener? = null
    private var displayValue = false

    /**
     * 开启多选时点击选项后是否清理当前输入框
     */
    private var clearInputWhenMultiCheck = true


    interface OnDismissListener {
        fun onDismiss()
    }

    var mOnDismissListener: OnDismissListener? = null

    fun setOnDictPickListener(l: OnDictPickListener) {
        this.mOnDictPickListener = l
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "DiffUtilEquals")
    override fun initView(view: View) {

        // The span count falls back to 2 when the key or the arguments are missing.
        val spanCount = arguments?.getInt("spanCount", 2) ?: kotlin.run { 2 }
        withInput = arguments?.getBoolean("withInput", false) ?: kotlin.run { false }
        clearInputWhenMultiCheck = arguments?.getBoolean("clearInputWhenMultiCheck", true) ?: kotlin.run { true }
        title = arguments?.getString("title") ?: kotlin.run { "" }
        val dictCode = arguments?.getString("dictCode") ?: ""
        // 使用值显示而不是编码
        displayValue = arguments?.getBoolean("displayValue", true) ?: kotlin.run { false }
        /**
         * 允许为空
         */
        emptyAllow = arguments?.getBoolean("emptyAllow", true) ?: kotlin.run { true }

        showMultiFlag = arguments?.getBoolean("showMultiFlag", false) ?: kotlin.run { false }

        multiCheck = arguments?.getBoolean("multiCheck", false) ?: kotlin.run { false }

        singleColumnStyle = arguments?.getBoolean("singleColumnStyle", false) ?: kotlin.run { false }

        dataBinding.ivClose.visibility = if (arguments?.getBoolean("showClose", false) == true) VISIBLE else GONE

        // A "dataList" passed in arguments takes precedence; dictCode is only used for a database
        // lookup when that list is absent, and an empty code is passed if no dictCode was given.
        val dataList: List<BeanDict> = arguments
            ?.getParcelableArrayList("dataList")
            ?: DictDbApi.getByTypeCode(dictCode)


        dataBinding.tvMultiFlag.visibility = if (showMultiFlag) VISIBLE else GONE
        if (multiCheck)
            // Preselected entries are added to checks first. With input enabled, any default not
            // equal to an item in dataList is moved out of checks and into the text field, so
            // defaults [X (listed), Y, Z] leave checks = [X] and the text "Y,Z". The text watcher
            // is not yet attached, so this setText does not touch index.
            arguments?.getParcelableArrayList<BeanDict>("defaultList")
                ?.let {
                    checks.addAll(it)
                    if (withInput) {
                        val copyChecks = ArrayList<BeanDict>()

                        copyChecks.addAll(checks)
                        dataList.forEach {
                            if (copyChecks.contains(it)) {
                                copyChecks.remove(it)
                            }
                        }

                        // 排除的内容显示在输入框中
                        checks.removeAll(copyChecks.toSet())
                        dataBinding.etOther.setText(copyChecks.joinToString(",") {
                            it.defineCode.toString()
                        })
                    }
                }
        val defaultValue = arguments?.getParcelable<BeanDict>("initValue")

        defaultValue?.let {
            // indexOf returns -1 when initValue is not in the list, which leaves no row selected.
            index = dataList.indexOf(it)
        }
        // When the callback fills the subtitle and returns true, the title bar is made 59dp tall
        // to fit it.
        if (withSubTitle?.invoke(dataBinding.tvSubTitle) == true) {
            val layoutParams = dataBinding.flTitle.layoutParams
            layoutParams.height = 59.dp.toInt()
            dataBinding.flTitle.layoutParams = layoutParams
        }
        val cleanable = arguments?.getBoolean("cleanable", false) ?: kotlin.run { false }

        mAdapter.submitList(dataList)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (multiCheck) {
                val itemData = adapter.getItem(position)!!

                // Returning true vetoes the toggle. Only the clicked row is refreshed below, so
                // any other rows the callback changes in checks are redrawn only if the callback
                // notifies the adapter itself.
                if (mutualExclusion?.invoke(checks, itemData, mAdapter) == true) {
                    return@setOnItemClickListener
                }


                if (clearInputWhenMultiCheck) {
                    // 点击后清空输入框
                    dataBinding.etOther.setText("")
                }
                if (checks.contains(itemData)) {
                    checks.remove(itemData)
                } else {
                    checks.add(itemData)
                }
                mAdapter.notifyItemChanged(position)
            } else {
                // 清空输入的内容
                dataBinding.etOther.setText("")
                val lastIndex = index
                // Tapping the already selected row does nothing, so a single selection cannot be
                // cleared by tapping it again.
                if (position == index) {
                    return@setOnItemClickListener
                } else {
                    index = position
                }
                mAdapter.notifyItemChanged(lastIndex)
                mAdapter.notifyItemChanged(index)
            }
        }
        dataBinding.etOther.visibility = if (withInput) VISIBLE else GONE
        dataBinding.etOther.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Any non-empty text clears the single selection and redraws the row that was
                // selected. Emptying the field does not restore it, and checks are not affected.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty().not()) {
                        val lastIndex = index
                        index = -1
                        if (lastIndex != -1) {
                            mAdapter.notifyItemChanged(lastIndex)
                        }
                    }
                }

            }
        )
        if (withInput) {
            // When nothing is selected or checked, initValue's code is shown as typed text, so an
            // initial value missing from the list still appears and is returned on confirm.
            if (index == -1 && checks.isEmpty()) {
                dataBinding.etOther.setText(defaultValue?.defineCode)
            }
        }

        initEdit?.invoke(dataBinding.etOther)


        dataBinding.btCancel.visibility = if (cleanable) VISIBLE else GONE
        if (cleanable) {
            dataBinding.btCancel.text = "清除"
        }
        // The title stays visible unless "withTitle" is explicitly false; a missing key or missing
        // arguments both keep it shown.
        dataBinding.flTitle.visibility = if (arguments?.getBoolean("withTitle", true) != false) VISIBLE else GONE
        if (withInput || arguments?.getBoolean("useContentHeight", false) == true) {
            dataBinding.recyclerView.minimumHeight = 0
        }

        dataBinding.tvTitle.text = title

        // Without an item animator, notifyItemChanged rebinds the row immediately with no change
        // animation.
        dataBinding.recyclerView.itemAnimator = null

        // The single-column style uses a vertical list without padding and the single-column row
        // layout; otherwise a grid with spanCount columns and 10dp spacing is used.
        if (singleColumnStyle) {
            dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
            dataBinding.recyclerView.setPadding(0, 0, 0, 0)
        } else {
            dataBinding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
            dataBinding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    SizeUtil.dip2px(context, 10f),
                    SizeUtil.dip2px(context, 10f), false
                )
            )
        }

        dataBinding.recyclerView.adapter = mAdapter
    }

    // 初始化结果编辑框
    var initEdit: ((editText: AutoCompleteTextView) -> Unit)? = null

    var withSubTitle: ((tvSubTitle: TextView) -> Boolean)? = null

    /**
     * Adapter position of the single-pick selection; -1 means none. In multi-pick mode it is only
     * used by the text watcher.
     */
    private var index = -1


    fun onClick(v: View) {
        when (v.id) {
            R.id.btSure -> {
                if (multiCheck) {
                    // In multi-pick mode an empty result is rejected only when emptyAllow is false
                    // and there is neither a checked entry nor, if input is enabled, any typed
                    // text. The message is the title with "选择" and "更换" removed, followed by
                    // "不能为空".
                    if (!emptyAllow && checks.isEmpty() && (!withInput || dataBinding.etOther.text.isNullOrEmpty())) {
                        Toaster.show(title.replace("选择", "").replace("更换", "") + "不能为空")
                        return
                    }
                    if (withInput) {
                        if (dataBinding.etOther.text
                                .isNullOrEmpty()
                                .not()
                        ) {
                            // Non-empty input text is added as one more entry whose code and value
                            // both equal the text; the empty check above counts it as a choice.
                            checks.add(
                                BeanDict().apply {
                                    defineCode = dataBinding.etOther.text.toString()
                                    defineValue = dataBinding.etOther.text.toString()
                                }
                            )
                        }
                    }
                    mOnMultiDictPickListener?.onPick(checks)
                } else {
                    // Single-pick mode never consults emptyAllow; a result is required. With input
                    // enabled, an empty field gives "请输入…" when the list has no items and "请选择…"
                    // otherwise; without input, "请选择…" is always shown.
                    if (index == -1) {
                        val hintContent = title.replace("选择", "").replace("更换", "")
                        if (withInput) {
                            if (dataBinding.etOther.length() == 0) {
                                if (mAdapter.items.isEmpty()) {
                                    Toaster.show("请输入$hintContent")
                                } else {
                                    Toaster.show("请选择$hintContent")

                                }
                                return
                            }
                        } else {
                            Toaster.show("请选择${hintContent}")
                            return
                        }
                        // No row is selected but text is present, so the text is returned as a new
                        // entry whose code and value both equal it.
                        mOnDictPickListener?.let {
                            it.onPick(
                                BeanDict().apply {
                                    defineCode = dataBinding.etOther.text.toString()
                                    defineValue = dataBinding.etOther.text.toString()
                                }
                            )
                        }
                    } else {

                        mOnDictPickListener?.let {
                            it.onPick(mAdapter.getItem(index)!!)
                        }
                    }
                }
                // Reached only after a result was reported; every validation failure returns early
                // and keeps the dialog open.
                dismiss()
            }

            R.id.btCancel -> {
                mOnDictCleanListener?.onClean()
                dismiss()
            }

            R.id.ivClose -> {
                dismiss()
            }
        }
    }

    private var singleColumnStyle = false

    override fun getLayoutResId(): Int
        = R.layout.fragment_pick_dict


    override fun getTheme(): Int {
        // Reads "withInput" straight from the arguments rather than the field, so the theme does
        // not depend on initView having run.
        return if (arguments?.getBoolean("withInput", false) == true) R.style.BottomSheet else super.getTheme()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener is called after the base dismissal handling.
        mOnDismissListener?.onDismiss()
    }

    /**
     * 多选时互斥的判定
     */
    var mutualExclusion: ((checks: ArrayList<BeanDict>, current: BeanDict, adapter: BaseQuickAdapter<BeanDict, QuickViewHolder>)
    -> Boolean)? = null


    /**
     * Built on first access in initView. Each new row reads singleColumnStyle to choose its
     * layout, and each bind reads multiCheck, checks and index.
     */
    private val mAdapter by lazy {
        object :
            BaseQuickAdapter<BeanDict, QuickViewHolder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(
                    if (singleColumnStyle) {
                        R.layout.item_pick_dict_single_column
                    } else {
                        R.layout.item_pick_dict
                    },
                    parent
                )
            }


            @SuppressLint("SetTextI18n")
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BeanDict?) {
                val tvDict = holder.getView<TextView>(R.id.tvDict)
                if (multiCheck) {
                    tvDict.isSelected = checks.contains(item)

                } else {
                    // Selection is shown by the view's selected state; in single mode a row is
                    // selected when its adapter position equals index.
                    tvDict.isSelected = holder.adapterPosition == index
                }
                // Items are assumed non-null; a null item throws here.
                item!!
                tvDict.text = if (displayValue) {
                    item.defineValue
                } else
                    item.defineCode
                // Either view may be absent from the chosen row layout, so both can be null, and
                // iconCreator receives the icon view as nullable.
                val ivCheck = holder.getViewOrNull<ImageView>(R.id.ivCheck)
                val ivIcon = holder.getViewOrNull<ImageView>(R.id.ivIcon)

                iconCreator?.invoke(ivIcon, this@PickDictDialogFragment, item)

                if (multiCheck) {

                    ivCheck?.isSelected = checks.contains(item)
                } else {
                    ivCheck?.isSelected = holder.adapterPosition == index
                }


            }
        }
    }
    /**
     * Invoked on every bind with the row's icon view (or null), this fragment and the bound item.
     */
    var iconCreator: ((icon: ImageView?, fragment: PickDictDialogFragment, item: BeanDict) -> Unit)? = null


    /**
     * Receives either an adapter item or a new entry built from the typed text.
     */
    interface OnDictPickListener {
        fun onPick(item: BeanDict)
    }


    /**
     * Receives the fragment's own checks list, which includes the typed-text entry when one was
     * added.
     */
    interface OnMultiDictPickListener {
        fun onPick(item: List<BeanDict>)
    }
}
