/*
 * A vertical ticker that shows one item at a time and scrolls to the next by animating a negative
 * paddingTop in steps of itemHeight. setAdapter resets state, recycles old children into a cache,
 * binds one view per item and, for two or more items, posts job after delayTime. Each job run
 * animates one step; its end handler advances showingIndex, rotates the children at the last one,
 * notifies the adapter and posts the next job. bindLifeCircle stops and restarts that chain with
 * the owner's lifecycle.
 */
package com.talravan.transport.driverl.core.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.math.abs

class TextViewLooper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Index of the child at the top of the visible area; reaching childCount − 1 triggers a
     * rotation that sets it back to 0.
     */
    var showingIndex = 0
    //两次动画之间的间隔时间
    var delayTime = 3000L
    //文字滚动动画执行时间
    var animTime = 1250
    //每个item的高度
    internal var itemHeight = -1

    internal val mHandler = Handler(Looper.getMainLooper())
    internal var mAnimator: ValueAnimator? = null
    internal var mAdapter: Adapter<*>? = null
    private val cache = ArrayList<View>()

    internal var delayStart = 0L
    private var delayEnd = 0L

    private var hasJob = false

    private val job: Runnable = object : Runnable {
        override fun run() {
            // The target is one item past showingIndex, and the duration scales with the remaining
            // distance. itemHeight 40 and showingIndex 1 give y = −80, which takes the full 1250
            // ms from paddingTop −40 but 625 ms from −60 after an interrupted step.
            val y = itemHeight * (-showingIndex - 1f)
            val animator = ValueAnimator.ofFloat(paddingTop.toFloat(), y)
            animator.duration = (animTime * (abs(y - paddingTop) / itemHeight)).toLong()
            animator.addUpdateListener {
                this@TextViewLooper.setPadding(0, (it.animatedValue as Float).toInt(), 0, 0)
            }
            animator.addListener(object : Animator.AnimatorListener {

                // A cancelled ValueAnimator also calls onAnimationEnd, so this flag keeps a
                // cancelled step from advancing or posting another job; each run gets a fresh
                // listener.
                var endByCancel = false

                override fun onAnimationStart(animation: Animator) {
                    if (childCount <= 1) return
                    val ov = getChildAt(showingIndex)
                    val iv = if (showingIndex == childCount - 1) getChildAt(0) else getChildAt(showingIndex + 1)
                    mAdapter?.onLoopStart(ov, iv)
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (endByCancel) return
                    //一遍循环下来,将除最后一个外的view移到末尾,表现上跟滚动一样
                    showingIndex++
                    if (showingIndex == childCount - 1) {
                        // Take children A, B, C: once C is on top, A and B move behind it, giving
                        // C, A, B. paddingTop 0 then shows C in the same place, with no visible
                        // jump.
                        showingIndex = 0
                        val temp = ArrayList<View>()
                        for (i in 0 until (childCount - 1)) {
                            temp.add(getChildAt(i))
                        }
                        temp.forEach {
                            removeView(it)
                            addView(it)
                        }
                        this@TextViewLooper.setPadding(0, 0, 0, 0)
                    }
                    mAdapter?.let {
                        val v = getChildAt(showingIndex)
                        it.onLoopEnd(v)
                    }
                    // The next step is posted only from a completed animation, which is what
                    // chains the loop.
                    mHandler.postDelayed(job, delayTime)
                    delayStart = System.currentTimeMillis()
                }

                override fun onAnimationCancel(animation: Animator) {
                    endByCancel = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animator.start()
            mAnimator = animator
        }
    }

    init {
        orientation = VERTICAL
        clipChildren = false
        //滚动时paddingTop为负值,不裁剪padding区域
        clipToPadding = false
    }

    /**
     * 绑定生命周期：pause时停止动画和handler并记录暂停时间戳，
     * resume时继续滚动，destroy时停止动画和handler
     */
    fun bindLifeCircle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        mAnimator?.cancel()
                        mHandler.removeCallbacksAndMessages(null)
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        mAnimator?.cancel()
                        mHandler.removeCallbacksAndMessages(null)
                        delayEnd = System.currentTimeMillis()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        //有多条item时才启用动画
                        if (hasJob) {
                            mHandler.removeCallbacksAndMessages(null)
                            // itemHeight must be nonzero, since the modulo and the duration divide
                            // by it. An offset between item positions means a step was cancelled
                            // midway, so job runs at once to finish the remaining distance.
                            if (paddingTop % itemHeight != 0) {
                                mHandler.post(job)
                            } else if (delayEnd - delayStart < delayTime) {
                                mHandler.postDelayed(job, delayEnd - delayStart)
                            } else {
                                mHandler.postDelayed(job, delayTime)
                            }
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    fun <T> setAdapter(adapter: Adapter<T>) {
        this.mAdapter = adapter
        if (adapter is SimpleAdapter<*>) {
            adapter.looper = this
        }
        // Cancelling stops a running step, whose end handler then sees endByCancel, and removing
        // callbacks drops any pending job.
        hasJob = false
        mAnimator?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        itemHeight = adapter.getItemHeight()
        clearAnimation()
        recycleChildren()
        setPadding(0, 0, 0, 0)
        translationY = 0F
        val count = adapter.getItemCount()
        for (i in 0 until count) {
            // Cached views are used before new ones are created; if the list shrinks, extra views
            // stay cached for later calls.
            val v = obtain() ?: continue
            adapter.convertTextView(v, adapter.getItem(i))
            addView(v)
        }
        // Two or more items start the loop after one delayTime, exactly one gets onSingleLoop
        // instead, and an empty list leaves the looper idle.
        if (childCount > 1) {
            //做一个平移动画
            showingIndex = 0
            hasJob = true
            mHandler.postDelayed(job, delayTime)
        } else if (childCount == 1) {
            mAdapter?.let {
                val v = getChildAt(0)
                it.onSingleLoop(v)
            }
        }
    }

    private fun recycleChildren() {
        val count = childCount
        for (i in 0 until count) {
            cache.add(getChildAt(i))
        }
        removeAllViews()
    }

    private fun obtain(): View? {
        if (cache.size > 0) {
            return cache.removeAt(0)
        }
        return mAdapter?.createTextView(context)
    }

    abstract class SimpleAdapter<T> : Adapter<T> {

        /**
         * Set by setAdapter; until then, notifyDataSetChange only stores the list.
         */
        var looper: TextViewLooper? = null
        private var dataList: List<T> = emptyList()

        override fun notifyDataSetChange(newData: List<T>) {
            dataList = newData
            // Every data change rebuilds all children and restarts the loop from the first item.
            looper?.setAdapter(this)
        }

        override fun getItemCount() = dataList.size

        override fun getItem(position: Int) = dataList[position]

        /**
         * 该view正在显示时的回调,ov表示该view,iv表示即将显示的view
         */
        override fun onLoopStart(ov: View, iv: View) {}

        /**
         * 该view滚动到顶部后的回调
         */
        override fun onLoopEnd(v: View) {}

        /**
         * 只有一条item时的回调
         */
        override fun onSingleLoop(v: View) {}
    }

    interface Adapter<T> {

        fun notifyDataSetChange(newData: List<T>)

        fun getItemCount(): Int

        /**
         * Pixel height of each created view; scrolling steps by exactly this value, so views of
         * another height drift out of alignment.
         */
        fun getItemHeight(): Int

        fun getItem(position: Int): T

        fun createTextView(context: Context): View

        fun convertTextView(view: View, item: T)

        /**
         * 该view正在显示时的回调,ov表示该view,iv表示即将显示的view
         */
        fun onLoopStart(ov: View, iv: View)

        /**
         * 该view滚动到顶部后的回调
         */
        fun onLoopEnd(v: View)

        /**
         * 只有一条item时的回调
         */
        fun onSingleLoop(v: View)
    }

}
