/*
 * Hilt base for the app-update fragment. It wraps the host context, lazily creates one
 * FragmentComponentManager, and injects members once. Both onAttach overloads call initContext
 * before inject, so the wrapper exists before the component is built. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory is routed
 * through Hilt's fragment factory.
 */
package com.dordarix.vpn.ui.features.appupdate;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.map.BaseViewModel;

public abstract class HiltInjectedFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once by initContext and kept afterward; getContext returns it.
     */
    public ContextWrapper componentContext;
    /**
     * Set when the wrapper is built. When true, getContext still returns the wrapper after
     * super.getContext() becomes null.
     */
    public boolean hasBaseContext;
    /**
     * Volatile, so the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject, so repeated onAttach calls inject only once.
     */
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
        ContextWrapper context = this.componentContext;
        // If a wrapper already exists, this activity must be the one it wraps; otherwise
        // checkState fails.
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a fast unlocked read, then a re-check under the lock, so one
        // manager is created even when threads race.
        FragmentComponentManager manager = this.componentManager;
        if (manager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        FragmentComponentManager manager2 = this.componentManager;
        return manager2.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach both tests hold and null is returned; otherwise the wrapper is created on
        // demand.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned around a Hilt wrapper, so views inflated through it can reach
        // this fragment's component.
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        ContextWrapper context = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(context);
    }

    public final void initContext() {
        Context context;
        // Only the first call builds the wrapper and sets the flag; later calls leave both as they
        // are.
        if (this.componentContext == null) {
            context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The casts to AppUpdateListener, ScreenComponent and AppUpdateFragment each throw
            // ClassCastException if the component or this instance has a different type.
            AppUpdateListener injector = (AppUpdateListener) generatedComponent();
            AppUpdateFragment appUpdateFragment = (AppUpdateFragment) this;
            AppContainer container = ((ScreenComponent) injector).component;
            // Four fields are filled from providers on the AppContainer, and each result is cast
            // to the type of its field.
            appUpdateFragment.networkConnectivityObserver = (NetworkConnectivityObserver) container.uiSettingsProvider.get();
            appUpdateFragment.vpnConnectivityObserver = (VpnConnectivityObserver) container.logProvider.get();
            appUpdateFragment.connectionStateManager = (app.state3.LocationState) container.dnsProvider.get();
            appUpdateFragment.vpnUiStateHolder = (VpnUiStateHolder) container.serverListProvider.get();
        }
    }
}
