/*
 * A bottom-sheet picker that lets the user choose an administrative area in three ways: by
 * drilling down through levels, by keyword search, or from a short history list. The companion
 * show methods put the preselected area and two flags into the arguments. onViewCreated then runs
 * findViews, which wires the adapters, watchers and history, before onDataPrepare; this order
 * matters because onDataPrepare reads crownAreaDisplayOnCity, which findViews sets. parentAddress
 * (the area whose children are listed) and contentAdapter.selected form the shared state that tab
 * clicks, back, item clicks and the confirm button read and move. The picked area leaves through
 * SelectListener and is stored by addHistory, while minHeight is shared by all instances and saved
 * on dismiss.
 */
package com.talravan.transport.driverl.reybao.widget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.talravan.transport.driverl.bean.AreaSearch
import com.talravan.transport.driverl.bean.BeanAddressArea
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.ext.highlight
import com.talravan.transport.driverl.core.util.LogUtil
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.core.widget.MediumBoldTextView
import com.talravan.transport.driverl.db.AreaDbApi
import com.talravan.transport.driverl.db.RoomDb
import com.talravan.transport.driverl.db.TempCacheDbApi
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseBottomSheetDialogFragment
import com.talravan.transport.driverl.reybao.databinding.DialogPickAddressBinding
import com.talravan.transport.driverl.utils.PickAddressUtil
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own CoroutineScope, so launch in queryArea runs under the fragment's
 * coroutineContext job, and cancel() in onDestroyView stops any search still running.
 */
class PickAddressUtil2 : BaseBottomSheetDialogFragment<DialogPickAddressBinding>(), CoroutineScope {

    companion object {
        /**
         * Key for the history list: addHistory and the clear button write under it through
         * TempCacheDbApi, and readHistory reads it back through the Room dao.
         */
        const val HISTORY_AREA_KEY = "CityHistory"

        /**
         * This is held in the companion, so every picker in the process shares it. It is read from
         * preferences once, only grows in autoSetContentHeight, and is written back in onDismiss.
         * Zero means no height has been measured yet.
         */
        var minHeight = PreferencesUtil.getInt(application, "pick_address_min_height", 0)

        @JvmStatic
        fun show(ac: FragmentActivity, area: BeanAddressArea?, listener1: SelectListener?) {
            // Shortest overload: justCity defaults to false, crownAreaDisplayOnCity to true, and
            // there is no clean listener.
            show(ac, area, false, true, null, listener1)
        }

        @JvmStatic
        fun show(ac: FragmentActivity, area: BeanAddressArea?, justCity: Boolean?, listener1: SelectListener?) {
            show(ac, area, justCity, true, null, listener1)
        }

        @JvmStatic
        fun show(
            ac: FragmentActivity,
            area: BeanAddressArea?,
            justCity: Boolean?,
            crownAreaDisplayOnCity: Boolean?,
            listener1: SelectListener?,
        ) {
            show(ac, area, justCity, crownAreaDisplayOnCity, null, listener1)
        }

        /**
         * Every other Java-facing overload ends here. Null flags are turned into false for
         * justCity and true for crownAreaDisplayOnCity before they go into the arguments. The
         * listeners are set on the new instance's fields, not put into the Bundle.
         */
        @JvmStatic
        fun show(
            ac: FragmentActivity, area: BeanAddressArea?, justCity: Boolean? = false,
            crownAreaDisplayOnCity: Boolean? = true,
            cl: CleanListener? = null,
            listener1: SelectListener?,
        ) {
            val util = PickAddressUtil2()
            val bundle = Bundle()
            // onDataPrepare reads this back as the area to preselect; a null area opens the
            // top-level list.
            bundle.putParcelable("default", area)
            bundle.putBoolean("justCity", justCity ?: false)
            bundle.putBoolean("crownAreaDisplayOnCity", crownAreaDisplayOnCity ?: true)
            util.arguments = bundle
            util.mCleanListener = cl
            util.mSelectListener = listener1
            util.show(ac.supportFragmentManager, "pick_city")
        }

        fun showAtKt(
            ac: FragmentActivity, area: BeanAddressArea?, justCity: Boolean? = false,
            crownAreaDisplayOnCity: Boolean? = true,
            cl: (() -> Unit)? = null,
            function: ((BeanAddressArea) -> Unit)? = null,
        ) {
            val util = PickAddressUtil2()
            val bundle = Bundle()
            bundle.putParcelable("default", area)
            bundle.putBoolean("justCity", justCity ?: false)
            bundle.putBoolean("crownAreaDisplayOnCity", crownAreaDisplayOnCity ?: true)
            util.arguments = bundle
            util.mCleanListener = object : CleanListener {
                override fun onClean() {
                    cl?.invoke()
                }
            }
            util.mSelectListener = object : SelectListener {
                override fun onSelect(area: BeanAddressArea) {
                    function?.invoke(area)
                }
            }
            util.show(ac.supportFragmentManager, "pick_city")
        }
    }

