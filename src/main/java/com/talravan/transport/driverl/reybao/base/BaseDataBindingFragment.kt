/*
 * Inflates a data-binding layout for a fragment, ties the binding to the view's lifecycle and
 * hands the fragment to the binding as its host, preferring a reflected setHost call and falling
 * back to BR.host. onCreateView runs in a fixed order: it inflates, stores the root in thisView,
 * captures a BaseActivity host, then calls onDataBinding, so that hook always sees dataBinding
 * already set. The helpers save and restore child fragments in a Bundle under a tag, by default
 * the fragment's class name.
 */
package com.talravan.transport.driverl.reybao.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talravan.transport.driverl.core.base.BaseActivity
import com.talravan.transport.driverl.core.base.BaseFragment
import com.talravan.transport.driverl.reybao.BR
import java.lang.reflect.Method

/**
 * 使用DataBinding的Fragment基类
 * dataBinding默认已经赋值在方法onDataBinding设置setHost
 */
abstract class BaseDataBindingFragment<T : ViewDataBinding> : BaseFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: T// 延迟加载dataBinding
        protected set

    override fun init() {
    }

    companion object {
        //初始化方法通过java反射调用，缓存method，避免大量耗时的反射调用方法，优化性能
        val clzMap = HashMap<String, Method>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding =
            DataBindingUtil.inflate(inflater, layoutID, container, false)
        // Uses the view lifecycle so LiveData observed by the layout stops updating when the view
        // is destroyed, even while the fragment instance lives on.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        thisView = dataBinding.root
        if (activity is BaseActivity) {
            mActivity = activity as BaseActivity
        }
        onDataBinding(dataBinding)
        return thisView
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
            // getMethod matches only a public setHost whose parameter type is exactly this
            // fragment's runtime class; otherwise it throws NoSuchMethodException and the catch
            // sets BR.host instead.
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

    /**
     * 读取fragment存在实例，不存在实例则创建
     * @param inState savedInstanceState
     * @param fm 调用者fragmentManager，Activity或Fragment
     * @param tag tag，默认内容为fragment名称
     * @param block  生产fragment实例回调，即：new Fragment();
     */
    inline fun <reified T : Fragment> readFragmentInstanceState(
        inState: Bundle?,
        fm: FragmentManager,
        tag: String = T::class.java.name,
        block: () -> T
    ): T {
        // A null state means a fresh start with nothing saved, so a new instance is built;
        // otherwise the saved fragment is reused, or built if the tag has no entry.
        return if (inState == null) {
            block()
        } else {
            (fm.getFragment(inState, tag) as T?) ?: block()
        }
    }

    /**
     * 读取fragment存在实例
     */
    inline fun <reified T : Fragment> readFragmentInstanceStateMaybeNull(
        inState: Bundle?,
        fm: FragmentManager,
        tag: String = T::class.java.name
    ): T? {
        if (inState == null) {
            return null
        }
        return fm.getFragment(inState, tag) as T?
    }

    /**
     * 保存fragment状态
     */
    open fun saveFragmentInstanceState(
        fragment: Fragment?,
        outState: Bundle,
        fm: FragmentManager,
        tag: String = fragment?.javaClass?.name ?: "Unknown"
    ) {
        fragment?.apply {
            // putFragment accepts only a fragment currently held by that same manager, so detached
            // fragments or those of another manager are skipped without error.
            if (isAdded && fragmentManager == fm) {
                fm.putFragment(outState, tag, this)
            }
        }
    }
}
