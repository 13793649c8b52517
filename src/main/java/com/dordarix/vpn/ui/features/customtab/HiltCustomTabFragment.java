/*
 * Makes the custom-tab Compose fragment injectable through Hilt and gives it a context and layout
 * inflater tied to its component. On attach, ensureContext wraps the host context once.
 * injectMembers then builds the component lazily through generatedComponent and copies four
 * dependencies from the app container into BaseComposeFragment fields. getContext,
 * onGetLayoutInflater and the view model factory all go through that same wrapper or component, so
 * work done after attach sees the injected graph.
 */
package com.dordarix.vpn.ui.features.customtab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.state3.LocationState;
import dagger.hilt.internal.Preconditions;
import app.ui.map.BaseViewModel;

import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltCustomTabFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManager {
    /**
     * Built once by ensureContext and returned by getContext from then on. A repeat
     * onAttach(Activity) compares its Activity against this wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Declared volatile so the unlocked null check in generatedComponent sees a manager that
     * another thread has published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Copied from FragmentGetContextFix. When it is true, getContext keeps returning the wrapper
     * even after the superclass context becomes null.
     */
    public boolean contextReady;
    /**
     * Set before any provider is read, so if injection fails partway the flag stays true and
     * injection is not tried again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Any earlier attach must have been to this same Activity. Attaching an existing instance
        // to a different Activity fails this check with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectMembers();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first caller creates the manager under componentLock, and
        // later callers skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with contextReady false, this returns null as a plain fragment would.
        // Otherwise it creates the wrapper if missing and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply annotated view models. The default
        // factory still serves all other view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper bound to its component instead of
        // the raw host context.
        LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return cloned;
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            Context parent = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(parent, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies once.
    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            // The component must implement both CustomTabComponent and ScreenComponent, and the
            // runtime instance must be a BaseCustomTabFragment; otherwise these casts throw
            // ClassCastException.
            CustomTabComponent component = (CustomTabComponent) this.generatedComponent();
            BaseComposeFragment fragment = (BaseCustomTabFragment) this;
            AppContainer container = ((ScreenComponent) component).component;
            fragment.networkConnectivityObserver = (NetworkConnectivityObserver) container.uiSettingsProvider.get();
            fragment.vpnConnectivityObserver = (VpnConnectivityObserver) container.logProvider.get();
            fragment.connectionStateManager = (LocationState) container.dnsProvider.get();
            fragment.vpnUiStateHolder = (VpnUiStateHolder) container.serverListProvider.get();
        }
    }
}
