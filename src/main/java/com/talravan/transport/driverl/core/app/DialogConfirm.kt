/*
 * Builds a two-button confirmation dialog from the dialog_confirm layout, looking up its title,
 * content, divider and buttons once in the constructor. Callers set texts and the confirm or
 * cancel callbacks through the public setters. onCreate then attaches click listeners that run
 * whichever callback is stored at the moment of the tap.
 */
package com.talravan.transport.driverl.core.app

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.talravan.transport.driverl.core.base.BaseDialog
import com.talravan.transport.driverl.core.ext.screenHeight
import com.talravan.transport.driverl.reybao.core.R

class DialogConfirm(context: Activity) : BaseDialog(context) {

    var tvTitle: TextView? = null
    var vMid: View? = null
    var tvContent: TextView? = null
    var tvSure: TextView? = null
    var tvCancel: TextView? = null
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null)
        tvTitle = view.findViewById(R.id.tvTitle)
        vMid = view.findViewById(R.id.vMid)
        tvContent = view.findViewById(R.id.tvContent)
        // LinkMovementMethod lets ClickableSpans in the content react to taps, and the transparent
        // highlight hides the tint shown while a link is pressed.
        tvContent?.setHighlightColor(Color.TRANSPARENT)
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        // Content taller than half of screenHeight is clipped and can be scrolled through the
        // movement method set above.
        tvContent?.maxHeight = screenHeight / 2
        tvSure = view.findViewById(R.id.tvSure)
        tvCancel = view.findViewById(R.id.tvCancel)
        setContentView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
        // Listeners are attached only after initDialog has run.
        initListener()
    }

    fun setContent(content: CharSequence?) {
        tvContent?.text = content
    }

    fun setDialogTitle(content: CharSequence?) {
        tvTitle?.text = content
    }

    /**
     * Passes the possibly null content view to the caller for styling beyond plain text.
     */
    fun formatContentTextView(block: (TextView?) -> Unit) {
        block.invoke(tvContent)
    }

    fun formatSureTextView(block: (TextView?) -> Unit) {
        block.invoke(tvSure)
    }

    fun setSureText(sure: String?) {
        tvSure?.text = sure
    }

    /**
     * Null or empty text hides both the cancel button and the divider vMid, leaving only the
     * confirm button. A later non-empty call never makes them visible again.
     */
    fun setCancelText(sure: String?) {
        tvCancel?.text = sure
        if (sure.isNullOrEmpty()) {
            tvCancel?.visibility = View.GONE
            vMid?.visibility = View.GONE
        }
    }

    fun onConfirm(onConfirm: (() -> Unit)? = null) {
        this.onConfirm = onConfirm
    }

    fun onCancel(onCancel: (() -> Unit)? = null) {
        this.onCancel = onCancel
    }

    private fun initListener() {
        // The callback field is read at click time, so a callback set after onCreate still
        // applies, and a null callback makes the tap do nothing.
        tvSure?.setOnClickListener {
            onConfirm?.invoke()
        }
        tvCancel?.setOnClickListener {
            onCancel?.invoke()
        }
    }

}
