/*
 * Attaches the statistics fragment to its Hilt component. Each onAttach overload wraps the host
 * context in a component-bound wrapper and then injects, which copies four dependencies from the
 * app container into StatisticsFragment's fields a single time. The component manager is created
 * on first demand under a lock and then reused. Both getContext and the layout inflater expose the
 * wrapper rather than the raw host context.
 */
package com.dordarix.vpn.ui.features.statistics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.state3.LocationState;
import app.ui.map.BaseViewModel;

public abstract class StatisticsFragmentBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManager {
    /**
     * Set once by injectContext and never replaced afterwards; the reattach check in
     * onAttach(Activity) reads it.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is made; decides whether getContext returns null
     * once the fragment is detached.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps field injection to one pass however many attach callbacks run.
     */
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
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on a first attach; afterwards the wrapper's activity must be the very object
        // passed in, otherwise checkState fails with the message below.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContext();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        // Fast unlocked check first; the repeat inside the lock ensures only one manager is ever
        // stored.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.injectContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with Hilt's fragment factory for view models
        // created through this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void injectContext() {
        if (this.componentContext == null) {
            // Both values are computed together and only while no wrapper exists, so later calls
            // change nothing.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement this entry point and ScreenComponent, or the
            // casts fail.
            StatisticsListener statisticsListener = (StatisticsListener)this.generatedComponent();
            // This cast fails unless the object is a StatisticsFragment.
            StatisticsFragment statisticsFragment = (StatisticsFragment)this;
            AppContainer appContainer = ((ScreenComponent)statisticsListener).component;
            statisticsFragment.networkConnectivityObserver = (NetworkConnectivityObserver)appContainer.uiSettingsProvider.get();
            statisticsFragment.vpnConnectivityObserver = (VpnConnectivityObserver)appContainer.logProvider.get();
            statisticsFragment.connectionStateManager = (LocationState)appContainer.dnsProvider.get();
            statisticsFragment.vpnUiStateHolder = (VpnUiStateHolder)appContainer.serverListProvider.get();
        }
    }
}
