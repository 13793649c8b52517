package com.dordarix.vpn.ui.features.settings.logs;

import app.inject.ComponentContextWrapper;
import app.inject.ComponentManager;
import app.concurrent.ColorResolver;
import app.state3.LocationState;
import checks.AppUtils;
import app.ui.map.BaseViewModel;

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

import viewmodel.ViewModelSupport;

import components.GeneratedComponentManagerHolder;

/**
 * The base for the logs screen. Its component, context wrapping and injection steps match those of
 * the kill switch base.
 */
public abstract class HiltLogsFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked null check see the manager that was assigned under componentLock.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * This prevents a second injection when both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        // The super call has to come first, so that initializeContext wraps a non-null base
        // context.
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentContext;
        // Attaching again with a different activity than the one already wrapped fails this check.
        AppUtils.checkState(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectMembers();
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created once, guarded by double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    public ComponentContextWrapper componentContext;
    public boolean contextReady;
    /**
     * The wrapper and contextReady are set only on the first call; later calls leave both
     * unchanged.
     */
    public final void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = ColorResolver.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context this returns null unless isHiltContext accepted one earlier.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public final a0_2 getDefaultViewModelProviderFactory() {
        return ViewModelSupport.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Inflated views get a ComponentContextWrapper that is tied to this fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void injectMembers() {
        if (!injected) {
            injected = true;
            // This requires the component to implement LogsEntryPoint and ScreenComponent, and the
            // concrete class to be LogsFragment.
            LogsEntryPoint entryPoint = (LogsEntryPoint) generatedComponent();
            BaseComposeFragment fragment = (LogsFragment) this;
            // Fields are filled from the providers of the application component.
            AppContainer appContainer = ((ScreenComponent) entryPoint).appContainer;
            fragment.networkConnectivityObserver = (NetworkConnectivityObserver) appContainer.networkConnectivityObserverProvider.get();
            fragment.vpnConnectivityObserver = (VpnConnectivityObserver) appContainer.vpnConnectivityObserverProvider.get();
            fragment.locationState = (LocationState) appContainer.locationStateProvider.get();
            fragment.vpnUiStateHolder = (VpnUiStateHolder) appContainer.vpnUiStateHolderProvider.get();
        }
    }
}
