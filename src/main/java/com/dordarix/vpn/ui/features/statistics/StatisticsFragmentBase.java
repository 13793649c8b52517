package com.dordarix.vpn.ui.features.statistics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a0_2;

import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;

import q6.u0_2;

import app.state3.LocationState;
import app.ui.map.BaseViewModel;

/**
 * Same attach and injection logic as the excluded apps base, filling the statistics fragment
 * instead.
 */
public abstract class StatisticsFragmentBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements U7.b_2 {
    public S7.k_2 componentContext;
    public boolean disableGetContextFix;
    public volatile S7.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectContext();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        S7.k_2 contextWrapper = this.componentContext;
        // The first attach has no wrapper and passes. A later attach must come from the activity
        // the wrapper was made for.
        boolean sameActivity = contextWrapper == null || S7.f_2.c(contextWrapper) == activity;
        m8.a_2.r(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContext();
        this.inject();
    }

    /**
     * The lock with a second null check keeps concurrent first callers from creating two component
     * managers.
     */
    @Override
    public final Object a() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new S7.f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final Context getContext() {
        // Null only while the super context is missing and the flag is false. In every other case
        // the wrapped context is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.injectContext();
        return this.componentContext;
    }

    @Override
    public final a0_2 getDefaultViewModelProviderFactory() {
        return u0_2.x(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new S7.k_2(layoutInflater, this));
    }

    /**
     * Runs its body once, so the wrapper and flag from the first attach are kept.
     */
    public final void injectContext() {
        if (this.componentContext == null) {
            this.componentContext = new S7.k_2(super.getContext(), this);
            this.disableGetContextFix = a6.b_2.D(super.getContext());
        }
    }

    /**
     * The flag is raised first, so a second onAttach skips injection. A component that is not a
     * ScreenComponent, or a fragment that is not a StatisticsFragment, makes the casts throw.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            StatisticsListener statisticsListener = (StatisticsListener)this.a();
            StatisticsFragment statisticsFragment = (StatisticsFragment)this;
            AppContainer appContainer = ((ScreenComponent)statisticsListener).component;
            statisticsFragment.errorHandler = (NetworkConnectivityObserver)appContainer.uiSettingsProvider.get();
            statisticsFragment.navigator = (VpnConnectivityObserver)appContainer.logProvider.get();
            statisticsFragment.connectionStateManager = (LocationState)appContainer.dnsProvider.get();
            statisticsFragment.vpnUiStateHolder = (VpnUiStateHolder)appContainer.serverListProvider.get();
        }
    }
}
