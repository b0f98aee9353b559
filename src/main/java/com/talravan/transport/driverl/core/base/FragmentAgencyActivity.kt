/*
 * Hosts whatever Fragment class arrives in the contentClz extra. It creates the fragment through
 * its no-argument constructor and passes the remaining extras as its arguments.
 */
package com.talravan.transport.driverl.core.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talravan.transport.driverl.reybao.core.R

class FragmentAgencyActivity : ImmersionActivity() {

    override fun getLayoutId() = R.layout.activity_fragment_agency

    override fun init() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so no new one is
        // added.
        if (savedInstanceState != null) return
        val clz = intent.getSerializableExtra("contentClz")!! as Class<*>
        // Removed first so that the class does not reach the fragment's arguments.
        intent.removeExtra("contentClz")
        val frg = clz.newInstance() as Fragment
        frg.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(R.id.flContent, frg).commit()
    }
}
