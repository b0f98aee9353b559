/*
 * Shows the user's payees as a paged list with a fixed header, and a fixed footer button that
 * opens PayeeFragment inside FragmentAgencyActivity to add a payee. Tapping a row or its edit
 * button opens the same screen with the payee attached as "data". The delete button asks for
 * confirmation, then calls the view model. When deleteOb reports success, the row is removed
 * locally. A delivered SavePayeeEvent makes the view model reload the list.
 */
package com.talravan.transport.driverl.reybao.module.payee

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.Payee
import com.talravan.transport.driverl.bean.SavePayeeEvent
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.core.widget.MediumBoldTextView
import com.talravan.transport.driverl.core.widget.MyCommonDialog
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseRecyclerViewFragment
import com.talravan.transport.driverl.reybao.widget.DividerItemDecoration
import com.talravan.transport.driverl.reybao.widget.NoMoreDivider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayeeListFragment : BaseRecyclerViewFragment<Payee, PayeeListViewModel>() {
    /**
     * The view model is created on first access, and observeViewModelState is hooked up inside
     * apply, so the base class's state handling is attached once, at the moment the model first
     * exists.
     */
    override val listViewModel: PayeeListViewModel by lazy {
        ViewModelProvider(this).get(PayeeListViewModel::class.java).apply {
            observeViewModelState(this)
        }
    }

    override fun customNoMoreDivider(): NoMoreDivider {
        val noMoreDivider = super.customNoMoreDivider()
        // Raises the end-of-list divider's bottom offset to 80 dp, converted to pixels for the
        // current activity.
        noMoreDivider.bottomOffset = SizeUtil.dip2px(mActivity, 80F)
        return noMoreDivider
    }

    override fun customAdapter(): BaseQuickAdapter<Payee, QuickViewHolder> {
        return PayeeAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts 10 dp of spacing between list items.
        recyclerView.addItemDecoration(DividerItemDecoration(10.dp.toInt(), 0, false))
        addFixHeader(R.layout.layout_payee_header)
        val footer = FrameLayout(mActivity)
        footer.setPadding(
            15.dp.toInt(),
            10.dp.toInt(),
            15.dp.toInt(),
            10.dp.toInt()
        )
        footer.addView(MediumBoldTextView(mActivity).apply {
            setBackgroundResource(R.drawable.bg_gradual_blue_btn)
            text = "添加收款人"
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(48.dp.toInt(), 12.dp.toInt(), 48.dp.toInt(), 12.dp.toInt())
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL
            )
            // No "data" extra is added here, so PayeeFragment opens without a payee. itemClick
            // opens the same screen with one.
            setOnClickListener {
                activity?.let {
                    startActivity(
                        Intent(it, FragmentAgencyActivity::class.java)
                            .putExtra("contentClz", PayeeFragment::class.java)
                    )
                }
            }
        })
        footer.setBackgroundColor(Color.WHITE)
        addFixFooter(footer)
        mAdapter.apply {
            // The position comes from the adapter's own click callback, so getItem is treated as
            // non-null. Delete goes through a confirmation dialog first, while edit and a plain
            // row tap both go through itemClick.
            addOnItemChildClickListener(R.id.tvDel) { _, _, position ->
                val data = mAdapter.getItem(position)!!
                showDeleteDialog(data)
            }
            addOnItemChildClickListener(R.id.tvEdit) { _, _, position ->
                val data = mAdapter.getItem(position)!!
                itemClick(data)
            }
            setOnItemClickListener { _, _, position ->
                val data = mAdapter.getItem(position)!!
                itemClick(data)
            }
        }
        // This fires only after the server delete succeeds. The row is removed from the adapter
        // instead of reloading the list, and judgeNoMoreDivider is run again because the item
        // count has changed.
        listViewModel.deleteOb.observe(viewLifecycleOwner) {
            mAdapter.remove(it!!)
            judgeNoMoreDivider()
        }
    }

    private fun itemClick(data: Payee) {
        activity?.let {
            startActivity(
                Intent(it, FragmentAgencyActivity::class.java)
                    .putExtra("contentClz", PayeeFragment::class.java)
                    .apply {
                        // Putting a Payee into an Intent extra requires the Payee type to be
                        // Parcelable or Serializable.
                        putExtra("data", data)
                    })
        }
    }

    private fun showDeleteDialog(data: Payee) {
        val dialog = MyCommonDialog.Builder(mActivity)
            .setTitle("提示")
            .setContentText("确定要删除收款人吗？")
            .create()
        with(dialog) {
            btRight.text = "确定"
            setLeftClicklistener {
                dismiss()
            }
            setRightClicklistener {
                // The dialog is dismissed before the request starts, and the deletion only happens
                // from the right-hand button.
                dismiss()
                deletePayee(data)
            }
            show()
        }
    }

    private fun deletePayee(payee: Payee) {
        listViewModel.delete(payee)
    }

    /**
     * Runs on the main thread and refreshes the list through loadData after a payee is saved
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SavePayeeEvent) {
        listViewModel.loadData()
    }
}
