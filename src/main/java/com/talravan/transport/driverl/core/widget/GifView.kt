/*
 * Plays a GIF resource by decoding it into an android.graphics.Movie and drawing the frame that
 * matches the time since the first draw. The init block reads the gif and paused attributes and
 * loads the resource through setMovieResource, which swaps the movie and resets its clock.
 * onMeasure sizes the view to the movie, and onDraw keeps scheduling its own next call while the
 * view is not paused.
 */
package com.talravan.transport.driverl.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import com.talravan.transport.driverl.reybao.core.R

/**
 * description 播放GIF资源的View (attrs: gif = resource, paused)
 */
class GifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var movie: Movie? = null
    /**
     * Uptime in milliseconds of the first draw after a load; 0 means not yet drawn, so the next
     * onDraw sets it to the current time.
     */
    private var movieStart = 0L
    /**
     * When true, onDraw draws the movie at its current time without advancing it and schedules no
     * further frame.
     */
    private var paused = false

    init {
        // Movie is drawn by software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GifView, 0, 0)
        val gif = ta.getResourceId(R.styleable.GifView_gif, 0)
        paused = ta.getBoolean(R.styleable.GifView_paused, false)
        ta.recycle()
        if (gif != 0) {
            setMovieResource(gif)
        }
    }

    /**
     * A resource that is not a decodable GIF leaves the view empty.
     */
    fun setMovieResource(id: Int) {
        movie = resources.openRawResource(id).use { Movie.decodeStream(it) }
        // Resetting to 0 makes the next onDraw restart the animation from its first frame.
        movieStart = 0L
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val m = movie
        if (m == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // resolveSize keeps the movie's own pixel size unless the parent's spec is exact or
            // caps it at something smaller.
            setMeasuredDimension(resolveSize(m.width(), widthMeasureSpec), resolveSize(m.height(), heightMeasureSpec))
        }
    }

    override fun onDraw(canvas: Canvas) {
        val m = movie ?: return
        val now = SystemClock.uptimeMillis()
        if (movieStart == 0L) {
            movieStart = now
        }
        if (!paused) {
            // A GIF that reports no duration is treated as lasting 1000 ms, so the modulo below
            // never divides by zero. For example, 2500 ms after the first draw with a 1000 ms
            // movie gives a frame time of 500.
            val duration = if (m.duration() > 0) m.duration() else 1000
            m.setTime(((now - movieStart) % duration).toInt())
        }
        m.draw(canvas, 0f, 0f)
        if (!paused) {
            // Asks for another onDraw on the next display frame; this loop is what keeps the
            // animation running.
            postInvalidateOnAnimation()
        }
    }
}
