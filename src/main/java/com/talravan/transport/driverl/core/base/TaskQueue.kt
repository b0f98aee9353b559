/*
 * Shows dialogs, dialog fragments, guide dialogs, showcase views and floating windows for one
 * activity, one at a time, lowest level first. Each add method makes the item post its tag to a
 * main-thread handler when it closes, stores the item in a sorted list, then tries to show the
 * head of the list. The handler drops the finished entry and shows the next one. The activity's
 * lifecycle observer tries again on resume, and on destroy it empties the list and closes whatever
 * is on screen.
 */
package com.talravan.transport.driverl.core.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.talravan.transport.driverl.core.app.GuideDialog
import com.talravan.transport.driverl.core.pickview.EasyFloatMgr
import com.lzf.easyfloat.EasyFloat
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener

class TaskQueue(var lifecycleOwner: BaseActivity) {
    private val queue: ArrayList<TaskLevel> = ArrayList()
    /**
     * Holds the entry currently on screen, or null. While it is non-null, nothing else is shown,
     * and only the handler clears it.
     */
    private var showingDialog: Any? = null
    /**
     * Setting this back to true shows nothing by itself; the next add, close message or resume
     * does.
     */
    var enabled = true
    var hasDialogShowing = false


    // Receives the tag of a dismissed task, removes it and shows the next one
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val tag = msg.obj as String
            val item = queue.firstOrNull { it.tag == tag }
            // An unknown tag, as after the queue was cleared on destroy, leaves showingDialog as
            // it is and only tries to show again.
            if (item?.tag == tag) {
                showingDialog = null
                hasDialogShowing = false
                queue.remove(item)
            }
            showIfOnlyOneDialog()
        }
    }

    fun add(dialog: Dialog, level: Int, tag: String = dialog::class.java.simpleName) {
        // A tag that is already queued makes the call only a show attempt. The tag defaults to the
        // class's simple name, so a second instance of the same class without its own tag is
        // dropped.
        if (!queue.any { it.tag == tag }) {
            val message = Message.obtain(handler)
            message.obj = tag
            // The dialog sends this message when it is dismissed, and that message is what moves
            // the queue forward.
            dialog.setDismissMessage(message)
            queue.add(TaskLevel(dialog, level, tag))
            if (queue.size > 1) {
                // sortBy is stable, so equal levels keep insertion order. For example, if A at 0
                // is showing and B at -500 is added, the list becomes [B, A]; when A closes, it is
                // removed by tag and B is shown.
                queue.sortBy { it.level }
            }
        }
        showIfOnlyOneDialog()
    }


    fun add(dialog: DialogFragment, level: Int, tag: String = dialog::class.java.simpleName) {

        if (!queue.any { it.tag == tag }) {
            // Here the close signal is the fragment's own destruction. The observer removes itself
            // so it fires only once.
            dialog.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event === Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        val message = Message.obtain(handler)
                        message.obj = tag
                        handler.sendMessage(message)
                    }
                }
            })

            queue.add(TaskLevel(dialog, level, tag))
            if (queue.size > 1) {
                queue.sortBy { it.level }
            }
        }
        showIfOnlyOneDialog()
    }

    fun add(dialog: GuideDialog, level: Int, tag: String = dialog::class.java.simpleName) {
        if (!queue.any { it.tag == tag }) {
            val message = Message.obtain(handler)
            message.obj = tag
            dialog.setDismissMessage(message)
            queue.add(TaskLevel(dialog, level, tag))
            if (queue.size > 1) {
                queue.sortBy { it.level }
            }
        }
        showIfOnlyOneDialog()
    }

    fun add(
        builder: FancyShowCaseView.Builder,
        level: Int,
        tag: String = builder::class.java.simpleName,
        onDismiss: (() -> Unit)? = null
    ) {
        if (!queue.any { it.tag == tag }) {

            // Both dismiss and skip move the queue forward, but the caller's onDismiss runs only
            // on dismiss.
            builder.dismissListener(object : DismissListener {
                override fun onDismiss(id: String?) {
                    onDismiss?.invoke()
                    val message = Message.obtain(handler)
                    message.obj = tag
                    message.sendToTarget()
                }

                override fun onSkipped(id: String?) {
                    val message = Message.obtain(handler)
                    message.obj = tag
                    message.sendToTarget()
                }
            })

            // The view is built when it is queued, not when it is shown.
            queue.add(TaskLevel(builder.build(), level, tag))
            if (queue.size > 1) {
                queue.sortBy { it.level }
            }
        }
        showIfOnlyOneDialog()
    }

    fun add(builder: EasyFloatMgr.EasyFloatCompat, level: Int, tag: String = builder::class.java.simpleName) {
        if (!queue.any { it.tag == tag }) {
            builder.l = EasyFloatMgr.OnDismissListener {
                val message = Message.obtain(handler)
                message.obj = tag
                message.sendToTarget()
            }
            queue.add(TaskLevel(builder, level, tag))
            if (queue.size > 1) {
                queue.sortBy { it.level }
            }
        }
        showIfOnlyOneDialog()

    }

    fun showIfOnlyOneDialog() {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && queue.size > 0 && showingDialog == null && enabled) {
            // After sorting, the head holds the smallest level value.
            val taskLevel = queue.firstOrNull()
            showingDialog = taskLevel?.dialog
            when (taskLevel?.dialog) {
                is Dialog -> run {
                    (taskLevel?.dialog as Dialog).show()
                    hasDialogShowing = true
                }
                is GuideDialog -> run {
                    (taskLevel?.dialog as GuideDialog).show()
                    hasDialogShowing = true
                }
                is FancyShowCaseView -> run {
                    hasDialogShowing = true
                    (taskLevel?.dialog as FancyShowCaseView).show()
                }
                is EasyFloatMgr.EasyFloatCompat -> run {
                    hasDialogShowing = true
                    (taskLevel?.dialog as EasyFloatMgr.EasyFloatCompat).builder.show()
                }
                is DialogFragment -> run {
                    // The fragment is added through the activity's fragment manager, using the
                    // task's tag as the fragment tag.
                    hasDialogShowing =true
                    (taskLevel?.dialog as DialogFragment).show(lifecycleOwner.supportFragmentManager, taskLevel?.tag)
                }
            }
        }
    }




    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    lifecycleOwner.lifecycle.removeObserver(this)
                    // The list is emptied first, so any close message posted below finds no
                    // matching tag. The show attempt that follows does nothing because the
                    // activity is no longer resumed.
                    queue.clear()
                    // Dialog and GuideDialog have their dismiss message cleared before closing, so
                    // closing them posts nothing to the handler.
                    when (showingDialog) {
                        is Dialog -> run {
                            (showingDialog as Dialog).setDismissMessage(null)
                            (showingDialog as Dialog).dismiss()
                        }
                        is GuideDialog -> run {
                            (showingDialog as GuideDialog).setDismissMessage(null)
                            (showingDialog as GuideDialog).dismiss()
                        }
                        is FancyShowCaseView -> run {
                            (showingDialog as FancyShowCaseView).hide()
                        }
                        is EasyFloatMgr.EasyFloatCompat -> run {
                            (showingDialog as EasyFloatMgr.EasyFloatCompat).let { EasyFloat.dismiss(it.tag) }
                        }
                        is DialogFragment -> {
                            with((showingDialog as DialogFragment)){
                                // The fragment is dismissed only if it has created its dialog.
                                if (dialog != null) dismiss()
                            }
                        }
                    }
                }
                Lifecycle.Event.ON_RESUME -> {
                    // Shows anything queued while the activity was not resumed.
                    showIfOnlyOneDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * This block must come after the lifecycleObserver property, because initializers run top to
     * bottom and the observer would not yet be set here otherwise.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }


    companion object {
        /**
         * Levels sort ascending, so HIGHEST (-1000) is shown before NORMAL (0), and LOWEST (1000)
         * is shown last.
         */
        const val HIGHEST = -1000
        const val HIGHER = -500
        const val NORMAL = 0
        const val LOWER = 0
        const val LOWEST = 1000
    }
}
