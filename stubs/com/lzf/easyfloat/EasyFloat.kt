// Stand-in for com.lzf.easyfloat.EasyFloat (the EasyFloat library): lays the given layout as a
// floating view over the activity's content, at the given place, kept by its tag until dismissed.
package com.lzf.easyfloat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView

/**
 * Builds a float from a layout and keeps it by tag in the companion's map until dismiss removes
 * it, refusing a second float under a tag whose activity is still alive. Show inflates the layout
 * into a FloatLayout placed in the activity's content at the set margins, then runs the enter
 * animation and the callbacks. Dismiss detaches the float after its exit animation ends, or at
 * once when there is no animator.
 */
class EasyFloat {

    class Builder(internal val activity: Activity) {
        private var layoutId = 0
        private var invokeView: OnInvokeView? = null
        // only the current-activity pattern exists here: the float lives in the activity's content
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        internal var sidePattern: SidePattern? = null
        private var tag: String? = null
        internal var dragEnable = true
        private var hasEditText = false
        private var x = 0
        private var y = 0
        private var widthMatch = false
        private var heightMatch = false
        internal var animator: DefaultAnimator? = DefaultAnimator()
        internal var callbacks: OnFloatCallbacks? = null

        fun setLayout(layoutId: Int, invokeView: OnInvokeView?) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }
        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }
        fun setTag(tag: String?) = apply { this.tag = tag }
        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }
        fun hasEditText(hasEditText: Boolean) = apply { this.hasEditText = hasEditText }
        fun setLocation(x: Int, y: Int) = apply { this.x = x; this.y = y }
        fun setMatchParent(widthMatch: Boolean, heightMatch: Boolean) = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        fun setAnimator(animator: DefaultAnimator?) = apply { this.animator = animator }
        fun registerCallbacks(callbacks: OnFloatCallbacks) = apply { this.callbacks = callbacks }

        fun show() {
            val old = floats[tag]
            if (old != null && !(old.context as Activity).isDestroyed) {
                callbacks?.createdResult(false, "a float with tag $tag is already shown", null)
                return
            }
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            val float = FloatLayout(this)
            float.descendantFocusability =
                if (hasEditText) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
            val view = LayoutInflater.from(activity).inflate(layoutId, float, false)
            float.addView(view)
            val match = ViewGroup.LayoutParams.MATCH_PARENT
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            content.addView(float, FrameLayout.LayoutParams(if (widthMatch) match else wrap, if (heightMatch) match else wrap,
                Gravity.TOP or Gravity.START).apply { leftMargin = x; topMargin = y })
            floats[tag] = float
            invokeView?.invoke(view)
            animator?.enterAnim(float)?.start()
            callbacks?.createdResult(true, null, float)
            callbacks?.show(float)
        }
    }

    /** The float's root: reports every touch and drags the float when dragging is on. */
    private class FloatLayout(val builder: Builder) : FrameLayout(builder.activity) {
        private var lastX = 0f
        private var lastY = 0f
        private var dragged = false

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            builder.callbacks?.touchEvent(this, event)
            if (builder.dragEnable) when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> dragged = false
                MotionEvent.ACTION_MOVE -> {
                    translationX += event.rawX - lastX
                    translationY += event.rawY - lastY
                    dragged = true
                    builder.callbacks?.drag(this, event)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragged) {
                    // RESULT_TOP only slides the float back to the height it was shown at, while
                    // the library moves it to the top edge of its parent.
                    if (builder.sidePattern == SidePattern.RESULT_TOP) animate().translationY(0f).start()
                    builder.callbacks?.dragEnd(this)
                }
            }
            lastX = event.rawX
            lastY = event.rawY
            return super.dispatchTouchEvent(event)
        }
    }

    companion object {
        private val floats = HashMap<String?, FloatLayout>()

        @JvmStatic
        fun with(activity: Activity) = Builder(activity)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null) {
            val float = floats.remove(tag) ?: return
            val remove: () -> Unit = {
                (float.parent as? ViewGroup)?.removeView(float)
                float.builder.callbacks?.dismiss()
            }
            val exit = float.builder.animator?.exitAnim(float) ?: return remove()
            exit.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = remove()
            })
            exit.start()
        }
    }
}
