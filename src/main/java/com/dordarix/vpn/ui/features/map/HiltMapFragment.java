/*
 * Makes the map Compose fragment injectable through Hilt and gives it a context and layout
 * inflater bound to its component. Both onAttach overloads wrap the host context once and then
 * inject. Injection builds the component lazily through generatedComponent and fills four
 * BaseComposeFragment fields from the app container's providers. getContext, the inflater and the
 * view model factory all reuse that wrapper or component.
 */
package com.dordarix.vpn.ui.features.map;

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

public abstract class HiltMapFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManager {
    /**
     * Created on the first ensureContext call and returned by every later getContext. A repeat
     * onAttach(Activity) checks its Activity against it.
     */
    public ContextWrapper componentContext;
    /**
     * Declared volatile so a manager created under the lock by one thread is visible to the
     * unlocked check in another.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from FragmentGetContextFix. When true, getContext returns the old wrapper after the
     * superclass context has gone null.
     */
    public boolean contextReady;
    /**
     * Set before the providers are read, so a second onAttach or a failed first pass does not
     * inject again.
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
        // A second attach is allowed only to the same Activity the wrapper was made from. Any
        // other Activity fails the check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectMembers();
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built once under componentLock. Callers that find it set skip the lock
        // entirely.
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
        // Returns null while unattached if contextReady is false. Otherwise it makes sure the
        // wrapper exists and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits in front of the superclass factory and supplies view models that the
        // default factory would not build.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getLayoutInflater(savedInstanceState);
        // Views inflated here see a context that carries this fragment's component.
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
            // The generated component must be both a MapComponent and a ScreenComponent, and the
            // runtime instance must be a MapFragment, or a ClassCastException is thrown.
            MapComponent component = (MapComponent) this.generatedComponent();
            BaseComposeFragment fragment = (MapFragment) this;
            AppContainer container = ((ScreenComponent) component).component;
            fragment.networkConnectivityObserver = (NetworkConnectivityObserver) container.uiSettingsProvider.get();
            fragment.vpnConnectivityObserver = (VpnConnectivityObserver) container.logProvider.get();
            fragment.connectionStateManager = (LocationState) container.dnsProvider.get();
            fragment.vpnUiStateHolder = (VpnUiStateHolder) container.serverListProvider.get();
        }
    }
}
