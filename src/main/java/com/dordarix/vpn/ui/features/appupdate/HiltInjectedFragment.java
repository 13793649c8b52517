package com.dordarix.vpn.ui.features.appupdate;

import S7.f_2;
import S7.k_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a0_2;

import com.dordarix.vpn.ui.AppComponent;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;

import q6.u0_2;

import app.ui.map.o_2;

/**
 * inject() casts this to AppUpdateFragment, so any other subclass throws ClassCastException on
 * attach.
 */
public abstract class HiltInjectedFragment<VM extends o_2> extends BaseComposeFragment<VM> implements U7.b_2 {
    public k_2 componentContext;
    public boolean hasBaseContext;
    /**
     * volatile makes the write made under the lock visible to the unlocked read in a().
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        k_2 context = this.componentContext;
        // An existing wrapper must belong to this same activity. Otherwise m8.a_2.r is given false
        // with the message.
        m8.a_2.r(context == null || f_2.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final Object a() {
        f_2 manager = this.componentManager;
        if (manager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one f_2.
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        f_2 manager2 = this.componentManager;
        return manager2.a();
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless a base context was recorded.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final a0_2 getDefaultViewModelProviderFactory() {
        return u0_2.x(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        k_2 context = new k_2(layoutInflater, this);
        return layoutInflater.cloneInContext(context);
    }

    public final void initContext() {
        Context context;
        // Built only once. Later calls keep the first wrapper and the hasBaseContext value
        // computed at that time.
        if (this.componentContext == null) {
            context = super.getContext();
            this.componentContext = new k_2(context, this);
            this.hasBaseContext = a6.b_2.D(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before any provider runs. Re-entry does not inject twice, and a throwing
        // provider is not retried.
        if (!this.injected) {
            this.injected = true;
            AppUpdateListener injector = (AppUpdateListener) a();
            AppUpdateFragment appUpdateFragment = (AppUpdateFragment) this;
            AppComponent container = ((ScreenComponent) injector).component;
            appUpdateFragment.errorHandler = (NetworkConnectivityObserver) container.networkConnectivityObserverProvider.get();
            appUpdateFragment.navigator = (VpnConnectivityObserver) container.vpnConnectivityObserverProvider.get();
            appUpdateFragment.connectionStateManager = (o3.a_2) container.connectionStateManagerProvider.get();
            appUpdateFragment.vpnUiStateHolder = (VpnUiStateHolder) container.vpnUiStateHolderProvider.get();
        }
    }
}
