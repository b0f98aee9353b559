/*
 * Attaches callbacks to an EasyFloat builder so its floating view can be dragged upward and flung
 * away. During a touch the view follows the vertical finger movement but never goes below its
 * starting translation. On release, a fast upward fling or a drag past a third of the view's
 * height animates it off the top; otherwise it springs back. The OnDragEvent listener hears
 * onEventStart on touch down, then either onCustomDismissStart and onCustomDismissEnd, or
 * onEventRelease.
 */
package com.talravan.transport.driverl.core.template

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import com.talravan.transport.driverl.core.ext.application
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.interfaces.OnFloatCallbacks

class EasyFloatOptimize {

    companion object {

        /**
         * Read once when the companion is first used, from the application context; finger travel
         * beyond it counts as a move.
         */
        private val slop = ViewConfiguration.get(application).scaledTouchSlop

        @JvmStatic
        fun op(target: EasyFloat.Builder, onDragEvent: OnDragEvent) {
            target.registerCallbacks(object : OnFloatCallbacks {

                private var x = 0f
                private var y = 0f
                private var downX = 0f
                private var downY = 0f
                private var velocityTracker : VelocityTracker?= null
                private var originTransY = 0f
                private var hasEverMove = false

                override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {
                    if (isCreated) onDragEvent.onShow()
                }

                override fun show(view: View) {
                    Log.e("XXXXXXX", "xxxxxxxxxxxxxxxxxxxx")
                }

                override fun hide(view: View) {
                }

                // The tracker is recycled here; a later touch would obtain a new one.
                override fun dismiss() {
                    onDragEvent.onDismiss()
                    velocityTracker?.recycle()
                    velocityTracker = null
                }

                override fun touchEvent(view: View, event: MotionEvent) {
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain()
                    }
                    velocityTracker?.addMovement(event)
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Recorded only while still zero, so the translation captured at an
                        // earlier touch stays the lower limit for later drags.
                        if (originTransY == 0f) {
                            originTransY = view.translationY
                        }
                        onDragEvent.onEventStart()

                        x = event.rawX
                        y = event.rawY
                        downX = x
                        downY = y
                        hasEverMove = false
                    } else if (event.action == MotionEvent.ACTION_MOVE) {
                        // The delta is taken from the previous event, not the down point, so each
                        // move adds to the current translation.
                        val offsetY = event.rawY - y
                        val transY = view.translationY + offsetY
                        // Positive translation moves down, so this keeps the view from going below
                        // its origin; with origin 0, translationY -20 and a 50 px move, 30 is
                        // clamped to 0.
                        if (transY > originTransY) {
                            view.translationY = originTransY
                        } else {
                            view.translationY = transY
                        }
                        x = event.rawX
                        y = event.rawY

                        if (!hasEverMove)
                            // Once the finger passes the slop from the down point, the flag stays
                            // true until the next down.
                            hasEverMove = Math.abs(event.rawY - downY) > slop
                    } else {
                        // Every other action, such as up or cancel, ends the gesture; units of
                        // 1000 give pixels per second, with negative meaning upward.
                        velocityTracker?.computeCurrentVelocity(1000)
                        val yVelocity = velocityTracker?.yVelocity?:0f
                        if (yVelocity < -300) {
                            onDragEvent.onCustomDismissStart()
                            // This is the remaining distance to the fully hidden position; with
                            // height 200, translationY -50 and velocity -1200, dis is 150 and the
                            // duration is 150 / 1200 * 250 = 31 ms after truncation.
                            val dis = Math.abs(-view.height.toFloat() - view.translationY)
                            view.animate()
                                .translationY(-view.height.toFloat())
                                .setDuration((dis / Math.abs(yVelocity) * 250f).toLong())
                                .setInterpolator(DecelerateInterpolator())
                                .setListener(object : Animator.AnimatorListener {
                                    override fun onAnimationEnd(animation: Animator) {
                                        onDragEvent.onCustomDismissEnd()
                                    }

                                    override fun onAnimationCancel(animation: Animator) {
                                    }

                                    override fun onAnimationRepeat(animation: Animator) {
                                    }

                                    override fun onAnimationStart(animation: Animator) {
                                    }
                                })
                                .start()
                        } else if (view.translationY < -(view.height / 3)) {
                            onDragEvent.onCustomDismissStart()
                            view.animate()
                                .translationY(-view.height.toFloat())
                                .setDuration(250)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        onDragEvent.onCustomDismissEnd()
                                    }
                                })
                                .start()
                        } else {
                            view.animate()
                                .translationY(originTransY)
                                .setDuration(150)
                                .start()
                            // Called as the spring-back starts, not when it ends; hasEverMove lets
                            // the listener tell a tap from a drag.
                            onDragEvent.onEventRelease(hasEverMove)
                        }
                    }
                }

                override fun drag(view: View, event: MotionEvent) {
                }

                override fun dragEnd(view: View) {
                }

            })

        }

    }

    interface OnDragEvent {

        fun onShow()

        fun onDismiss()

        fun onEventStart()

        fun onCustomDismissStart()

        fun onCustomDismissEnd()

        fun onEventRelease(hasEverMove: Boolean)

    }

}
