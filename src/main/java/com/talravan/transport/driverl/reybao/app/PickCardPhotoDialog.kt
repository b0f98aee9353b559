/*
 * Shows a bottom sheet for picking a document photo from the camera or the album. On first layout
 * the buttons slide up while the sample image fades in, and `dismiss()` plays the reverse before
 * really closing. The title text picks the sample image and hint. Before either pick starts, the
 * owner can intercept it through `onCamera` or `onAlbum`; if the hook returns true, the default
 * `PickCardPhotoUtil` action is skipped.
 */
package com.talravan.transport.driverl.reybao.app

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.talravan.transport.driverl.core.ext.requestCameraWriteSDCardPermission
import com.talravan.transport.driverl.core.ext.requestReadSDCardPermission
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.utils.GradientDrawShow
import com.talravan.transport.driverl.reybao.utils.PickCardPhotoUtil

class PickCardPhotoDialog(context: FragmentActivity, title: String, imgFileName: String) : Dialog(context) {

    private val tvTitle: TextView
    private val ivTitle: ImageView
    private val tvHint: TextView
    private val titleLayout: View
    private val tvCameraClick: TextView
    private val activity: FragmentActivity = context
    /**
     * Passed to `PickCardPhotoUtil.startCamera` on the default camera path; the album path does
     * not use it.
     */
    private var imgFileName: String = ""
    /**
     * Runs after permission is granted; returning true means the caller handled the pick, while
     * false or no hook lets the default action run.
     */
    var onCamera: (() -> Boolean)? = null
    var onAlbum: (() -> Boolean)? = null

    companion object {
        const val TAKE_CAMERA = 0x73
        const val TAKE_PHOTO_FILE = 0x74
    }

    init {
        setContentView(R.layout.dialog_pick_card_photo)
        tvTitle = findViewById(R.id.tv_title)
        titleLayout = findViewById(R.id.title_layout)
        tvHint = findViewById(R.id.tv_hint)
        ivTitle = findViewById(R.id.iv_title)
        tvCameraClick = findViewById(R.id.tv_camera_click)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.BOTTOM)
        // The window fills the screen with a transparent background, so the layout draws its own
        // backdrop and places the buttons.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        WindowCompat.getInsetsController(
            window!!, window!!.decorView
        ).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                isAppearanceLightStatusBars = true
        }
        // Runs after all views are found, because `initViews` wires listeners onto `tvCameraClick`
        // and `ivTitle`.
        initViews(context)
        tvTitle.text = title
        this.imgFileName = imgFileName
        titleLayout.visibility = View.VISIBLE
        val color = ContextCompat.getColor(context, R.color.white)
        tvCameraClick.setBackgroundColor(color)
        // Branches are checked in order and the first substring match wins, so a title containing
        // both "行驶证" and "驾驶证" gets the `ic_drive_card_mode` image.
        if (title.contains("运输证")) {
            ivTitle.setImageResource(R.mipmap.ic_route_card_mode)
        } else if (title.contains("行驶证")) {
            ivTitle.setImageResource(R.mipmap.ic_drive_card_mode)
        } else if (title.contains("驾驶证")) {
            ivTitle.setImageResource(R.mipmap.ic_drive_lic_template)
        } else if (title.contains("押运员从业资格证")) {
            ivTitle.setImageResource(R.mipmap.ic_supercargo_lisence)
        } else if (title.contains("请上传身份证国徽面")) {
            ivTitle.setImageResource(R.mipmap.ic_card_front)
            tvHint.text = "请保证证件四角可见，无遮挡，无反光，检验有效期清晰可见"
        } else if (title.contains("请上传身份证头像面")) {
            ivTitle.setImageResource(R.mipmap.id_card_back)
            tvHint.text = "请保证证件四角可见，无遮挡，无反光，检验证件号码清晰可见"
        } else {
            // With no matching title the image area is hidden, so the camera button becomes the
            // top row and gets 15dp rounded top corners in place of the plain white fill.
            ivTitle.setImageDrawable(null)
            titleLayout.visibility = View.GONE
            val dp15 = SizeUtil.dip2px(context, 15f)
            val bgDrawable = GradientDrawShow.solidIrregularBg(color, dp15, dp15, 0, 0)
            tvCameraClick.background = bgDrawable
        }
    }

    /**
     * Gives the button block a grey background with 15dp rounded top corners and binds each click;
     * tapping the sample image also closes the dialog.
     */
    private fun initViews(context: FragmentActivity) {
        val btnLayout = findViewById<View>(R.id.btn_layout)
        val btnBg = Color.parseColor("#F0F0F1")
        val dp15 = SizeUtil.dip2px(context, 15f)
        val bgDrawable = GradientDrawShow.solidIrregularBg(btnBg, dp15, dp15, 0, 0)
        btnLayout.background = bgDrawable

        tvCameraClick.setOnClickListener {
            selectCamera()
        }
        findViewById<View>(R.id.tv_photo_click).setOnClickListener {
            selectPhotoFile()
        }
        findViewById<View>(R.id.tv_cancel_click).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.iv_title).setOnClickListener {
            dismiss()
        }


        // 获取视图树观察者
        val vto = btnLayout.viewTreeObserver
        // 添加视图树布局监听器
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself first so the entrance animation runs once. The height is
            // read here because it is still 0 before layout; the block starts shifted down by its
            // full height and slides to 0 over 200ms.
            override fun onGlobalLayout() {
                // 移除视图树布局监听器
                btnLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 在这里获取视图高度
                val height = btnLayout.height.toFloat()
                btnLayout.translationY = height
                ivTitle.alpha = 0f
                btnLayout.animate().setDuration(200).translationY(0f).start()
                ivTitle.animate().setDuration(200).alpha(1f).start()
            }
        })
    }

    /**
     * Slides the buttons back down and fades the image out. The real `super.dismiss()` is posted
     * after 200ms, the same length as the animations, so they can finish first.
     */
    override fun dismiss() {
        val btnLayout = findViewById<View>(R.id.btn_layout)
        val height = btnLayout.height.toFloat()
        btnLayout.animate().setDuration(200).translationY(height).start()
        ivTitle.animate().setDuration(200).alpha(0f).start()
        ivTitle.postDelayed({
            super.dismiss()
        }, 200)
    }

    /**
     * 相机
     */
    private fun selectCamera() {
        // `dismiss()` below is called straight after the permission request is made, not inside
        // its callback.
        activity.requestCameraWriteSDCardPermission { allowed ->
            if (allowed) {
                val takeCameraCancel = onCamera?.invoke()
                if (takeCameraCancel != true) {
                    PickCardPhotoUtil.getInstance().startCamera(activity, imgFileName)
                }
            }
        }
        dismiss()
    }

    /**
     * 相册
     */
    private fun selectPhotoFile() {
        // Same flow as the camera path, with the album hook and `startImgFile` as the default.
        activity.requestReadSDCardPermission("读取相册图片") { allowed ->
            if (allowed) {
                val takePhotoChoosedCancel = onAlbum?.invoke()
                if (takePhotoChoosedCancel != true) {
                    PickCardPhotoUtil.getInstance().startImgFile(activity)
                }
            }
        }
            dismiss()
    }
}
