/*
 * Full-screen DialogFragment base that inflates a data-binding layout, sets itself as the
 * binding's host, and manages the soft keyboard for any EditText in the layout. onCreateView
 * binds, then walks the view tree to collect EditTexts and remember a LockableScrollView. When
 * inputs exist, it records the keyboard height on first show and scrolls the focused input into
 * view. It also wraps the root in a FrameLayout that hides the keyboard on touches outside the
 * inputs. onCreate picks the dialog style, onViewCreated colors the status bar, and onStart
 * stretches the window and sets its animation.
 */
package com.talravan.transport.driverl.reybao.base

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.githang.statusbar.StatusBarCompat
import com.talravan.transport.driverl.core.base.BaseActivity
import com.talravan.transport.driverl.core.base.EditTextPositionAdapt
import com.talravan.transport.driverl.core.base.EditTextValidator
import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.core.ext.doAfterFocusChange
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.core.util.ScreenUtils
import com.talravan.transport.driverl.core.widget.LockableScrollView
import com.talravan.transport.driverl.reybao.BR
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.utils.KeyboardUtil
import java.lang.reflect.Method

/**
 * Dialog基类：全屏显示，用于拓展样式，避免每次都需要重复写
 */
abstract class BaseFullScreenDialogFragment<T : ViewDataBinding> : DialogFragment() {

    abstract fun getLayoutId(): Int

    open fun statusBarColor(): Int {
        return Color.WHITE
    }

    /**
     * Set only when the host activity is a BaseActivity; hideKeyBord needs it to reach the input
     * method service and does nothing while it is null.
     */
    var mActivity: BaseActivity? = null

    //是否有动画，默认有
    open fun animation(): Boolean {
        return true
    }

    //水平动画
    open fun animHorizontal(): Boolean {
        return false
    }

    /**
     * 界面拓展：DataBinding数据绑定对象autoRef特殊处理或加载数据绑定一些其它操作，默认调用setHost并赋值本身
     * binding.setVariable(BR.host, this);
     *
     * @param dataBinding
     */
    open fun onDataBinding(dataBinding: T) {
        try {
            val c: Class<*> = dataBinding.javaClass
            val method = clzMap[c.simpleName] ?: c.getMethod(
                "setHost",
                this::class.java
            ).also {
                it.isAccessible = true
                clzMap[c.simpleName] = it
            }
            method.invoke(dataBinding, this)
        } catch (e: java.lang.Exception) {
            // 反射失败时按变量id设置host
            dataBinding.setVariable(BR.host, this)
        }
    }

    companion object {
        //默认键盘高度，尝试缓存下来
        var keyboardHeight = PreferencesUtil.getInt(application, "keyboard_height",-1)

        //初始化方法通过java反射调用，缓存method，避免大量耗时的反射调用方法，优化性能
        val clzMap = HashMap<String, Method>()
    }

