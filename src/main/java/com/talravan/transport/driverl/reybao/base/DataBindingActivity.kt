/*
 * Sets an activity's content view through data binding, makes the activity the binding's lifecycle
 * owner, passes the activity to the binding as its host, and then calls the onDataBinding hook.
 */
package com.talravan.transport.driverl.reybao.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talravan.transport.driverl.core.base.ImmersionActivity
import com.talravan.transport.driverl.reybao.BR
import java.lang.reflect.Method

/**
 * 使用DataBinding的Activity基类
 */
abstract class DataBindingActivity<T : ViewDataBinding> : ImmersionActivity() {

    lateinit var dataBinding: T

    /**
     * Final with an empty body, so no subclass can override init.
     */
    final override fun init() {
    }

    companion object {
        //初始化方法通过java反射调用，缓存method，避免大量耗时的反射调用方法，优化性能
        val clzMap = HashMap<String, Method>()
    }

    override fun setContentViewCustom(): Boolean {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        dataBinding!!.lifecycleOwner = this

        // The setHost lookup tries the activity's exact runtime class, then its direct superclass.
        // For example, a binding whose setHost takes the running activity's parent class fails the
        // first lookup and matches the second. A match is cached per binding class name, and any
        // failure ends in setVariable(BR.host, this).
        try {
            val c: Class<*> = dataBinding!!.javaClass
            var method = clzMap[c.simpleName]
            if (method == null) {
                try {
                    method = c.getMethod(
                        "setHost",
                        this@DataBindingActivity::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    //dataBinding对象尝试继承的
                    method = c.getMethod("setHost", this::class.java.superclass)
                }
                method?.isAccessible = true
                clzMap[c.simpleName] = method!!
            }
            method.invoke(dataBinding, this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // 反射失败时按变量id设置host
            dataBinding.setVariable(BR.host, this)
        }
        // Runs after the host is set, so overrides can rely on layout expressions that reference
        // the host.
        onDataBinding(dataBinding)
        return true
    }

    /**
     * 界面拓展：DataBinding数据绑定对象autoRef特殊处理或加载数据绑定一些其它操作，默认调用setHost并赋值本身
     * binding.setVariable(BR.host, this);
     *
     * @param dataBinding
     */
    open fun onDataBinding(dataBinding: T) {
    }
}
