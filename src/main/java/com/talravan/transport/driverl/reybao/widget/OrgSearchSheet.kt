/*
 * A bottom sheet that searches organizations by the typed text, loads results 10 per page into a
 * list, and on a tap dismisses itself and passes the chosen item to callback. The field starts
 * with the "initText" argument, and a search runs at once only if that text has at least 5
 * characters. Otherwise refresh and load-more stay disabled until a successful search turns them
 * on. The page field is shared by all paths: refresh and the search button reset it to 1,
 * load-more raises it, and loadData uses it to decide whether to replace or append results.
 */
package com.talravan.transport.driverl.reybao.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.hjq.toast.Toaster
import com.talravan.transport.driverl.bean.BeanOrgName
import com.talravan.transport.driverl.core.ext.highlight
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.CommonModel
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseBottomSheetDialogFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentOrgSearchBinding

class OrgSearchSheet : BaseBottomSheetDialogFragment<FragmentOrgSearchBinding>() {
    /**
     * Receives the tapped organization after the sheet is dismissed; if it is null, a tap only
     * closes the sheet.
     */
    var callback: ((BeanOrgName) -> Unit)? = null
    private val commonModel = CommonModel()

    /**
     * One-based page number sent to queryOrgList; page 1 replaces the list, higher pages append to
     * it.
     */
    private var page = 1

    override fun onStart() {
        super.onStart()
        // Touching outside the sheet does not cancel it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onBehaviorGet() {
        super.onBehaviorGet()
        // Turns off dragging so the sheet cannot be swiped closed.
        mBehavior?.isDraggable = false
    }

    override fun initView(view: View) {
        dataBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the field holds text.
                dataBinding.ivClear.isVisible = !s.isNullOrEmpty()
            }

        })

        dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        dataBinding.recyclerView.adapter = mAdapter

        mAdapter.setEmptyViewLayout(
            view.context,
            com.talravan.transport.driverl.reybao.R.layout.layout_empty_org
        )

        mAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // The item is read after dismiss(); the !! assumes the clicked position still has an
            // item.
            callback?.invoke(mAdapter.getItem(position)!!)
        }
        // This runs after the watcher is attached, so ivClear matches the initial text; a missing
        // argument leaves the field empty.
        dataBinding.etContent.setText(arguments?.getString("initText"))
        dataBinding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        dataBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more asks for the next page of the same query; the new rows are appended in the
            // success handler.
            page += 1
            loadData()
        }
        // Example: an initText of 4 characters skips loading and disables both gestures, so the
        // user must tap search with longer text.
        if (dataBinding.etContent.length() >= 5) {
            loadData()
        } else {
            dataBinding.refreshLayout.setEnableRefresh(false)
            dataBinding.refreshLayout.setEnableLoadMore(false)
        }
    }

    private fun loadData() {
        // Searching needs at least 5 characters; shorter input clears the list
        if (dataBinding.etContent.length() < 5) {
            // Finishing both indicators stops a pull gesture from spinning even though no request
            // is made.
            mAdapter.submitList(null)
            dataBinding.refreshLayout.finishLoadMore()
            dataBinding.refreshLayout.finishRefresh()
            return
        }
        // The request runs in the view lifecycle's scope, so it is cancelled when the sheet's view
        // is destroyed.
        HttpCall<List<BeanOrgName>>(
            null,
            viewLifecycleOwner.lifecycleScope,
            {
                api {
                    commonModel.queryOrgList(
                        dataBinding.etContent.text.toString(),
                        page,
                        10
                    )
                }
                success {
                    // On page 1 a null or empty result clears the list and shows a no-results
                    // toast.
                    if (page == 1) {
                        mAdapter.submitList(it)
                        if (it.isNullOrEmpty()) {
                            Toaster.show("搜索无结果，请输入正确的公司名称查询")
                        }
                    } else {
                        // A null result on a later page appends nothing.
                        mAdapter.addAll(it ?: emptyList())
                    }
                    dataBinding.refreshLayout.setEnableRefresh(true)
                    // A full page of 10 means there may be more to load
                    dataBinding.refreshLayout.setEnableLoadMore(it?.size == 10)
                }
                over {
                    dataBinding.refreshLayout.finishLoadMore()
                    dataBinding.refreshLayout.finishRefresh()
                }
            }
        )

    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.ivClear -> {
                // Clearing the text hides ivClear through the watcher but leaves the current
                // results in place.
                dataBinding.etContent.setText("")
            }

            R.id.ivClose -> {
                dismiss()
            }

            R.id.tvSearch -> {
                // tvSearch starts a new search from page 1.
                page = 1
                loadData()
            }
        }
    }

    private val mAdapter = object : BaseQuickAdapter<BeanOrgName, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BeanOrgName?) {
            // Names are highlighted with the field's current text, which may differ from the query
            // that fetched them.
            holder.setText(R.id.tvName, dataBinding.etContent.text.toString().let {
                item?.name.highlight(
                    it,
                    Color.parseColor("#3269F6"),
                )
            })
            holder.setText(R.id.tvId, item?.regNo)
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_org, parent)
        }
    }

    override fun getLayoutResId(): Int {
        return com.talravan.transport.driverl.reybao.R.layout.fragment_org_search
    }

    override fun getTheme(): Int {
        return R.style.BottomSheet
    }


}
