/*
 * Shows a bottom sheet with the name and phone number passed in the arguments "name" and "phone",
 * fully expanded over a dimmed window. Tapping the number passes it to the setOnPhoneClick
 * callback, or opens the dialer if none is set, then reports it through
 * application.handleCallPhoneEvent and closes the sheet. Any close runs the setOnDismiss callback.
 */
package com.talravan.transport.driverl.core.pickview

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.reybao.core.R

class PickTelDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated from the arguments, or an empty string if the argument is missing;
     * onClick reads it.
     */
    lateinit var phone: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_pick_tel, container, false)
    }

    private var onPhoneClick: ((String) -> Unit)? = null
    fun setOnPhoneClick(l: ((String) -> Unit)?) { onPhoneClick = l }

    private var onDismiss: (() -> Unit)? = null
    fun setOnDismiss(l: (() -> Unit)?) { onDismiss = l }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet container can be reached only after layout; the listener removes itself so the
        // setup runs once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                ((view.parent) as ViewGroup).background = null
                val b = BottomSheetBehavior.from((view.parent as ViewGroup).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!)
                // With skipCollapsed and STATE_EXPANDED the sheet opens at full height, and a
                // downward drag hides it rather than stopping half open.
                b.skipCollapsed = true
                b.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        val name = arguments?.getString("name")
        phone = arguments?.getString("phone") ?: ""
        val withHint = arguments?.getBoolean("withHint") ?: false
        view.findViewById<View>(R.id.llAuthStatus).visibility = View.GONE
        view.findViewById<View>(R.id.tvHint).visibility = if (withHint) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.tvName).text = name
        view.findViewById<TextView>(R.id.tvName).textSize = if (withHint) 13f else 14f
        // A number with a dash or under 7 characters is shown as given; 13812345678 becomes
        // 1381234-5678, then 138-1234-5678.
        if (phone.contains("-") || phone.length < 7) {
            view.findViewById<TextView>(R.id.tvPhone).text = phone
        } else {
            // Display an unformatted number as xxx-xxxx-xxxx
            val mpstr = StringBuilder(phone)
            // Insert at index 7 before index 3 so the first insert does not shift the second
            // position; 11 digits become 3-4-4. An input shorter than 7 characters is shown
            // unformatted above.
            mpstr.insert(7, "-")
            mpstr.insert(3, "-")
            view.findViewById<TextView>(R.id.tvPhone).text = mpstr
        }
        view.findViewById<ImageView>(R.id.ivStatus).setColorFilter(Color.parseColor("#b2b2b2"))
        view.findViewById<View>(R.id.tvPhone).setOnClickListener { onClick(it) }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener { onClick(it) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val lp: WindowManager.LayoutParams = it.attributes
            // Applied in onStart, when the dialog window exists; it sets how dark the area behind
            // the sheet becomes.
            lp.dimAmount = 0.375f
            it.attributes = lp
        }
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.tvPhone -> {
                // A set callback returns Unit, not null, so the dialer opens only when there is no
                // callback; ACTION_DIAL fills in the number but places no call.
                onPhoneClick?.invoke(phone) ?: run { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) }
                application.handleCallPhoneEvent(phone)
                dismiss()
            }

            R.id.tvCancel -> {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reached by every close, including both taps handled in onClick.
        onDismiss?.invoke()
    }

}
