/*
 * A bottom-sheet picker for choosing up to maxSize regions from a province, city and district
 * hierarchy read through AreaDbApi. The user can drill through a grid, search by keyword or tap
 * recent history. parentAddress is the area whose children the grid shows, and
 * setContentDataSource loads that level and resets the three breadcrumb labels. Every pick goes
 * through addToSelectAdapter, which keeps ancestors out of the chips and pushes their ids to
 * contentAdapter.selectedList for highlighting. A global-layout listener infers keyboard
 * visibility to swap grid and search results, and on confirm the picks are saved to history and
 * passed to the SelectListener.
 */
package com.talravan.transport.driverl.reybao.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravan.transport.driverl.bean.AreaSearch
import com.talravan.transport.driverl.bean.BeanAddressArea
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.ext.highlight
import com.talravan.transport.driverl.core.util.LogUtil
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.core.widget.MediumBoldTextView
import com.talravan.transport.driverl.db.AreaDbApi
import com.talravan.transport.driverl.db.TempCacheDbApi
import com.google.gson.reflect.TypeToken
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseBottomSheetDialogFragment
import com.talravan.transport.driverl.reybao.databinding.DialogPickCityNameBinding
import com.talravan.transport.driverl.utils.PickAddressUtil
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as its own CoroutineScope through coroutineContext below, so every launch here runs under
 * scopeJob.
 */
class PickCityDialog : BaseBottomSheetDialogFragment<DialogPickCityNameBinding>(), CoroutineScope {


    /**
     * Current picks in order; its items are the returned result, the source for duplicate checks
     * and the input for contentAdapter.selectedList.
     */
    private val selectedAdapter: SelectedAddressAreaAdapter = SelectedAddressAreaAdapter()
    /**
     * Shows the recent picks held in dataHistoryGoods.
     */
    private val historyAdapter: AddressAreaAdapter = AddressAreaAdapter()
    /**
     * Grid of the children of parentAddress; selectedList holds picked areaIds and selected marks
     * the area the user navigated up from.
     */
    private val contentAdapter: AddressAreaAdapter = AddressAreaAdapter()
    internal val searchAdapter = AreaSearchAdapter()
    /**
     * Newest search coroutine; queryArea cancels it before launching another.
     */
    private var job: Job? = null
    /**
     * In-memory copy of the stored history, newest first, unique by areaId and capped at four
     * entries.
     */
    private val dataHistoryGoods: ArrayList<BeanAddressArea> = ArrayList()
    /**
     * Overwritten from arguments in findViews, where a missing bundle gives 0.
     */
    private var maxSelectedSize = 3

    /*当前列表的上级地区*/
    private var parentAddress: BeanAddressArea? = null
    private var mSelectListener: SelectListener? = null
    /**
     * Largest height the area grid has been laid out at, starting at 0 before the first layout.
     */
    private var minHeight = 0
    private var title: String? = null

    /**业务未开展的地区*/
    private val notAvailableArea = listOf("香港", "澳门", "台湾", "钓鱼岛")

    /**
     * When true, a province's list shows the children of municipality entries in place of those
     * entries.
     */
    private var crownAreaDisplayOnCity: Boolean = true

    /*整个弹窗共用的协程Job, 在onDestroyView中取消*/
    private val scopeJob: Job = Job()

    override fun getLayoutResId(): Int {
        return R.layout.dialog_pick_city_name
    }

    override fun getTheme(): Int {
        return R.style.BottomSheet
    }

