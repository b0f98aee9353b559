/*
 * Hosts two WaybillListFragment tabs in R.id.flContent: in transit (billType "20") and all
 * (billType "0"). Each tab is created the first time it is selected, and switching hides and shows
 * fragments rather than replacing them. The hidden tab is capped at STARTED and the shown tab at
 * RESUMED, so only the visible list is resumed. Both tabs are saved into the state bundle and
 * restored in onViewCreated, together with which one was visible, before the initial tab from
 * "initType" is applied. A WaybillListEvent writes counts into the two tab titles.
 */
package com.talravan.transport.driverl.reybao.module.waybill

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.talravan.transport.driverl.bean.WaybillListEvent
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentWaybillMainBinding
import com.zackratos.ultimatebarx.ultimatebarx.statusBarHeight

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WaybillMainFragment : BaseDataBindingFragment<FragmentWaybillMainBinding>() {
    override fun getLayoutID(): Int {
        return R.layout.fragment_waybill_main
    }

    private var transFragment: WaybillListFragment? = null
    private var allFragment: WaybillListFragment? = null

    /**
     * setContentFragment compares against this to skip redundant switches, and hides it when
     * another tab is shown.
     */
    private var current: WaybillListFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the instance the fragment manager restored, so setFragment shows it instead of
        // adding a second copy.
        transFragment = if (savedInstanceState != null) childFragmentManager.getFragment(savedInstanceState, "transFragment") as WaybillListFragment? else null

        allFragment = if (savedInstanceState != null) childFragmentManager.getFragment(savedInstanceState, "allFragment") as WaybillListFragment? else null
        // The restored list that was showing is the one the tab below replaces.
        if (savedInstanceState != null) current = listOfNotNull(transFragment, allFragment).firstOrNull { !it.isHidden }

        // Top padding equal to the status bar height keeps the content below the status bar.
        dataBinding.scrollView.setPadding(0, statusBarHeight, 0, 0)

        // A missing argument selects 0, the in-transit tab; any value other than 0 or 1 shows no
        // fragment but still styles both titles as unselected.
        setFragment(arguments?.getInt("initType", 0) ?: 0)
    }

    /**
     * Uses the same keys onViewCreated reads back; a tab that was never created is not saved and
     * is restored as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        transFragment?.let {
            saveFragmentInstanceState(it, outState, childFragmentManager, "transFragment")
        }
        allFragment?.let {
            saveFragmentInstanceState(it, outState, childFragmentManager, "allFragment")
        }
    }

    private fun setContentFragment(f: WaybillListFragment) {
        if (current == f) return
        // When the fragment is not attached, no transaction is made and current stays unchanged.
        if (host == null) {
            return
        }
        val ft = childFragmentManager.beginTransaction()
        current?.run {
            if (isAdded) {
                // The hidden list stays added and keeps its view, but is paused by the STARTED
                // cap.
                ft.hide(this).setMaxLifecycle(this, Lifecycle.State.STARTED)
            }
        }

        if (f.isAdded) {
            ft.show(f).setMaxLifecycle(f, Lifecycle.State.RESUMED)
        } else {
            // A fragment shown for the first time is simply added, with no lifecycle cap set.
            ft.add(R.id.flContent, f)
        }
        // commit schedules the transaction rather than running it at once, while current is
        // updated right away.
        ft.commit()
        current = f
    }

    private fun setFragment(id: Int) {
        val target: WaybillListFragment? = when (id) {
            // For example, the first tap on the in-transit title builds a fragment with billType
            // "20" and stores it in transFragment, and later taps reuse that instance.
            0 -> transFragment ?: WaybillListFragment().also {
                transFragment = it

                val args = Bundle()
                args.putString("billType", "20")
                it.arguments = args
            }
            1 -> allFragment ?: WaybillListFragment().also {
                allFragment = it
                val args = Bundle()
                args.putString("billType", "0")
                it.arguments = args
            }
            else -> null
        }
        target?.let(::setContentFragment)

        setTextViewStyle(dataBinding.tvTransit, id == 0)
        setTextViewStyle(dataBinding.tvAll, id == 1)
    }

    /**
     * Selected titles get 20sp text with a bold typeface and fake bold off; unselected titles get
     * 16sp text with a normal typeface and fake bold on.
     */
    private fun setTextViewStyle(view: TextView, isSel: Boolean) {
        view.isSelected = isSel
        if (isSel) {
            view.setTypeface(null, Typeface.BOLD)
            view.textSize = 20f
            view.paint.isFakeBoldText = false
        } else {
            view.textSize = 16f
            view.setTypeface(null, Typeface.NORMAL)
            view.paint.isFakeBoldText = true
        }
    }

    /**
     * Clicks on views other than the two titles are ignored.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.tvTransit -> {
                setFragment(0)
            }
            R.id.tvAll -> {
                setFragment(1)
            }
        }
    }

    /**
     * Delivered on the main thread because it updates views; if data is null, both counts show 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WaybillListEvent) {
        dataBinding.tvAll.text = "全部运单 ${event.data?.allCount ?: 0}"
        dataBinding.tvTransit.text = "运输中 ${event.data?.inTransit ?: 0}"
    }

}
