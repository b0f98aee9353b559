/*
 * A bottom sheet that hands a driving route to one of two map apps through their URI schemes. show
 * packs the optional start, the required end and their labels into the arguments. onClick, reached
 * through the layout's host variable, reads them back, builds the URI for the tapped entry, passes
 * it to openMap and closes the sheet.
 */
package com.talravan.transport.driverl.reybao.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.toast.Toaster
import com.talravan.transport.driverl.bean.Location
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.databinding.DialogFragmentPickTmapBinding

/**
 * Lets the user pick the map app (Baidu or Amap) that plans the route to the end point, from the
 * start point when one is given, else from where the user is. Coordinates are GCJ-02.
 */
class PickMapDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentPickTmapBinding.inflate(inflater, container, false)
        // The layout calls onClick through this host variable.
        binding.setHost(this)
        return binding.root
    }

    fun onClick(view: View) {
        val args = requireArguments()
        val start = args.getParcelable<Location>("start")
        // Labels are URI-encoded, so spaces, & or | in an address cannot break the query. A
        // missing label falls back to a fixed one.
        val startAddress = Uri.encode(args.getString("startAddress") ?: "起点")
        // end must be present, and show only accepts a non-null end.
        val end = args.getParcelable<Location>("end")!!
        val endAddress = Uri.encode(args.getString("endAddress") ?: "终点")
        when (view.id) {
            R.id.tvBaiduName -> {
                // The origin segment ends with &, so it joins straight onto destination. With
                // start at 30.1, 120.2 it reads origin=latlng:30.1,120.2|name:...&, and with no
                // start it is empty.
                val origin = if (start == null) "" else "origin=latlng:${start.lat},${start.lon}|name:$startAddress&"
                openMap(
                    "baidumap://map/direction?${origin}destination=latlng:${end.lat},${end.lon}|name:$endAddress" +
                            "&coord_type=gcj02&mode=driving&src=${requireContext().packageName}", "未安装百度地图"
                )
            }
            R.id.tvGaoDe -> {
                val origin = if (start == null) "" else "slat=${start.lat}&slon=${start.lon}&sname=$startAddress&"
                openMap(
                    "amapuri://route/plan/?sourceApplication=${requireContext().packageName}&${origin}" +
                            "dlat=${end.lat}&dlon=${end.lon}&dname=$endAddress&dev=0&t=0", "未安装高德地图"
                )
            }
        }
        // The sheet closes after any tap, including one that only shows the not-installed toast.
        dismiss()
    }

    private fun openMap(uri: String, notInstalled: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: ActivityNotFoundException) {
            // When no app handles the URI, the given message is shown instead.
            Toaster.show(notInstalled)
        }
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, startAddress: String?, start: Location?, endAddress: String?, end: Location) {
            PickMapDialogFragment().apply {
                arguments = bundleOf("startAddress" to startAddress, "start" to start, "endAddress" to endAddress, "end" to end)
            }.show(activity.supportFragmentManager, "PickMapDialogFragment")
        }
    }
}
