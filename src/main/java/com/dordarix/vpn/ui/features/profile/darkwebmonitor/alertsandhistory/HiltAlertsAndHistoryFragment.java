/*
 * Attaches dependency setup to a Compose-based fragment. On attach it builds a wrapped context,
 * creates the FragmentComponentManager on first demand and copies four objects from app container
 * providers into the base fragment's fields. getContext and the cloned layout inflater return that
 * wrapped context, and the view model factory is delegated to Hilt's default fragment factory.
 * Each onAttach overload calls super, then initContextWrapper, then inject; the injected flag
 * makes second and later inject calls do nothing.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.state3.LocationState;

import app.ui.map.BaseViewModel;

/**
 * inject casts this to AlertsAndHistoryFragment, so that must be the concrete subclass or
 * attaching throws.
 */
public abstract class HiltAlertsAndHistoryFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager
{
    /**
     * Holds the first wrapper made; initContextWrapper replaces it only while it is null.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Stores the FragmentGetContextFix result; true lets getContext return the wrapper while the
     * base context is null.
     */
    public boolean hasBaseContext;
    /**
     * Written under componentLock but first read without it, so volatile is what makes a newly
     * published manager visible across threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected;

    public HiltAlertsAndHistoryFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Rejects re-attaching to a different activity once a wrapper exists, since that wrapper
        // was made for the first host.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true it returns the kept wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to Hilt's default fragment factory as its delegate, so view
        // models for this fragment are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
        // Inflates with a clone whose context wraps this fragment, so inflated views receive a
        // context tied to it.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag from the same base context the wrapper was built on.
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the base fragment's fields once from the app container
    public final void inject() {
        if (!this.injected) {
            // The flag is set first, so an exception while reading providers leaves the fragment
            // uninjected with no retry on a later attach.
            this.injected = true;
            // Needs a component implementing both AlertsAndHistoryComponent and ScreenComponent;
            // otherwise a cast fails here.
            final AlertsAndHistoryComponent injector = (AlertsAndHistoryComponent) generatedComponent();
            final BaseComposeFragment alertsAndHistoryFragment = (AlertsAndHistoryFragment)this;
            final AppContainer appContainer = ((ScreenComponent)injector).component;
            // Each cast fixes the type expected from its provider; a provider returning anything
            // else throws ClassCastException.
            alertsAndHistoryFragment.networkConnectivityObserver = (NetworkConnectivityObserver)appContainer.uiSettingsProvider.get();
            alertsAndHistoryFragment.vpnConnectivityObserver = (VpnConnectivityObserver)appContainer.logProvider.get();
            alertsAndHistoryFragment.connectionStateManager = (LocationState)appContainer.dnsProvider.get();
            alertsAndHistoryFragment.vpnUiStateHolder = (VpnUiStateHolder)appContainer.serverListProvider.get();
        }
    }
}