    /**
     * findViews reads arguments and wires adapters and listeners first, then the top-level list is
     * loaded and the keyboard listener is attached to the root view, which onDestroyView removes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViews()
        /**加载省级地区列表*/
        setContentDataSource(null)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun onClick(v: View) {
        when (v.id) {
            // Each pick is written to history before the listener receives the list and the sheet
            // closes.
            R.id.btSure -> {
                if (selectedAdapter.itemCount == 0) {
                    LogUtil.showCenter(context, "请选择城市")
                    return
                }
                for (data in selectedAdapter.items) addHistory(data)
                mSelectListener?.onSelect(selectedAdapter.items)
                dismiss()

            }

            R.id.ivClose -> this.dismiss()
            // From the top or from a province's list this goes to the province list; from a city's
            // list it reloads that city's parent by parentId.
            R.id.tvBackUp -> { //返回上一级
                val formerParent = parentAddress
                val prv = if (formerParent == null || formerParent.levelType == 1) null else AreaDbApi.getArea(
                    formerParent.parentId.toLong()
                )
                parentAddress = prv
                setContentDataSource(prv)

                // setContentDataSource cleared contentAdapter.selected, so the row of the area
                // just left is rebound to drop its old state, then the breadcrumb labels are
                // recomputed.
                formerParent?.let {
                    val selected = contentAdapter.selected
                    val selectedPos = selected?.run { contentAdapter.items.indexOf(selected) } ?: -1
                    val formerParentPos = contentAdapter.items.indexOf(it)
                    if (formerParentPos != -1) contentAdapter.notifyItemChanged(formerParentPos)
                    if (selectedPos != -1) contentAdapter.notifyItemChanged(selectedPos)
                }
                optLabel()
            }

            R.id.tvCity -> onCityLabelClick()
            // Clears history in memory, on screen and in TempCacheDbApi, where null is stored.
            R.id.tvClear -> {
                historyAdapter.submitList(null)
                dataHistoryGoods.clear()
                dataBinding.llHistory.visibility = View.GONE
                dataBinding.recyclerViewHistory.visibility = View.GONE
                TempCacheDbApi.save(KEY_CITY_HISTORY, null)
            }

            R.id.tvProvince -> onProvinceLabelClick()
        }
    }

    //根据当前列表中的选中项更新对应级别的标签
    private fun optLabel() {
        // The label follows the level shown: no parent means provinces and tvProvince, parent
        // level 1 means cities and tvCity, parent level 2 means districts and tvArea. With no
        // picked item in the list the label goes back to the placeholder, otherwise it shows the
        // first picked item in list order.
        if (contentAdapter.items.none { contentAdapter.selectedList?.contains(it.areaId) == true }) {
            if (parentAddress == null) dataBinding.tvProvince.text = "请选择"
            else if (parentAddress?.levelType == 1) dataBinding.tvCity.text = "请选择"
            else if (parentAddress?.levelType == 2) dataBinding.tvArea.text = "请选择"
        } else {
            when {
                parentAddress == null -> dataBinding.tvProvince.text = contentAdapter.items.first {
                    contentAdapter.selectedList?.contains(it.areaId) == true
                }.shortName
                parentAddress?.levelType == 1 -> dataBinding.tvCity.text = contentAdapter.items.first {
                    contentAdapter.selectedList?.contains(it.areaId) == true
                }.shortName
                parentAddress?.levelType == 2 -> dataBinding.tvArea.text = contentAdapter.items.first {
                    contentAdapter.selectedList?.contains(it.areaId) == true
                }.shortName
            }
        }
    }

    /**
     * Start state: arrows and the back button stay hidden until the TextWatchers in findViews see
     * label text.
     */
    override fun initView(view: View) {
        dataBinding.tvCity.visibility = View.VISIBLE
        dataBinding.tvArea.visibility = View.VISIBLE
        dataBinding.ivProvince.visibility = View.GONE
        dataBinding.ivCity.visibility = View.GONE
        dataBinding.tvBackUp.visibility = View.GONE
    }

    /**
     * Null input is ignored; a level-2 municipality recurses once to its parent, which is not
     * level 2, so the recursion stops there.
     */
    private fun addHistory(item: BeanAddressArea?) {
        if (item == null) return
        if (isDirectlyArea(item.shortName) && item.levelType == 2) { //如果是直辖市的市级, 改用它的上级
            addHistory(AreaDbApi.getArea(item.parentId.toLong()))
            return
        }
        // A repeated areaId keeps its old position; a new one goes first and one overflow entry is
        // dropped, e.g. [A,B,C,D] plus E gives [E,A,B,C], while adding B leaves it unchanged.
        if (!dataHistoryGoods.any { it.areaId == item.areaId }) dataHistoryGoods.add(0, item)
        if (dataHistoryGoods.size > 4) dataHistoryGoods.removeLast()
        // The whole list is persisted on every add, so readHistory returns it the next time the
        // dialog opens.
        TempCacheDbApi.save(KEY_CITY_HISTORY, dataHistoryGoods)
        dataBinding.llHistory.visibility = View.VISIBLE
        dataBinding.recyclerViewHistory.visibility = View.VISIBLE
        historyAdapter.submitList(dataHistoryGoods)
    }

