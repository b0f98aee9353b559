/*
 * Covers its area with a translucent dark layer and cuts a clear hole in it to highlight one
 * region. The hole comes from targetPath when that is set; otherwise it is drawn from rect as a
 * circle or a rounded rectangle. When targetPath is set, a tap that starts inside the path and
 * moves no further than the touch slop calls the registered callback. setFloating switches off
 * both the drawing and that touch handling.
 */
package com.talravan.transport.driverl.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.min
import kotlin.math.sqrt

/**
 *@param [targetPath] 高亮区域画笔轨迹
 *@param [rect] 高亮区域矩形
 *@param [corner] 高亮区域矩形圆角
 *@param [isCircle] 高亮区域是否为圆形(优先级高于[rect])
 *@param [radiusOffset] 高亮区域半径增量
 */
class GuideView constructor(
    context: Context,
    var targetPath: Path? = null,
    var rect: RectF,
    var corner: Float,
    var isCircle: Boolean,
    var radiusOffset: Int
) : FrameLayout(context) {
    private val paint by lazy(LazyThreadSafetyMode.NONE) { Paint() }
    private val path by lazy(LazyThreadSafetyMode.NONE) { Path() }
    private val dstOut by lazy(LazyThreadSafetyMode.NONE) {
        PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private var isPathRegionClick: Boolean = false
    private var floating = false
    private var onPathRegionClick: (() -> Unit)? = null
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }
    private var downX = 0f
    private var downY = 0f

    /**
     * Starts true so that an UP arriving without a DOWN seen here never counts as a tap.
     */
    private var hasMove: Boolean = true

    init {
        // setWillNotDraw(false) is needed because a FrameLayout skips onDraw by default.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
        paint.isAntiAlias = true
        paint.isDither = true
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (floating) return
        path.reset()
        targetPath?.apply { path.set(this) } ?: when {
            // The radius is half the shorter side plus radiusOffset. For example, a 100×60 rect
            // with an offset of 10 gives a radius of 40 around the rect's centre.
            isCircle -> path.addCircle(
                rect.centerX(),
                rect.centerY(),
                (min(
                    rect.width(),
                    rect.height()
                ) / 2 + radiusOffset).toFloat(),
                Path.Direction.CCW
            )
            else -> path.addRoundRect(rect, corner, corner, Path.Direction.CCW)
        }
        path.close()
        canvas.save()
        // An offscreen layer over the whole view means DST_OUT removes the hole only from the dim
        // colour drawn into this layer, not from content below it. sc marks the level to restore
        // to.
        val sc =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) canvas.saveLayer(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                null
            ) else canvas.saveLayer(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                null,
                Canvas.ALL_SAVE_FLAG
            )
        canvas.drawColor(Color.parseColor("#99000000"))
        paint.xfermode = dstOut
        // With DST_OUT, pixels under the path are cleared from the layer, leaving the highlighted
        // region uncovered.
        canvas.drawPath(path, paint)
        canvas.restoreToCount(sc)
        canvas.restore()
    }

    fun setOnPathRegionClick(onPathRegionClick: (() -> Unit)?) {
        this.onPathRegionClick = onPathRegionClick
    }

    fun setFloating(b: Boolean) {
        floating = b
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (floating) return false
        targetPath?.apply {
            val x = event.rawX
            val y = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = x
                    downY = y
                    hasMove = false
                    // Whether the gesture hits the highlight is decided once, at DOWN. Returning
                    // true keeps the later MOVE and UP events coming to this view.
                    isPathRegionClick = isContains(x.toInt(), y.toInt())
                    return true
                }
                MotionEvent.ACTION_UP -> if (!hasMove && isPathRegionClick) {
                    onPathRegionClick?.invoke()
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val offsetX = downX - x
                    val offsetY = downY - y
                    // For example, with a slop of 8, a drag from (100,100) to (105,104) covers
                    // about 6.4 pixels and still counts as a tap.
                    if (sqrt((offsetX * offsetX + offsetY * offsetY).toDouble()) > touchSlop) hasMove =
                        true
                }
            }
        }
        // Reached when there is no targetPath, or for an UP that is not a tap inside the path.
        return super.onTouchEvent(event)
    }

    private fun isContains(x: Int, y: Int): Boolean {
        val rectF = RectF()
        targetPath?.computeBounds(rectF, true)
        // Region.setPath needs a clip region, so the path's own bounds are used. The non-null
        // assertion holds because this is only called inside targetPath?.apply.
        return Region().apply {
            setPath(
                targetPath!!,
                Region(
                    rectF.left.toInt(),
                    rectF.top.toInt(),
                    rectF.right.toInt(),
                    rectF.bottom.toInt()
                )
            )
        }.contains(x, y)
    }
}
