// Stand-in for me.toptas.fancyshowcase.FancyShowCaseView (the FancyShowCaseView library): a dimming
// overlay over the activity; a tap or hide() removes it and tells the DismissListener.
package me.toptas.fancyshowcase

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import me.toptas.fancyshowcase.listener.DismissListener

class FancyShowCaseView private constructor(private val activity: Activity, private val dismissListener: DismissListener?) : FrameLayout(activity) {

    init {
        setBackgroundColor(0xB3000000.toInt())
        setOnClickListener { hide() }
    }

    fun show() {
        if (parent == null) activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(this, -1, -1)
    }

    fun hide() {
        (parent as? ViewGroup ?: return).removeView(this)
        dismissListener?.onDismiss(null)
    }

    class Builder(private val activity: Activity) {
        private var dismissListener: DismissListener? = null

        fun dismissListener(listener: DismissListener) = apply { dismissListener = listener }
        fun build() = FancyShowCaseView(activity, dismissListener)
    }
}
