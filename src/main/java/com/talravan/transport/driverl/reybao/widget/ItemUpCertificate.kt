/*
 * Builds an upload-certificate row by inflating item_up_certificate into this FrameLayout. It
 * binds the title, subtitle, upload image, delete icon and red-marker views, then applies the XML
 * attributes once, at construction. After that, callers work through the public view fields and
 * setDelVisible.
 */
package com.talravan.transport.driverl.reybao.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.talravan.transport.driverl.reybao.R

class ItemUpCertificate @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var tvTitle: TextView
    var tvSubTitle: TextView
    var ivUp: ImageView
    var ivDel: ImageView
    private var tvRed: TextView

    init {
        inflate(context, R.layout.item_up_certificate, this)
        tvTitle = findViewById(R.id.tvTitle)
        tvSubTitle = findViewById(R.id.tvSubTitle)
        ivUp = findViewById(R.id.ivUp)
        ivDel = findViewById(R.id.ivDel)
        tvRed = findViewById(R.id.tvRed)
        // The subtitle comes from the tvName attribute. If srcHolder is absent, the image falls
        // back to bg_upload_documents.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemUpCertificate)
        val title = typedArray.getString(R.styleable.ItemUpCertificate_tvTitle)
        val subTitle = typedArray.getString(R.styleable.ItemUpCertificate_tvName)
        val ivRecId = typedArray.getResourceId(R.styleable.ItemUpCertificate_srcHolder, R.mipmap.bg_upload_documents)
        ivUp.setImageResource(ivRecId)
        val isRed = typedArray.getBoolean(R.styleable.ItemUpCertificate_tvRed, false)
        // A null or empty attribute leaves the text the inflated layout already holds.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.text = title
        }
        if (!TextUtils.isEmpty(subTitle)) {
            tvSubTitle.text = subTitle
        }
        // GONE, not INVISIBLE, so the marker takes no space unless the tvRed attribute is true.
        tvRed.visibility = if(isRed) VISIBLE else GONE
        typedArray.recycle()
    }

    /**
     * Also GONE when hidden, so the delete icon frees its layout space.
     */
    fun setDelVisible(isVisible: Boolean) = ivDel.run { visibility = if(isVisible) VISIBLE else GONE}
}