    var mSelectListener: SelectListener? = null
    var mCleanListener: CleanListener? = null

    /**
     * Scratch rectangle that the layout listener reuses on every pass instead of allocating a new
     * one.
     */
    val r: Rect = Rect()
    val dp150 = SizeUtil.dip2px(BaseApplication.ctx, 150F)
    /**
     * Detects the soft keyboard from layout changes. It is added in onViewCreated and removed in
     * onDestroyView.
     */
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {

        // The -1 start value means the first layout pass only records the gap and never toggles
        // the search view.
        var lastDiff = -1
        override fun onGlobalLayout() {
            dialog?.window?.decorView?.getWindowVisibleDisplayFrame(r)
            // Gap between the bottom of the activity's root view and the bottom of the dialog's
            // visible frame. For example, a root height of 2000 px with r.bottom 1200 gives 800,
            // which is above dp150, so onKeyboardShow runs if the previous gap was different.
            val diff: Int = activity!!.window.decorView.rootView.height - r.bottom
            // The code acts only when the gap changes, so repeated layout passes with the same
            // keyboard state do not rerun show or hide.
            if (lastDiff != -1 && lastDiff != diff) {
                // 如果上次不一样，并且差值超过了150，就是说明需要显示了
                if (diff > dp150) {
                    onKeyboardShow(diff)
                } else {
                    onKeyboardHide()
                }
            }
            lastDiff = diff
        }
    }

    /**
     * Comes from the "justCity" argument. When true, a level-2 item is a final choice and search
     * results below city level are lifted to their parent.
     */
    private var atLeastCity: Boolean = false
    /**
     * Latest search coroutine. queryArea cancels it before starting a new one, so only the newest
     * keystroke's query can finish.
     */
    private var job: Job? = null
    /**
     * Area whose children fill contentAdapter. Null, or an area of level 0, means the top-level
     * list.
     */
    private var parentAddress: BeanAddressArea? = null
    private val historyAdapter = AddressAreaAdapter()
    private val contentAdapter = AddressAreaAdapter()
    /**
     * In-memory copy of the saved history, newest first. addHistory caps it at four and saves it
     * after every change.
     */
    private val dataHistoryGoods = ArrayList<BeanAddressArea>()
    /**
     * available() rejects any area whose areaName contains one of these names as a substring.
     */
    private val notAvailableArea =
        listOf<String>("香港", "澳门", "台湾", "钓鱼岛")

    private val searchAdapter = AreaSearchAdapter()
    private var crownAreaDisplayOnCity = true
    /**
     * Nothing in this class changes it from true. Item clicks therefore only mark a selection that
     * btSure confirms, the options row is shown, and setContentDataSource preselects the
     * whole-level entry.
     */
    private var cleanable = true