    private fun findViews() {
        val tvTitle = mView?.findViewById<TextView>(R.id.tvTitle)!!
        val tvMaxHint = mView?.findViewById<TextView>(R.id.tv_max_hint)!!
        maxSelectedSize = arguments?.getInt("maxSize") ?: 0
        val list = arguments?.getParcelableArrayList<BeanAddressArea>("list")
        title = arguments?.getString("title")
        // The hint suffix depends on which of two keywords the title contains; otherwise only the
        // count is shown.
        if (title?.contains("出发地") == true) {
            tvMaxHint.text = "(最多可选$maxSelectedSize" + "个出发地)"
        } else if (title?.contains("目的地") == true) {
            tvMaxHint.text = "(最多可选$maxSelectedSize" + "个目的地)"
        } else {
            tvMaxHint.text = "(最多可选$maxSelectedSize" + "个)"
        }

        tvTitle.text = title
        // search
        dataBinding.recyclerViewSearch.apply {
            // Rows are split by 0.5dp light-grey dividers inset 15dp on each side.
            itemAnimator = null
            0.5F.dp.toInt().also {
                addItemDecoration(DividerItemDecoration(it, 0, false).apply {
                    dividerColor = Color.parseColor("#F6F7F8")
                    drawDivider = true
                    15.dp.toInt().also { marginH = it }
                })
            }
            layoutManager = LinearLayoutManager(context)
            searchAdapter.setOnItemClickListener { adapter, view, position ->
                val item = searchAdapter.getItem(position)!!.area
                // A result is refused when its areaName contains any entry of notAvailableArea,
                // the same rule onAreaClick applies.
                if (notAvailableArea.any { item.areaName.contains(it) }) {
                    LogUtil.showCenter(context, "该地区业务还未开展")
                    return@setOnItemClickListener
                }
                if (selectedAdapter.items.contains(item)) {
                    LogUtil.showCenter(context, "当前地区已存在，无需重复选择")
                    return@setOnItemClickListener
                }
                addToSelectAdapter(item)
                // Clearing the text fires the etSearch watcher with an empty keyword; hiding the
                // keyboard and moving focus to vFocus lets the layout listener switch back to the
                // grid.
                dataBinding.etSearch.setText("")
                searchAdapter.submitList(null)
                val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                im.hideSoftInputFromWindow(dataBinding.etSearch.windowToken, 0)
                dataBinding.etSearch.clearFocus()
                dataBinding.vFocus.requestFocus()
            }
            adapter = searchAdapter
        }
        //list
        dataBinding.recyclerViewAddress.apply {
            itemAnimator = null
            contentAdapter.setOnItemClickListener { adapter, view, position ->
                onAreaClick(contentAdapter.getItem(position)!!)
            }
            layoutManager = GridLayoutManager(context, 4)
            adapter = contentAdapter
            // Runs on every layout and pins the grid to the tallest height seen, so the sheet does
            // not shrink when a shorter level loads. Example: provinces lay out at 600px, so
            // minHeight becomes 600; a city list measuring 400px leaves minHeight at 600 and the
            // height is set back to 600.
            viewTreeObserver.addOnGlobalLayoutListener {
                mBehavior?.skipCollapsed = true
                val lastMinHeight = minHeight
                val firstCalculate = minHeight == 0
                minHeight = max(dataBinding.recyclerViewAddress.height, minHeight)
                if (dataBinding.recyclerViewAddress.height != minHeight || firstCalculate || dataBinding.recyclerViewAddress.height > lastMinHeight) {
                    val params = dataBinding.recyclerViewAddress.layoutParams
                    params.height = minHeight
                    dataBinding.recyclerViewAddress.layoutParams = params
                }

            }
        }

        selectedAdapter.submitList(list)
        // Picked ids drive grid highlighting and are recomputed after every change to
        // selectedAdapter.
        contentAdapter.selectedList = selectedAdapter.items.map { it.areaId }
        dataBinding.recyclerViewSelected.apply {
            itemAnimator = null
            // Removing a chip recomputes picked ids, rebinds every grid row so highlights clear,
            // and updates the current level's label.
            selectedAdapter.addOnItemChildClickListener(R.id.item_img_close) { adapter, view, position ->
                selectedAdapter.removeAt(position)
                contentAdapter.selectedList = selectedAdapter.items.map { it.areaId }
                contentAdapter.notifyItemRangeChanged(0, contentAdapter.itemCount)
                optLabel()
            }
            layoutManager = SelectedAreaLayoutManager(context)
            adapter = selectedAdapter
        }

        // A non-empty city label means a province has been entered, so the province arrow and back
        // button appear.
        dataBinding.tvCity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBinding.ivProvince.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                dataBinding.tvBackUp.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // A non-empty area label means a city has been entered, so the city arrow appears.
        dataBinding.tvArea.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBinding.ivCity.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // A null result from readHistory leaves history empty, and the check below then hides the
        // history section.
        val history = readHistory()
        if (history != null) {
            dataHistoryGoods.addAll(history)
            historyAdapter.submitList(history)
        }
        dataBinding.recyclerViewHistory.apply {
            itemAnimator = null
            historyAdapter.setOnItemClickListener { adapter, view, position ->
                val item: BeanAddressArea = historyAdapter.getItem(position)!!
                if (selectedAdapter.items.contains(item)) {
                    LogUtil.showCenter(context, "当前地区已存在，无需重复选择")
                    return@setOnItemClickListener
                }
                addToSelectAdapter(item)
            }
            layoutManager = HistoryAreaLayoutManager(context)
            adapter = historyAdapter
        }
        if (historyAdapter.items.isEmpty()) {
            dataBinding.llHistory.visibility = View.GONE
            dataBinding.recyclerViewHistory.visibility = View.GONE
        }
        // Parks focus on vFocus so the search box does not hold focus when the sheet opens.
        dataBinding.vFocus.requestFocus()
        dataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val keyWord = s?.toString() ?: ""
                queryArea(keyWord)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Searches off the main thread and builds one result row per match plus its descendants, then
     * shows them only if the keyword is still current.
     */
    private fun queryArea(keyword: String) {
        job?.cancel()
        job = launch(Dispatchers.IO) {
            // Works as a 100 ms debounce: a newer keystroke cancels this job during the delay.
            delay(100)
            if (job?.isCancelled == true) return@launch
            val areaSearchList = AreaDbApi.queryArea(keyword)
            val searchList = ArrayList<AreaSearch>()
            // A province match adds its cities and each city's districts after it; a city match
            // adds its districts; a district adds only itself.
            areaSearchList.forEach { item ->
                val itemAddress = PickAddressUtil.getSelectedDisplayAddress(item, PickAddressUtil.STRATEGY_SHORT_BLANK, true)
                searchList.add(
                    AreaSearch(
                        item,
                        itemAddress.highlight(item.shortName, Color.parseColor("#3269F6")),
                    )
                )

                /*When the level type is province(1)*/
                if (item.levelType == 1) {
                    // Descendants are highlighted with the matched area's shortName, so the
                    // matched part of their full display name stands out.
                    AreaDbApi.getAreaList(2, item.areaId).forEach {
                        val display = PickAddressUtil.getSelectedDisplayAddress(it, PickAddressUtil.STRATEGY_SHORT_BLANK, true)
                        searchList.add(
                            AreaSearch(
                                it,
                                display.highlight(item.shortName, Color.parseColor("#3269F6")),
                            )
                        )
                        AreaDbApi.getAreaList(3, it.areaId).forEach {
                            val display = PickAddressUtil.getSelectedDisplayAddress(it, PickAddressUtil.STRATEGY_SHORT_BLANK, true)
                            searchList.add(
                                AreaSearch(
                                    it,
                                    display.highlight(item.shortName, Color.parseColor("#3269F6")),
                                )
                            )
                        }
                    }
                } else if (item.levelType == 2) {
                    AreaDbApi.getAreaList(3, item.areaId).forEach {
                        val display = PickAddressUtil.getSelectedDisplayAddress(it, PickAddressUtil.STRATEGY_SHORT_BLANK, true)
                        searchList.add(
                            AreaSearch(
                                it,
                                display.highlight(item.shortName, Color.parseColor("#3269F6")),
                            )
                        )
                    }
                }
            }
            // Results are dropped if the search text changed while the query ran.
            withContext(Dispatchers.Main) {
                if (keyword == dataBinding.etSearch.text.toString()) {
                    searchAdapter.submitList(searchList)
                    if (searchAdapter.items.isEmpty()) {
                        // With no results the empty view is blank for an empty keyword and shows a
                        // no-results message otherwise.
                        MediumBoldTextView(requireActivity()).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            gravity = Gravity.CENTER
                            setTextSize(16F)
                            text = if (dataBinding.etSearch.length() == 0) "" else "暂无搜索结果~"
                            setTextColor(Color.parseColor("#212121"))
                        }.also {
                            searchAdapter.emptyView = it
                        }
                    }

                }
            }
        }
    }