    lateinit var dataBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.Dialog)//全屏样式
    }

    private var scrollView: LockableScrollView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        if (activity is BaseActivity) {
            mActivity = activity as BaseActivity
        }
        onDataBinding(dataBinding)

        //如果有输入框，添加个布局用于隐藏键盘
        val editTexts = arrayListOf<EditText>()
        // This walk must run before the scrollView check below, because it is what assigns
        // scrollView.
        treeFindEditText(dataBinding.root, editTexts)
        if (editTexts.size > 0) {
            //自适应键盘避免输入框被键盘遮挡
            if (scrollView != null) {
                for (editText in editTexts) {
                    // Focus listeners exist only when a LockableScrollView was found, and they
                    // adapt only once a height is known; e.g. after a first show stored 800,
                    // gaining focus calls adaptWhenHasFocus with 800.
                    editText.doAfterFocusChange { _, hasFocus ->
                        if (hasFocus && keyboardHeight != -1) {
                            EditTextPositionAdapt.adaptWhenHasFocus(scrollView!!, keyboardHeight, editText)
                        }
                    }
                }
            }
            // 监听键盘显示隐藏状态并做布局处理
            KeyboardUtil.ob(
                requireActivity(),
                viewLifecycleOwner,
                object : KeyboardUtil.OnKeyboardVisibleCallback {
                    override fun onKeyboardShow(h: Int) {
                        // Only the first measured height is kept: with keyboardHeight at -1, a
                        // show reporting 800 stores 800 in memory and preferences, and a later
                        // show reporting 900 leaves it at 800.
                        if (keyboardHeight == -1) {
                            keyboardHeight = h
                            PreferencesUtil.putInt(
                                application,
                                "keyboard_height",
                                h
                            )
                        }
                    }

                    // On hide, focus is cleared from every input, scrolling is unlocked and the
                    // scroll child's bottom padding is removed, so the layout returns to its
                    // normal size.
                    override fun onKeyboardHide() {
                        //键盘不显示，清除焦点
                        editTexts?.apply {
                            for (e in this) e.clearFocus()
                        }
                        //键盘不显示，设置可滚动
                        scrollView?.setScrollable(true)
                        //键盘不显示且有padding,清除点击外部产生的paddingBottom，用于适应键盘
                        scrollView?.getChildAt(0)?.setPadding(0, 0, 0, 0)
                    }
                }
            )

            var array: Array<View> = editTexts.toTypedArray()
            // This wrapper replaces dataBinding.root as the dialog's root view, so it sees every
            // touch before the bound layout does.
            return object : FrameLayout(requireActivity()) {//根布局
                override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                    // Only ACTION_DOWN is checked, and the event is always passed to super, so
                    // child views still get the touch whether or not the keyboard is hidden.
                    if (ev.action == MotionEvent.ACTION_DOWN) {
                        if (!EditTextValidator.validOn(
                                array, ev,
                                ScreenUtils.getStatusBarHeight(this@BaseFullScreenDialogFragment.requireActivity())
                            )
                        ) {
                            hideKeyBord()
                        }
                    }
                    return super.dispatchTouchEvent(ev)
                }
            }.apply { addView(dataBinding.root, ViewGroup.LayoutParams(-1, -1)) }
        }
        return dataBinding.root
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyBord() {
        // Uses the dialog's own decor view because the keyboard is attached to the dialog window,
        // not the activity's; if the dialog or its decor view is not there yet, nothing happens.
        dialog?.let {
            it.window?.peekDecorView()?.let { view ->
                (mActivity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                    hideSoftInputFromWindow(view.windowToken, 0);
                }
            }
        }
    }

    /**
     * 深度优先递归调用查找V下所有EditText,最后结果集添加至{@param list}
     */
    private fun treeFindEditText(v: View, list: ArrayList<EditText>) {
        //用参数传递可以获得结果而不是用返回值接受结果
        if (v is ViewGroup) {
            // Each LockableScrollView met overwrites the field, so the last one in depth-first
            // order is kept.
            if (v is LockableScrollView) {
                this.scrollView = v
            }
            //如果是组，取子控件
            var vg = v
            val len = vg.childCount
            // Children are visited in index order with nested groups recursed into, so the list
            // holds EditTexts in depth-first layout order.
            for (i in 0 until len) {
                val child = vg.getChildAt(i)
                //递归
                if (child is ViewGroup) {
                    treeFindEditText(child, list)
                } else if (child is EditText) {
                    list.add(child)
                }

            }
        } else {
            //如果不是组，判断基类是否是EditText
            if (v is EditText) {
                // Reached only when the root passed in is itself a plain view; nested leaves are
                // added in the loop above.
                list.add(v)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colors the dialog window's status bar, which is separate from the activity's, using
        // statusBarColor(), white unless overridden.
        StatusBarCompat.setStatusBarColor(dialog!!.window!!, statusBarColor(), true)
    }

    override fun onStart() {
        super.onStart()
        // Size and gravity are applied in onStart, once the dialog window exists and is shown, so
        // MATCH_PARENT replaces the style's default size.
        dialog?.run {
            window?.apply {
                attributes.gravity = Gravity.BOTTOM//底部
                setLayout(
                    MATCH_PARENT,//弹窗默认全屏
                    MATCH_PARENT
                )
                // animHorizontal selects Dialog_Animation_Style_H, otherwise Dialog_Animation;
                // when animation() is false no window animation is set here.
                if (animation()) {
                    setWindowAnimations(
                        if (animHorizontal()) R.style.Dialog_Animation_Style_H else R.style.Dialog_Animation
                    )
                }
            }
        }
    }
}
