/*
 * Builds a dialog from layout_dialog_common with a title, a content area and two buttons. Builder
 * only collects texts and an optional content layout, and build or create passes it to the private
 * constructor. The constructor's init inflates and fills every view and sizes the window. The two
 * listener setters swap out the default handlers of btLeft and btRight.
 */
package com.talravan.transport.driverl.core.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.talravan.transport.driverl.reybao.core.R

/**
 * description 通用提示框: 标题, 内容(文字或自定义布局), 左右两个按钮
 * The views exist as soon as the builder returns the dialog, so callers change them before show.
 * A button without its own listener dismisses the dialog.
 */
class MyCommonDialog private constructor(context: Context, builder: Builder) : Dialog(context) {

    val btLeft: TextView
    val btRight: TextView
    /** The view in the content area: the custom layout, or the text view of setContentText. */
    val contentView: View

    init {
        // The no-title feature has to be requested before setContentView, because the window
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_dialog_common)
        findViewById<TextView>(R.id.tvTitle).apply {
            text = builder.title
            // A null or empty title hides the title view, so no blank line takes its place.
            visibility = if (builder.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val layoutContent = findViewById<LinearLayout>(R.id.layoutContent)
        // Inflating against layoutContent without attaching applies that parent's layout params;
        // the view is added to it a few lines below.
        contentView = LayoutInflater.from(context).inflate(
            if (builder.contentLayout != 0) builder.contentLayout else R.layout.layout_dialog_content_text,
            layoutContent, false
        )
        // Only the default text layout is looked up for tvContent. With a custom layout,
        // contentText is ignored and the layout is shown as inflated.
        if (builder.contentLayout == 0) {
            contentView.findViewById<TextView>(R.id.tvContent).text = builder.contentText
        }
        layoutContent.addView(contentView)
        btLeft = findViewById(R.id.btLeft)
        btRight = findViewById(R.id.btRight)
        btLeft.text = builder.leftText
        btRight.text = builder.rightText
        // These default handlers stay in place until setLeftClicklistener or setRightClicklistener
        // replaces them.
        btLeft.setOnClickListener { dismiss() }
        btRight.setOnClickListener { dismiss() }
        // The window is centred, asks for the full width with its height fitted to the content,
        // and gets a transparent background so that only the layout's own background shows.
        window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * This replaces the dismissing handler, so the dialog stays open after the click unless the
     * lambda dismisses it.
     */
    fun setLeftClicklistener(l: (View) -> Unit) {
        btLeft.setOnClickListener(l)
    }

    fun setRightClicklistener(l: (View) -> Unit) {
        btRight.setOnClickListener(l)
    }

    class Builder(private val context: Context) {
        internal var title: String? = null
        internal var contentText: CharSequence? = null
        /**
         * Default button texts, used when setLeftText or setRightText is never called.
         */
        internal var leftText: String = "取消"
        internal var rightText: String = "确定"
        internal var contentLayout: Int = 0

        fun setTitle(title: String?): Builder = apply { this.title = title }

        fun setContentText(text: CharSequence?): Builder = apply { contentText = text }

        fun setLeftText(text: String): Builder = apply { leftText = text }

        fun setRightText(text: String): Builder = apply { rightText = text }

        /** A layout shown in the content area in place of the text. */
        fun setContentView(layoutRes: Int): Builder = apply { contentLayout = layoutRes }

        /**
         * Each call creates a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        fun build(): MyCommonDialog = MyCommonDialog(context, this)

        fun create(): MyCommonDialog = build()
    }
}
