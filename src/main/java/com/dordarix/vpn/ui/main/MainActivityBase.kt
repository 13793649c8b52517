package com.dordarix.vpn.ui.main

import android.os.Bundle
import androidx.lifecycle.a0_2
import pridanix.tv.ui.ActivityInjector
import com.dordarix.vpn.ui.ViewModelBindings
import app.ui.util2.UiHelpers
import di.ViewModelComponentBuilderImpl

abstract class Hilt_MainActivity : h.j(), U7.b_2 {

    private var viewModelHolder: S7.h_2? = null

    @Volatile
    private var componentManager: S7.b_2? = null

    private val componentLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this as MainActivity, 1))
    }

    final override fun a(): Any {
        return getComponentManager().a()
    }

    final override fun getDefaultViewModelProviderFactory(): a0_2 {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val bindings = UiHelpers.unwrapComponent(R7.a_2::class.java, this) as ViewModelBindings
        return R7.g_2(bindings.provideViewModelKeys(), defaultFactory, ViewModelComponentBuilderImpl(bindings.component, bindings.module))
    }

    /**
     * Double-checked creation: the volatile read skips the lock once the manager exists, and the
     * second check under the lock stops two threads from each creating one.
     */
    fun getComponentManager(): S7.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = S7.b_2(this, 0)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application

        if (application is U7.b_2) {
            val retainedManager = getComponentManager().v as S7.b_2
            val holder = (S7.b_2.c(retainedManager.t, retainedManager.v as b.k_2).a(S7.d_2::class) as S7.d_2).c
            viewModelHolder = holder
            // Extras are stored only while the holder is empty, so a later onCreate does not
            // replace extras already set.
            if (holder.t == null) {
                holder.t = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on destroy, which makes the null check in the next onCreate store fresh extras.
        viewModelHolder?.t = null
    }
}
