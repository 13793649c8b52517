/*
 * Gives the excluded apps fragment its Hilt component wiring. On attach it builds a
 * component-bound context wrapper, then fills the subclass's four dependency fields from the app
 * container a single time. The component manager is made lazily under a lock. Both getContext and
 * the layout inflater hand out the wrapper, and the cast in inject requires the concrete class to
 * be ExcludedAppsFragment.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.state3.LocationState;
import app.ui.map.BaseViewModel;

public abstract class ExcludedAppsFragmentBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first injectContext call, then kept; the Activity attach check compares
     * against it.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so the fields are set once, since both onAttach overloads call it and a
     * context attach may also run the Activity overload.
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
        // A first attach has no wrapper yet and passes; a later attach passes only if the wrapper
        // still leads to the same activity, otherwise checkState fails with the message below.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContext();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // building a manager.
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
        // A detached fragment with the fix enabled yields null instead of a wrapper; with the fix
        // disabled the wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.injectContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void injectContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Casting the component to this entry point and then to ScreenComponent relies on the
            // generated component implementing both.
            ExcludedAppsCallbacks excludedAppsCallbacks = (ExcludedAppsCallbacks)this.generatedComponent();
            ExcludedAppsFragment excludedAppsFragment = (ExcludedAppsFragment)this;
            AppContainer appContainer = ((ScreenComponent)excludedAppsCallbacks).component;
            excludedAppsFragment.networkConnectivityObserver = (NetworkConnectivityObserver)appContainer.uiSettingsProvider.get();
            excludedAppsFragment.vpnConnectivityObserver = (VpnConnectivityObserver)appContainer.logProvider.get();
            excludedAppsFragment.connectionStateManager = (LocationState)appContainer.dnsProvider.get();
            excludedAppsFragment.vpnUiStateHolder = (VpnUiStateHolder)appContainer.serverListProvider.get();
        }
    }
}
