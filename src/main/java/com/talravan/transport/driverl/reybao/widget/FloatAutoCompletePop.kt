/*
 * Shows a card-styled popup under an EditText listing the current user's saved company names,
 * filtered as the user types. Each text change calls updateContent, which re-reads the history
 * from TempCacheDbApi, submits the matching rows to mAdapter and resizes the list. A ConcatAdapter
 * places a fixed footer row after those rows. Tapping a row passes it to the callback and
 * dismisses the popup. The delete button removes the row from the list and from the stored
 * history, which is saved back under the same per-user key.
 */
package com.talravan.transport.driverl.reybao.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.google.gson.reflect.TypeToken
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.BeanOrgName
import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.ext.highlight
import com.talravan.transport.driverl.db.TempCacheDbApi
import com.talravan.transport.driverl.reybao.R
import www.linwg.org.lib.LCardView

class FloatAutoCompletePop(
    context: Context,
    val editText: EditText,
    callback: (BeanOrgName) -> Unit
) : PopupWindow(context) {


    val recyclerView: RecyclerView
    /**
     * Each name is shown with the EditText's current text highlighted in blue, so rows reflect the
     * text at bind time.
     */
    val mAdapter = object : BaseQuickAdapter<BeanOrgName, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BeanOrgName?) {
            holder.setText(
                R.id.tvName, item?.name.highlight(
                    editText.text.toString(),
                    Color.parseColor("#3269F6")
                )
            )
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            QuickViewHolder(R.layout.item_float_company, parent)
    }

    init {
        // Footer row shown below the history list
        val fa = object : BaseSingleItemAdapter<String, QuickViewHolder>() {
            // Nothing to bind: the footer's text and style are fixed when its view is created.
            override fun onBindViewHolder(holder: QuickViewHolder, item: String?) {

            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                val tv = TextView(context)
                tv.text = "没有更多，点击“+”查询"
                tv.setTextColor(Color.parseColor("#3269F6"))
                tv.textSize = 14F
                tv.gravity = Gravity.CENTER_VERTICAL
                tv.setPadding(12.dp.toInt(), 0, 12.dp.toInt(), 0)
                // -1 is MATCH_PARENT; the footer row is 28dp tall.
                tv.layoutParams = ViewGroup.LayoutParams(-1, 28.dp.toInt())
                return QuickViewHolder(tv)
            }
        }

        val adapter = with(mAdapter) {
            addOnItemChildClickListener(R.id.tvDelete) { adapter, view, position ->
                val removed = mAdapter.getItem(position)
                mAdapter.removeAt(position)
                // Removes the row from the full stored history, not only from the rows the filter
                // shows.
                storedHistory()?.toMutableList()?.let { all ->
                    val i = all.indexOfFirst { it.name == removed?.name }
                    // Only the first entry with that name is removed; if no name matches, the list
                    // is still saved unchanged. When no history is stored, nothing is saved.
                    if (i >= 0) all.removeAt(i)
                    TempCacheDbApi.save(historyKey, all)
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val item: BeanOrgName? = mAdapter.getItem(position)
                // item!! throws if the position has no item; the popup closes only after the
                // callback returns.
                callback.invoke(item!!)
                dismiss()

            }
            ConcatAdapter(this, fa)
        }

        recyclerView = RecyclerView(
            context
        ).apply {
            layoutManager = LinearLayoutManager(context)
            // With no animator, rows swap without animation when submitList replaces them on each
            // keystroke.
            itemAnimator = null
            this.adapter = adapter
            layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                val m = 6.dp.toInt()
                setMargins(m, m, m, m)
            }
        }



        setContentView(with(LCardView(context)) {
            // 设置卡片背景颜色
            setCardBackgroundColor(Color.WHITE)
            setCornerRadius((3).dp)
            // 设置阴影大小
            setShadowSize(5.dp.toInt())
            setShadowAlpha(77)
            setTopOffset(-1.5f)
            setShadowColor(Color.parseColor("#B2B2B2"))
            // 添加内容布局

            addView(recyclerView)
            this
        })

        // With the popup's own background removed, only the LCardView's white card and shadow
        // show.
        setBackgroundDrawable(null)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The width is read once here; if the EditText has not been laid out yet, it is 0.
        width = editText.width
        // Fills the list before any typing, so the full history shows first.
        updateContent()


        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateContent()
            }

        })
    }

    /**
     * The current user's saved searches are kept under a per-user key. Example: user "u1" uses
     * "company_search_history_u1".
     */
    private val historyKey get() = "company_search_history_" + IUser.current.userName

    /**
     * The TypeToken keeps the List element type for deserialising; the result may be null, which
     * callers handle with ?. calls.
     */
    private fun storedHistory() =
        TempCacheDbApi.getValue<List<BeanOrgName>>(historyKey, object : TypeToken<List<BeanOrgName>>() {}.type)

    fun updateContent() {

        val list = storedHistory()

        // Matching is a case-sensitive substring test; entries with a null name are dropped, and
        // empty text shows the whole history.
        if (editText.length() > 0) {
            mAdapter.submitList(list?.filter {
                it.name?.contains(editText.text.toString()) ?: false
            })
        } else {
            mAdapter.submitList(list)
        }

        // More than 5 history rows fix the list at 140dp so that it scrolls; for example, 6
        // matches give a 140dp list, and the footer scrolls along with them.
        if (mAdapter.itemCount > 5) {
            recyclerView.apply {
                layoutParams = layoutParams.apply {
                    height = 140.dp.toInt()
                }
            }
        } else {
            recyclerView.apply {
                layoutParams = layoutParams
            }
        }
        // update() applies the new content size to a popup that is already showing.
        update()
    }


}
