/*
 * Shows a modal spinner dialog tied to a LifecycleOwner and keeps it in step with that owner's
 * lifecycle. Callers get a per-owner instance from with(), which caches it in a static map until
 * the owner is destroyed. showProgress lazily builds a PD dialog from the owner's Activity, and PD
 * rotates an image with a ValueAnimator while it is visible. A lifecycle observer hides the dialog
 * on pause, shows it again on resume, and on destroy dismisses it and drops the cache entry.
 * closeDialog dismisses after a short delay, so a quick following showProgress keeps the same
 * dialog up.
 */
package com.talravan.transport.driverl.core.base

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.talravan.transport.driverl.reybao.core.R
import java.lang.reflect.Field

class ProgressCompat private constructor(val lifecycleOwner: LifecycleOwner) {

    fun showProgress(info: String) {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            //凉了，销毁了
            return
        }
        // The dialog is built once per instance; if the owner is a Fragment not yet added, or an
        // unknown owner type, dialog stays null and the call does nothing.
        if (dialog == null) {
            when (lifecycleOwner) {
                is Activity -> {
                    dialog = PD(lifecycleOwner)
                }

                is Fragment -> {
                    if (lifecycleOwner.isAdded) dialog =
                        PD(lifecycleOwner.requireActivity())
                }

                else -> {
                    // A fragment's view lifecycle owner is matched against the class loaded in the
                    // companion init; if that reflection failed, the class is null and nothing
                    // matches.
                    if (lifecycleOwner.javaClass == viewLifecycleOwnerClass) {
                        val fragmentInstance = fragmentField?.get(lifecycleOwner)
                        if (fragmentInstance is Fragment) {
                            dialog = PD(fragmentInstance.requireActivity())
                        }
                    }
                }
            }
        }
        dialog?.startProgress(info)
    }

    fun closeDialog() {
        dialog?.closeProgress()
    }

    init {
        // Registered once per instance; on destroy the observer removes itself and the map entry,
        // so the cache does not keep the owner.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dialog?.dismiss()
                    source.lifecycle.removeObserver(this)
                    map.remove(lifecycleOwner)
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    dialog?.let {
                        if (it.isShowing) {
                            // Records that the pause hid the dialog, so resume shows it again only
                            // in that case.
                            hide = true
                            dialog?.hide()
                        }
                    }
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    dialog?.window?.decorView?.let {
                        if (hide) {
                            hide = false
                            dialog?.show()
                        }
                    }
                }
            }
        })
    }

    /**
     * Also cleared by closeProgress when the dialog is not showing, so a close during pause stops
     * resume from showing it again.
     */
    private var hide = false
    private var dialog: PD? = null

    inner class PD(context: Context) : Dialog(context) {

        private lateinit var mTv: TextView
        private lateinit var mIv: ImageView

        init {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.layout_progress_danger)
            window!!.also {
                val attr = it.attributes
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attr.width = ViewGroup.LayoutParams.WRAP_CONTENT
                attr.gravity = Gravity.CENTER
                it.attributes = attr
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                val insetsController = WindowCompat.getInsetsController(window!!, window!!.decorView)
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                insetsController.isAppearanceLightStatusBars = true
            }
            mIv = findViewById(R.id.spinnerImageView)
            mTv = findViewById(R.id.message)
        }

        /**
         * The text is updated on every call; when the dialog is already showing, only the text
         * changes and no second animator starts. Otherwise the image turns 0 to 360 degrees every
         * 1000 ms, restarting forever.
         */
        fun startProgress(info: String) {
            showCmd = true
            mTv.text = info
            if (isShowing) return
            if (!showCmd) return
            animator = ValueAnimator.ofFloat(0f, 360f)
            animator.addUpdateListener {
                mIv.rotation = it.animatedValue as Float
            }
            animator.duration = 1000
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART
            animator.start()
            show()
        }

        fun closeProgress() {
            showCmd = false
            // Not showing, for example hidden on pause: stop the animator if one was created and
            // clear hide so resume leaves the dialog closed.
            if (!isShowing) {
                if (::animator.isInitialized) animator.cancel()
                hide = false
                return
            }
            // Dismissal waits 50 ms; a startProgress in that window sets showCmd back to true and
            // the dialog stays up.
            mTv.postDelayed({
                if (showCmd) return@postDelayed
                mIv.clearAnimation()
                animator.cancel()
                dismiss()
            }, 50)
        }

        private var showCmd = false
        private lateinit var animator: ValueAnimator
    }

    companion object {

        private var viewLifecycleOwnerClass: Class<*>? = null
        private var fragmentField: Field? = null

        @JvmStatic
        fun with(lifecycleOwner: LifecycleOwner): ProgressCompat {
            return map[lifecycleOwner] ?: ProgressCompat(lifecycleOwner).also {
                map[lifecycleOwner] = it
            }
        }

        private val map = HashMap<Any, ProgressCompat>()


        init {
            try {
                // If the class or field is not found, the exception is swallowed and both stay
                // null.
                viewLifecycleOwnerClass =
                    Class.forName("androidx.fragment.app.FragmentViewLifecycleOwner")
                fragmentField = viewLifecycleOwnerClass?.getDeclaredField("mFragment")
                fragmentField?.isAccessible = true
            } catch (_: Exception) {
            }
        }
    }
}