    /**
     * Reused for each visible-frame measurement.
     */
    val r: Rect = Rect()
    /**
     * Height gap above which the keyboard counts as shown.
     */
    val dp150: Int = SizeUtil.dip2px(BaseApplication.ctx, 150F)
    /**
     * Keyboard height is estimated as root view height minus the bottom of the visible frame, e.g.
     * 2340 − 1500 = 840px, which counts as shown when it exceeds dp150.
     */
    val listener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            //获取当前界面可视部分
            dialog?.window?.decorView?.getWindowVisibleDisplayFrame(r)
            //获取屏幕的高度
            val screenHeight: Int = activity!!.window.decorView.rootView.height
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 次高度为0 键盘弹出的时候为一个正数
            val heightDifference = screenHeight - r.bottom
            // Acts only when the gap changes; the first callback only records a baseline in
            // lastDiff.
            if (lastDiff != -1 && lastDiff != heightDifference) {
                if (heightDifference > dp150) {
                    this@PickCityDialog.onKeyboardShow(heightDifference)
                } else {
                    this@PickCityDialog.onKeyboardHide()
                }
            }
            lastDiff = heightDifference
        }

        var lastDiff = -1
    }

    /**
     * llContent becomes INVISIBLE rather than GONE so it keeps its space, while the search list is
     * stretched to its parent's height to cover it.
     */
    private fun onKeyboardShow(h: Int) {
        dataBinding.etSearch.requestFocus()
        dataBinding.llContent.visibility = View.INVISIBLE
        dataBinding.recyclerViewSearch.visibility = View.VISIBLE

        dataBinding.recyclerViewSearch.layoutParams = dataBinding.recyclerViewSearch.layoutParams.apply {
            height = (dataBinding.recyclerViewSearch.parent as View).height
        }
    }

    private fun onKeyboardHide() {
        dataBinding.llContent.visibility = View.VISIBLE
        dataBinding.recyclerViewSearch.visibility = View.INVISIBLE
    }

    /**
     * At the top level this does nothing. Otherwise it reloads provinces and marks the province
     * the user was inside: the parent itself when it is level 1, else the parent's parent.
     * parentAddress ends null to match the province list.
     */
    private fun onProvinceLabelClick() {
        val parent1 = parentAddress ?: return
        setContentDataSource(null)

        parentAddress = if (parent1.levelType == 1) parentAddress else AreaDbApi.getArea(parent1.parentId.toLong())
        val selectData = parentAddress
        contentAdapter.selected = selectData
        selectData?.let {
            val p1 = contentAdapter.items.indexOf(it)
            if (p1 >= 0) contentAdapter.notifyItemChanged(p1)
        }

        // Overrides the placeholder and bold stroke that setContentDataSource(null) just set.
        dataBinding.tvProvince.text = selectData?.shortName
        dataBinding.tvProvince.strokeWid = 0.4f
        parentAddress = null
    }

    /**
     * Assumes a parent is set. From a city's districts it returns to that city's province list
     * with the city marked; from a province's cities nothing changes.
     */
    private fun onCityLabelClick() {
        if (parentAddress!!.levelType == 1) return
        val previousParent = parentAddress
        parentAddress = AreaDbApi.getArea(parentAddress!!.parentId.toLong())
        setContentDataSource(parentAddress)
        contentAdapter.selected = previousParent
        previousParent?.let {
            val p1 = contentAdapter.items.indexOf(it)
            if (p1 >= 0) contentAdapter.notifyItemChanged(p1)
        }
        dataBinding.tvCity.text = previousParent?.shortName
        dataBinding.tvCity.strokeWid = 0.4f
    }

    /**
     * Refuses areas whose areaName contains any entry of notAvailableArea, then picks the area and
     * moves the grid on when the pick succeeds.
     */
    private fun onAreaClick(item: BeanAddressArea) {
        notAvailableArea.forEach { s ->
            if (item.areaName.contains(s)) {
                LogUtil.showCenter(context, "该地区业务还未开展")
                return
            }
        }
        // Levels 1 to 3 pick the tapped item; any other level picks the current parent, and with
        // no parent the tap is ignored.
        val selectArea =
            if (item.levelType == 1 || item.levelType == 2 || item.levelType == 3) item else this.parentAddress
                ?: return
        if (addToSelectAdapter(selectArea)) { //add success
            when (item.levelType) {
                //如果点击的是省或者市，以它为parent继续展示下级；其他类型回到省级列表
                1, 2 -> {
                    parentAddress = item
                    setContentDataSource(item)
                }
                // Districts keep the current list; the name goes to tvCity when the list belongs
                // to a province or a municipality, since those lists show districts in the city
                // slot.
                3 -> {
                    if (this.parentAddress?.levelType == 1 || isDirectlyArea(parentAddress?.shortName)) dataBinding.tvCity.text =
                        item.shortName
                    else dataBinding.tvArea.text = item.shortName
                }
                else -> {
                    parentAddress = null
                    setContentDataSource(null)
                }
            }
        }
    }

    //如果返回false,表示添加不成功
    private fun addToSelectAdapter(toAddArea: BeanAddressArea): Boolean {
        // Returns false when nothing changed: a level-3 duplicate, or a new area once
        // maxSelectedSize chips exist. Otherwise the area's parent is removed from the chips, and
        // for a district its province as well, so an area and its ancestors are never both picked.
        if (toAddArea.levelType == 3 && selectedAdapter.items.contains(toAddArea)) {
            LogUtil.showCenter(context, "当前地区已存在，无需重复选择")
            return false
        }
        //如果选中列表中有它的上级, 先移除上级
        selectedAdapter.items.indexOfFirst { toAddArea.parentId.toLong() == it.areaId }
            .takeIf { it >= 0 }?.let { selectedAdapter.removeAt(it) }

        //如果添加的是区县级, 还要删除它的省级
        if (toAddArea.levelType == 3) {
            // The parent is looked up to reach the district's province id through its parentId.
            PickAddressUtil.getAddressBy(toAddArea.parentId.toLong())?.let {
                //如果选中列表中有它的省级, 先移除
                selectedAdapter.items.indexOfFirst { vArea ->
                    it.parentId.toLong() == vArea.areaId
                }.takeIf { p -> p >= 0 }?.let { p -> selectedAdapter.removeAt(p) }
            }
        }
        // An area already picked but not last is moved to the end, so the check below treats it as
        // the last item.
        selectedAdapter.items.indexOf(toAddArea).takeIf { it >= 0 && it != selectedAdapter.itemCount - 1 }?.let {
            selectedAdapter.removeAt(it)
            selectedAdapter.add(toAddArea)
        }
        val lastItem = selectedAdapter.items.lastOrNull()
        // A new area is appended only while fewer than maxSelectedSize chips exist, e.g. max 3
        // with three chips is refused. If the last chip matches the area or its parent, it is
        // overwritten in place, so the count does not grow and the limit is not applied.
        if (lastItem?.areaId != toAddArea.areaId && lastItem?.areaId != toAddArea.parentId.toLong()) {
            if (selectedAdapter.itemCount >= maxSelectedSize) {
                LogUtil.showCenter(context, "最多只能选择" + maxSelectedSize + "个城市")
                return false
            }
            selectedAdapter.add(toAddArea)
        } else {
            selectedAdapter[selectedAdapter.itemCount - 1] = toAddArea
        }


        // Every row is rebound because any of them may have gained or lost its highlight.
        contentAdapter.selectedList = selectedAdapter.items.map { it.areaId }
        contentAdapter.notifyItemRangeChanged(0, contentAdapter.itemCount)
        optLabel()
        return true
    }


    /**
     * Resets the labels to the level of pAddress, thickens the active label's stroke, clears
     * contentAdapter.selected and loads the children of pAddress, or the provinces when pAddress
     * is null.
     */
    private fun setContentDataSource(pAddress: BeanAddressArea?) {
        dataBinding.tvProvince.strokeWid = 0.4f
        dataBinding.tvCity.strokeWid = 0.4f
        dataBinding.tvArea.strokeWid = 0.4f
        val selectView: View = when (pAddress?.levelType) {
            1 -> {
                dataBinding.tvProvince.text = pAddress.shortName
                dataBinding.tvCity.text = "全省"
                dataBinding.tvArea.text = ""
                dataBinding.tvCity.strokeWid = 1f
                dataBinding.tvCity
            }
            2 -> {
                // The province name is read by parentId, so a city must have a stored parent.
                dataBinding.tvProvince.text = AreaDbApi.getArea(pAddress.parentId.toLong())!!.shortName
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
        // Only the active level's label stays selected.
        selectView.isSelected = true

        contentAdapter.selected = null
        if (pAddress == null) {
            val list = AreaDbApi.getAreaList(1)
            contentAdapter.submitList(list)
        } else {
            // Children are read one level below pAddress.
            val list = AreaDbApi.getAreaList(pAddress.levelType + 1, pAddress.areaId)
            /*全省 or 全市*/
            val allProvinceOrCity = BeanAddressArea().apply {
                // Shares the parent's areaId, so it is highlighted whenever the parent itself is
                // picked.
                areaId = pAddress.areaId
                shortName = if (pAddress.levelType == 1) "全省" else "全市"
            }

            // Province lists put the whole-province entry first. Entries with the literal
            // shortName checked here, and municipalities at level 2, are replaced by the entries
            // AreaDbApi returns for their areaId with no level given.
            if (crownAreaDisplayOnCity && pAddress.levelType == 1) {
                val cityList = ArrayList<BeanAddressArea>().also {
                    it.add(allProvinceOrCity)
                    it.addAll(list.filter { item -> item.shortName != "直辖" })
                    list.filter { areaModel ->
                        areaModel.shortName == "直辖" || (areaModel.levelType == 2 && isDirectlyArea(
                            areaModel.shortName
                        ))
                    }.forEach { areaModel ->
                        it.remove(areaModel)
                        it.addAll(AreaDbApi.getAreaList(null, areaModel.areaId))
                    }
                }
                contentAdapter.submitList(cityList)
            } else {
                contentAdapter.submitList(list)
                contentAdapter.add(0, allProvinceOrCity)
            }
        }
    }

    //是不是直辖市
    private fun isDirectlyArea(shortName: String?): Boolean {
        // Matches exactly the four short names listed; null never matches.
        return shortName == "天津" || shortName == "北京" || shortName == "上海" || shortName == "重庆"
    }


    /**
     * The listener is removed while the view still exists; cancel() then cancels scopeJob, which
     * stops any pending search.
     */
    override fun onDestroyView() {
        requireView().viewTreeObserver.removeOnGlobalLayoutListener(listener)
        super.onDestroyView()
        cancel()
    }

    interface SelectListener {
        fun onSelect(list: List<BeanAddressArea>)
    }

    /**
     * Launches default to the main thread and end when scopeJob is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = (scopeJob + Dispatchers.Main)


    /**
     * The TypeToken keeps the generic list type for deserialization; a null result is treated as
     * no history.
     */
    private fun readHistory(): List<BeanAddressArea>? {
        return TempCacheDbApi.getValue<List<BeanAddressArea>>(KEY_CITY_HISTORY, object : TypeToken<List<BeanAddressArea>>() {}.type)
    }

    companion object {
        private const val KEY_CITY_HISTORY = "CityHistory"

        @JvmStatic
        fun show(
            ac: FragmentActivity,
            maxSize: Int = 3,
            title: String?,
            list: ArrayList<BeanAddressArea>,
            listener: SelectListener?,
        ) {
            // Arguments carry maxSize, title and a copy of the preselected list; the listener is
            // set on the instance rather than in the bundle.
            PickCityDialog().apply {
                arguments = Bundle().apply {
                    putInt("maxSize", maxSize)
                    putString("title", title)
                    putParcelableArrayList("list", ArrayList(list))
                }
                mSelectListener = listener
                show(ac.supportFragmentManager, "pick_city")
            }
        }
    }
}
