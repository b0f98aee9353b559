/*
 * A PermissionX rationale dialog that inflates a shared common dialog layout, fills in its title,
 * body text and two buttons, and hands the buttons and the permission list back to the library.
 * onCreate must run before the library asks for the buttons, because both are lateinit and are
 * only bound there.
 */
package com.talravan.transport.driverl.core.ext

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.talravan.transport.driverl.reybao.core.R
import com.permissionx.guolindev.dialog.RationaleDialog

class PermissionDialog(
    context: Context,
    val content: String,
    private val permissions: List<String>,
    val rightText: String = "去设置",
) : RationaleDialog(context) {

    /**
     * Bound to btRight in onCreate and returned as the positive button, so reading it before
     * onCreate throws.
     */
    private  lateinit var  button: TextView
    private  lateinit var  buttonLeft: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_common)
        val layoutContentLayout = findViewById<LinearLayout>(R.id.layoutContent)
        // The message view is built in code and appended to layoutContent, so the layout only
        // supplies the container.
        val textView = TextView(context).apply {
            setTextColor(Color.parseColor("#212121"))
            gravity = Gravity.CENTER
            text = content
        }
        layoutContentLayout.addView(textView)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "温馨提示"
        button = findViewById<TextView>(R.id.btRight)
        buttonLeft = findViewById<TextView>(R.id.btLeft)
        button.text = rightText
        buttonLeft.text = "取消"

        // The dialog is centered, full width and as tall as its content, and the transparent
        // background removes the default window backdrop around the layout.
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun getPositiveButton(): View {
        return button
    }

    override fun getNegativeButton(): View {
        return buttonLeft
    }

    /**
     * Returns the constructor's list unchanged as the permissions the library requests.
     */
    override fun getPermissionsToRequest(): List<String> {
        return permissions
    }

}