    /**
     * Ids from AreaDbApi, loaded when the fragment is constructed. The search click handler uses
     * them to decide whether a result must be replaced by its parent when atLeastCity is set.
     */
    private val directlyArea = AreaDbApi.getDirectlyAreaId()
    /**
     * Required by the base class. All view setup happens in onViewCreated through findViews and
     * prepareData.
     */
    override fun initView(view: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews()
        prepareData()
        // The keyboard listener is attached after the content is built, so its first pass only
        // records the starting gap.
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * INVISIBLE keeps llContent's space in the layout. The search list is then sized to its
     * parent's full height so it covers the picker while the user types.
     */
    private fun onKeyboardShow(h: Int) {
        dataBinding.etSearch.requestFocus()
        dataBinding.llContent.visibility = View.INVISIBLE
        dataBinding.recyclerViewSearch.visibility = View.VISIBLE
        val layoutParams = dataBinding.recyclerViewSearch.layoutParams
        layoutParams.height = (dataBinding.recyclerViewSearch.parent as View).height
        dataBinding.recyclerViewSearch.layoutParams = layoutParams
    }

    private fun onKeyboardHide() {
        dataBinding.llContent.visibility = View.VISIBLE
        dataBinding.recyclerViewSearch.visibility = View.INVISIBLE
    }

    /**
     * One handler for all buttons, dispatched by view id.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.btCancel -> {
                mCleanListener?.onClean()
                dismiss()
            }

            R.id.btSure -> {
                // Confirming needs a marked item. Because setContentDataSource preselects the
                // whole-level entry, this is only null on the top-level list until something is
                // tapped.
                if (contentAdapter.selected == null) {
                    Toaster.show("请选择城市")
                    return
                }
                // A negative id means the synthetic whole-province (-1) or whole-city (-2) entry
                // from setContentDataSource. That entry is not a real area, so the level it stands
                // for, parentAddress, is reported and stored instead.
                if ((contentAdapter.selected?.areaId ?: 0L) < 0L) {
                    addHistory(parentAddress!!)
                    mSelectListener?.onSelect(parentAddress!!)
                } else {
                    addHistory(contentAdapter.selected!!)
                    mSelectListener?.onSelect(contentAdapter.selected!!)
                }
                dismiss()
            }

            R.id.ivClose -> dismiss()
            R.id.tvBackUp -> backUp()
            R.id.tvCity -> onCityLabelClick()
            // Clears the history in all three places: the adapter, the in-memory list and the
            // saved entry. The section is then hidden.
            R.id.tvClear -> {
                historyAdapter.submitList(null)
                dataHistoryGoods.clear()
                dataBinding.llHistory.visibility = View.GONE
                dataBinding.recyclerViewSelected.visibility = View.GONE
                TempCacheDbApi.save(HISTORY_AREA_KEY, null)
            }

            R.id.tvProvince -> onProvinceLabelClick()
        }
    }

    private fun prepareData() {
        onDataPrepare()
    }

    /**
     * Rebuilds the drill-down position from the default area. The default's parent becomes
     * parentAddress and the default is marked as selected inside that parent's list.
     */
    private fun onDataPrepare() {
        dataBinding.tvCity.visibility = View.VISIBLE
        dataBinding.tvArea.visibility = View.VISIBLE
        val default = arguments?.getParcelable<BeanAddressArea>("default")
        if (default == null) {
            setContentDataSource(null)
        } else {
            parentAddress = PickAddressUtil.getAddressBy(default.parentId.toLong())
            // Under crownAreaDisplayOnCity, a province list inlines the children of the four
            // city-level areas that isDirectlyArea names. So if the default's parent is one of
            // those level-2 areas, the code climbs to the province, where the default district
            // actually appears.
            if (parentAddress != null && parentAddress?.levelType == 2 && isDirectlyArea(parentAddress?.shortName) && crownAreaDisplayOnCity) {
                parentAddress = PickAddressUtil.getAddressBy(parentAddress!!.parentId.toLong())
            }
            setContentDataSource(parentAddress)
            // This must come after setContentDataSource, which resets selected to null or to the
            // synthetic entry.
            contentAdapter.selected = default
            val indexOf = contentAdapter.items.indexOf(default)
            // If the default is not in the loaded list, nothing is redrawn, but selected still
            // holds it, so btSure would confirm it.
            if (indexOf >= 0) {
                contentAdapter.notifyItemChanged(indexOf)
            }
            // Writes the selected name into the label one step below the parent's level; for
            // example, a level-1 parent puts the name into tvCity.
            parentAddress?.let {
                when (it.levelType) {
                    0 -> dataBinding.tvProvince.text = contentAdapter.selected?.shortName
                    1 -> dataBinding.tvCity.text = contentAdapter.selected?.shortName
                    else -> dataBinding.tvArea.text = contentAdapter.selected?.shortName
                }
            }
        }
    }

    private fun findViews() {
        // Only the "justCity" argument sets atLeastCity; an absent argument gives false.
        atLeastCity = arguments?.getBoolean("justCity") ?: false
        val text = arguments?.getCharSequence("cancelText")
        // Optional override: the cancel button text changes only when a non-empty value was
        // supplied.
        if (!text.isNullOrEmpty()) {
            dataBinding.btCancel.text = text
        }

        crownAreaDisplayOnCity = arguments?.getBoolean("crownAreaDisplayOnCity") ?: true

        // The arrows and the back button stay hidden until the text watchers below see non-empty
        // labels.
        dataBinding.imgProvince.visibility = View.GONE
        dataBinding.imgCity.visibility = View.GONE
        dataBinding.tvBackUp.visibility = View.GONE
        dataBinding.llOptions.visibility = if (cleanable) View.VISIBLE else View.GONE
        // Reuses the height measured in an earlier session so the sheet opens at its settled size
        // instead of growing after the first layout.
        if (minHeight != 0) {
            dataBinding.recyclerViewAddress.minimumHeight = minHeight
            val layoutParams = dataBinding.recyclerViewAddress.layoutParams
            layoutParams.height = minHeight
            dataBinding.recyclerViewAddress.layoutParams = layoutParams
        }
        //search
        dataBinding.recyclerViewSearch.itemAnimator = null
        dataBinding.recyclerViewSearch.addItemDecoration(
            DividerItemDecoration(
                0.5F.dp.toInt(),
                0,
                false
            ).apply {
                dividerColor = Color.parseColor("#F6F7F8")
                drawDivider = true
                marginH = 15.dp.toInt()
            }
        )
        dataBinding.recyclerViewSearch.layoutManager =
            LinearLayoutManager(dataBinding.recyclerViewSearch.context)
        // Picking a search result finishes the dialog at once, without needing btSure.
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            var area = searchAdapter.getItem(position)!!.area
            // With atLeastCity, two kinds of result are replaced by their parent: a district whose
            // parent is not in directlyArea, and a level-2 area whose own id is in directlyArea. A
            // district under a city in directlyArea is kept as it is.
            if (atLeastCity && ((area.levelType == 3 && !directlyArea.contains(area.parentId.toLong())) || (area.levelType == 2 && directlyArea.contains(
                    area.areaId
                )))
            ) {
                area = AreaDbApi.getArea(area.parentId.toLong())!!
            }
            if (!available(area)) {
                LogUtil.showCenter(context, "该地区业务还未开展")
                return@setOnItemClickListener
            }
            // The listener is called before addHistory, so it sees the area before it enters the
            // saved history.
            mSelectListener?.onSelect(area)
            addHistory(area)
            dismiss()
        }
        dataBinding.recyclerViewSearch.adapter = searchAdapter
        //region
        dataBinding.recyclerViewAddress.itemAnimator = null
        contentAdapter.setOnItemClickListener { adapter, view, position ->
            onAreaClick(contentAdapter.getItem(position)!!)
        }
        // The address list is a four-column grid.
        dataBinding.recyclerViewAddress.layoutManager =
            GridLayoutManager(dataBinding.recyclerViewAddress.context, 4)
        dataBinding.recyclerViewAddress.adapter = contentAdapter
        // Runs on every layout pass of the address list so minHeight can follow the tallest list
        // seen.
        dataBinding.recyclerViewAddress.viewTreeObserver.addOnGlobalLayoutListener {
            autoSetContentHeight()
        }
        if (minHeight != 0) {
            val layoutParams = dataBinding.recyclerViewAddress.layoutParams
            layoutParams.height = minHeight
            dataBinding.recyclerViewAddress.layoutParams = layoutParams
        }
        //History
        readHistory()?.let {
            dataHistoryGoods.addAll(it)
            historyAdapter.submitList(it.toMutableList())
        }
        dataBinding.recyclerViewSelected.itemAnimator = null
        // History entries are reported directly, without the availability check, and are moved
        // through addHistory again.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = historyAdapter.getItem(position)
            mSelectListener?.onSelect(item!!)
            addHistory(item)
            dismiss()
        }
        // Scrolling is disabled in both directions so this small grid does not scroll by itself.
        dataBinding.recyclerViewSelected.layoutManager = object : GridLayoutManager(
            dataBinding.recyclerViewSelected.context, 4
        ) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        dataBinding.recyclerViewSelected.adapter = historyAdapter
        // The history section is hidden when no history was loaded.
        if (historyAdapter.items.isEmpty()) {
            dataBinding.llHistory.visibility = View.GONE
            dataBinding.recyclerViewSelected.visibility = View.GONE
        }

        dataBinding.tvCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // A non-empty city label means the user has drilled below the top level, so the
            // province arrow and the back button appear together.
            override fun afterTextChanged(s: Editable) {
                dataBinding.imgProvince.visibility =
                    if (s.isNotEmpty()) View.VISIBLE else View.GONE
                dataBinding.tvBackUp.visibility =
                    if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        dataBinding.tvArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                dataBinding.imgCity.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })

        // Focus goes to a separate view so the search field does not start out focused.
        dataBinding.vFocus.requestFocus()
        dataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit runs a query, including one that clears the field; in that case the empty
            // view shows blank text.
            override fun afterTextChanged(s: Editable?) {
                queryArea(s?.toString() ?: "")
            }

        })
    }

    /**
     * Acts as a ratchet: minHeight only grows. For example, a first list of 600 px sets it to 600;
     * a later list of 300 px is pinned back to 600, so the sheet keeps its size between levels.
     */
    private fun autoSetContentHeight() {
        // skipCollapsed is set on mBehavior when it is present, so the sheet never stops at a
        // collapsed state.
        mBehavior?.skipCollapsed = true
        val calculate = minHeight == 0
        minHeight = Math.max(dataBinding.recyclerViewAddress.height, minHeight)
        // The calculate flag forces the pin on the first measurement, even when the height already
        // equals the new minHeight.
        if (dataBinding.recyclerViewAddress.height != minHeight || calculate || dataBinding.recyclerViewAddress.height > minHeight) {
            val layoutParams = dataBinding.recyclerViewAddress.layoutParams
            layoutParams.height = minHeight
            dataBinding.recyclerViewAddress.layoutParams = layoutParams
        }
    }

    /**
     * Debounced search. Each call cancels the previous job, waits 100 ms on the IO dispatcher and
     * only then queries the database, so fast typing runs just the last keyword.
     */
    private fun queryArea(keyword: String) {
        job?.cancel()
        job = launch(Dispatchers.IO) {
            delay(100)
            if (job?.isCancelled == true) return@launch
            val queryArea = AreaDbApi.queryArea(keyword)
            val list = ArrayList<AreaSearch>()
            for (area in queryArea) {
                val selectedDisplayAddress =
                    PickAddressUtil.getSelectedDisplayAddress(area, PickAddressUtil.STRATEGY_SHORT_BLANK, true)
                list.add(
                    AreaSearch(
                        area,
                        selectedDisplayAddress.highlight(
                            area.shortName,
                            Color.parseColor("#3269F6")
                        )
                    )
                )
                // A match is expanded downward. A level-1 match adds all its level-2 children and
                // each child's level-3 children, and a level-2 match adds its level-3 children.
                // One province with 3 cities of 5 districts each gives 1 + 3 + 15 = 19 rows.
                if (area.levelType == 1) {
                    for (city in AreaDbApi.getAreaList(2, area.areaId)) {
                        val selectedDisplayAddress =
                            PickAddressUtil.getSelectedDisplayAddress(city, PickAddressUtil.STRATEGY_SHORT_BLANK, true)
                        list.add(
                            AreaSearch(
                                city,
                                selectedDisplayAddress.highlight(
                                    area.shortName,
                                    Color.parseColor("#3269F6")
                                )
                            )
                        )
                        for (district in AreaDbApi.getAreaList(3, city.areaId)) {
                            val selectedDisplayAddress =
                                PickAddressUtil.getSelectedDisplayAddress(district, PickAddressUtil.STRATEGY_SHORT_BLANK, true)
                            list.add(
                                AreaSearch(
                                    district,
                                    selectedDisplayAddress.highlight(
                                        area.shortName,
                                        Color.parseColor("#3269F6")
                                    )
                                )
                            )
                        }
                    }
                } else if (area.levelType == 2) {
                    for (district in AreaDbApi.getAreaList(3, area.areaId)) {
                        val selectedDisplayAddress =
                            PickAddressUtil.getSelectedDisplayAddress(district, PickAddressUtil.STRATEGY_SHORT_BLANK, true)
                        list.add(
                            AreaSearch(
                                district,
                                selectedDisplayAddress.highlight(
                                    area.shortName,
                                    Color.parseColor("#3269F6")
                                )
                            )
                        )
                    }
                }
            }
            // Results are published on the main thread only if the field still holds the keyword
            // they were computed for; stale lists are dropped.
            withContext(Dispatchers.Main) {
                if (keyword == dataBinding.etSearch.text.toString()) {
                    searchAdapter.submitList(list)
                    // The empty view is set only when the list is empty. Its text is blank for an
                    // empty field, so clearing the search shows no message.
                    if (searchAdapter.items.isEmpty()) searchAdapter.emptyView = (
                        MediumBoldTextView(requireActivity()).apply {
                            layoutParams = ViewGroup.LayoutParams(-1, -1)
                            gravity = Gravity.CENTER
                            textSize = 16F
                            text =
                                if (dataBinding.etSearch.length() == 0) "" else ("暂无搜索结果~")
                            setTextColor(Color.parseColor("#212121"))
                        }
                    )
                }
            }
        }
    }


    /**
     * Goes up one level. A level-1 or null parent goes back to the top list; any other parent is
     * replaced by its own parent. For example, with parent city X, the province becomes the
     * parent, X is marked, and tvCity shows X.
     */
    private fun backUp() {
        val previousParent = parentAddress
        // This flag is true only for a level-1 parent, whose parent is the top list and is
        // therefore represented by null rather than looked up.
        val isProvince = previousParent != null && previousParent.levelType == 1
        val area = if (!isProvince && previousParent != null) AreaDbApi.getArea(previousParent.parentId.toLong()) else null
        parentAddress = area
        setContentDataSource(parentAddress)
        if (!cleanable) return
        if (previousParent == null) {
            return
        }
        // After setContentDataSource, selected is null or the synthetic entry, which is at index
        // 0. That old mark is redrawn so it is cleared.
        var previousIndex = -1
        if (contentAdapter.selected != null) {
            previousIndex = contentAdapter.items.indexOf(contentAdapter.selected)
        }
        contentAdapter.selected = previousParent
        val currentIndex = contentAdapter.items.indexOf(previousParent)
        if (currentIndex != -1) {
            contentAdapter.notifyItemChanged(currentIndex)
        }
        if (previousIndex != -1) {
            contentAdapter.notifyItemChanged(previousIndex)
        }
        if (parentAddress != null) {
            if (parentAddress!!.levelType == 1) {
                // This overwrites the whole-level label that setContentDataSource just wrote with
                // the name of the level that was left.
                dataBinding.tvCity.setText(contentAdapter.selected?.shortName)
            } else {
                dataBinding.tvArea.setText(contentAdapter.selected?.shortName)
            }
        } else {
            dataBinding.tvProvince.setText(previousParent.shortName)
        }
    }

    /**
     * Jumps back to the top list and marks the province of the current path. A level-1 parent is
     * that province itself; otherwise the parent's parent is used.
     */
    private fun onProvinceLabelClick() {
        if (parentAddress == null || parentAddress!!.levelType == 0) {
            return
        }
        setContentDataSource(null)
        val selected =
            if (parentAddress!!.levelType == 1) parentAddress else AreaDbApi.getArea(parentAddress!!.parentId.toLong())

        contentAdapter.selected = selected
        if (selected != null) {
            val index = contentAdapter.items.indexOf(selected)
            if (index >= 0) {
                contentAdapter.notifyItemChanged(index)
            }
        }
        dataBinding.tvProvince.text = selected?.shortName
        // Puts tvProvince back to the 0.4 stroke, overriding the 1 that setContentDataSource(null)
        // gave it just before.
        dataBinding.tvProvince.strokeWid = 0.4f
        // This is cleared after the lookup above, which still needed the old parent.
        parentAddress = null
        dataBinding.tvProvince.isSelected = true
        dataBinding.tvCity.isSelected = false
        dataBinding.tvArea.isSelected = false
    }


    /**
     * Only acts below city level: the parent's parent becomes the new parent, and the old parent
     * is marked in the refreshed list.
     */
    private fun onCityLabelClick() {
        if (parentAddress == null || parentAddress!!.levelType == 1) {
            return
        }
        val selected = parentAddress
        parentAddress = AreaDbApi.getArea(parentAddress!!.parentId.toLong())
        setContentDataSource(parentAddress)
        contentAdapter.selected = selected
        if (selected != null) {
            val index = contentAdapter.items.indexOf(selected)
            if (index >= 0) {
                contentAdapter.notifyItemChanged(index)
            }
        }
        dataBinding.tvCity.text = selected?.shortName
        dataBinding.tvCity.strokeWid = 0.4f
        dataBinding.tvProvince.isSelected = false
        dataBinding.tvCity.isSelected = true
        dataBinding.tvArea.isSelected = false
    }

    /**
     * Decides between drilling in and selecting. Level 1 always drills in, level 2 drills in
     * unless atLeastCity, and level 3 selects. Any other levelType selects the current parent
     * rather than the clicked item.
     */
    private fun onAreaClick(item: BeanAddressArea) {
        when (item.levelType) {
            1 -> {
                if (available(item)) {
                    parentAddress = item
                    setContentDataSource(item)
                } else {
                    LogUtil.showCenter(context, "该地区业务还未开展")
                }
            }

            2 -> if (atLeastCity) {
                onAreaSelect(item)
            } else {
                parentAddress = item
                setContentDataSource(item)
            }

            3 -> onAreaSelect(item)
            else -> parentAddress?.let { onAreaSelect(it) }
        }
    }

    /**
     * Substring test on areaName against every name in notAvailableArea; false as soon as one
     * matches.
     */
    private fun available(item: BeanAddressArea): Boolean {
        notAvailableArea.forEach {
            if (item.areaName.contains(it)) return false
        }
        return true
    }

    /**
     * Because cleanable is true, the item is only marked here and the labels are updated; the
     * result is reported when btSure is pressed.
     */
    private fun onAreaSelect(item: BeanAddressArea) {
        if (!available(item)) {
            LogUtil.showCenter(context, "该地区业务还未开展")
            return
        }
        if (cleanable) {
            // The index of the old mark is taken before selected changes, so both the old and the
            // new cell can be redrawn.
            val previousIndex =
                if (contentAdapter.selected != null) contentAdapter.items.indexOf(
                    contentAdapter.selected
                ) else -1
            contentAdapter.selected = item
            if (previousIndex != -1) contentAdapter.notifyItemChanged(previousIndex)
            var currentIndex = contentAdapter.items.indexOf(item)
            // If the item is not in the current list, the mark falls back to the first entry. This
            // throws if the list is empty.
            if (currentIndex < 0) {
                currentIndex = 0
                contentAdapter.selected = contentAdapter.items[0]
            }
            contentAdapter.notifyItemChanged(currentIndex)
            // In city-only mode the pick always belongs in the city label and the area label is
            // cleared. Otherwise the parent's level decides which label is written.
            if (atLeastCity) {
                dataBinding.tvCity.setText(contentAdapter.selected?.shortName)
                dataBinding.tvArea.text = ""
            } else {
                if (parentAddress != null && parentAddress!!.levelType == 1) {
                    dataBinding.tvCity.setText(contentAdapter.selected?.shortName)
                } else {
                    dataBinding.tvArea.setText(contentAdapter.selected?.shortName)
                }
            }
            return
        }
        // Immediate path: report, store in history, close.
        mSelectListener?.onSelect(item)
        addHistory(item)
        dismiss()
    }


    /**
     * Stores an area at the front of the saved history. Null input is ignored, and an area whose
     * id is already stored is left where it is rather than moved.
     */
    private fun addHistory(item: BeanAddressArea?) {
        if (item == null) {
            return
        }
        // A level-2 area with one of the four names from isDirectlyArea is stored as its parent
        // instead. This recurses once; the parent is not level 2, so it is stored through the
        // normal path.
        if (isDirectlyArea(item.shortName) && item.levelType == 2) {
            addHistory(AreaDbApi.getArea(item.parentId.toLong()))
            return
        }
        if (dataHistoryGoods.find { it.areaId == item.areaId } == null) {
            dataHistoryGoods.add(0, item)
        }
        // The list holds at most four entries. For example, four entries plus a new id gives five,
        // and the oldest, last one is dropped. A duplicate id leaves the size unchanged.
        if (dataHistoryGoods.size > 4) {
            dataHistoryGoods.removeLast()
        }
        TempCacheDbApi.save(HISTORY_AREA_KEY, dataHistoryGoods)
    }


    /**
     * Loads the children of pAddress into the grid and sets the three tab labels, highlighting the
     * active one with a stroke of 1. Null or level 0 loads the level-1 list. Any other area loads
     * its children one level down, plus a synthetic whole-level entry first.
     */
    private fun setContentDataSource(pAddress: BeanAddressArea?) {
        dataBinding.tvProvince.strokeWid = 0.4f
        dataBinding.tvCity.strokeWid = 0.4f
        dataBinding.tvArea.strokeWid = 0.4f
        // The branch returns the label for the level being browsed, and that label is marked as
        // selected below.
        val nowLabel = when (pAddress?.levelType) {
            1 -> {
                dataBinding.tvProvince.text = pAddress.shortName
                dataBinding.tvCity.text = "全省"
                dataBinding.tvArea.text = ""
                dataBinding.tvCity.strokeWid = 1f
                dataBinding.tvCity
            }

            2 -> {
                // For a level-2 parent, the province label is filled by looking up the parent's
                // own parent.
                val area = PickAddressUtil.getAddressBy(pAddress.parentId.toLong())
                dataBinding.tvProvince.text = area?.shortName
                dataBinding.tvCity.text = pAddress.shortName
                dataBinding.tvArea.text = "全市"
                dataBinding.tvArea.strokeWid = 1f
                dataBinding.tvArea
            }

            else -> {
                dataBinding.tvProvince.text = "请选择"
                dataBinding.tvCity.text = ""
                dataBinding.tvArea.text = ""
                dataBinding.tvProvince.strokeWid = 1f
                dataBinding.tvProvince
            }
        }
        dataBinding.tvProvince.isSelected = false
        dataBinding.tvCity.isSelected = false
        dataBinding.tvArea.isSelected = false
        nowLabel.isSelected = true
        // Selection is reset because the old item may not be in the new list; callers set it again
        // afterwards.
        contentAdapter.selected = null
        // The old count is taken before replacing the list so resetLayoutParams can tell whether
        // the list grew.
        val oldCount = contentAdapter.items.size
        if (pAddress == null || pAddress.levelType == 0) {
            val areas = AreaDbApi.getAreaList(1, null)
            contentAdapter.submitList(areas)
            resetLayoutParams(oldCount, contentAdapter.itemCount)
            return
        }
        val areas = AreaDbApi.getAreaList(pAddress.levelType + 1, pAddress.areaId)
        val completeArea = BeanAddressArea().apply {
            // -1 means the whole-province entry and -2 the whole-city entry; btSure maps either
            // one back to parentAddress.
            areaId = if (pAddress.levelType == 1) -1L else -2L
            shortName = if (pAddress.levelType == 1) "全省" else "全市"
            if (cleanable) contentAdapter.selected = this
        }
        // With crownAreaDisplayOnCity, a province's list is flattened. Entries whose shortName is
        // the marker string in the filter, and level-2 entries with the four names from
        // isDirectlyArea, are replaced by their own children.
        if (crownAreaDisplayOnCity && pAddress.levelType == 1) {
            val cityList = ArrayList<BeanAddressArea>()
            cityList.add(completeArea)
            val originList = areas
            // Marker entries are already left out here, so the remove call below only matters for
            // the four named level-2 entries.
            cityList.addAll(originList.filter { it.shortName != "直辖" })
            originList.filter {
                it.shortName == "直辖" || (it.levelType == 2 && (it.shortName == "北京" || it.shortName == "上海" || it.shortName == "重庆" || it.shortName == "天津"))
            }.forEach {
                // A null level argument fetches the children of the area regardless of their
                // level.
                val part = AreaDbApi.getAreaList(null, it.areaId)
                cityList.remove(it)
                cityList.addAll(part)
            }
            contentAdapter.submitList(cityList)
            resetLayoutParams(oldCount, contentAdapter.itemCount)
            return
        }
        contentAdapter.submitList(areas)
        // Without flattening, the synthetic entry is inserted at position 0 after the list is
        // submitted.
        contentAdapter.add(0, completeArea)
        resetLayoutParams(oldCount, contentAdapter.itemCount)
    }

    /**
     * The same four names that the flattening filter in setContentDataSource checks.
     */
    private fun isDirectlyArea(shortName: String?) =
        shortName == "天津" || shortName == "北京" || shortName == "上海" || shortName == "重庆"

    /**
     * Only a growing list is released to WRAP_CONTENT so it can get taller; autoSetContentHeight
     * then raises minHeight on the next layout. A shrinking list, for example 34 items to 10,
     * keeps its pinned height.
     */
    private fun resetLayoutParams(oldSize: Int, nowSize: Int) {
        if (nowSize > oldSize) {
            val layoutParams = dataBinding.recyclerViewAddress.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dataBinding.recyclerViewAddress.layoutParams = layoutParams
        }
    }

    /**
     * Saves the measured height so the next picker, even in a later process, opens at that size.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        PreferencesUtil.putInt(application, "pick_address_min_height", minHeight)
    }

    /**
     * Called by the cancel button just before dismiss.
     */
    interface CleanListener {
        fun onClean()
    }

    override fun onDestroyView() {
        // The listener is removed while the view still exists, before super tears it down.
        requireView().viewTreeObserver.removeOnGlobalLayoutListener(listener)
        super.onDestroyView()
        // Cancels the scope's job, which stops any search coroutine still waiting or querying.
        cancel()
    }

    // One job for the whole fragment, so that cancel() stops the running searches
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    /**
     * Receives the final area, before it is added to history and before the dialog closes.
     */
    interface SelectListener {
        fun onSelect(area: BeanAddressArea): Unit
    }

    override fun getLayoutResId() = R.layout.dialog_pick_address

    override fun getTheme() = R.style.BottomSheet

    /**
     * Reads the saved history synchronously through the Room dao on the caller's thread. It
     * returns null when there is no row, and otherwise parses the stored value as a JSON list with
     * Gson.
     */
    private fun readHistory(): List<BeanAddressArea>? {
        val cache = RoomDb.dataBaseCreator.tempCacheDao().get(HISTORY_AREA_KEY) ?: return null
        return Gson().fromJson(cache.v, object : TypeToken<List<BeanAddressArea>>() {}.type)
    }

}
