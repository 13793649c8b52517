package com.dordarix.vpn.ui.features.customtab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a0_2;

import app.concurrent.ColorResolver;
import app.inject.ComponentContextWrapper;
import app.inject.ComponentManager;
import app.state3.LocationState;
import app.ui.helpers.AppUtils;
import app.ui.map.BaseViewModel;

import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;

import factory.ViewModelFactories;

import component.GeneratedComponentManagerHolder;

/**
 * Lazily builds and caches the injection component, wraps the fragment context, and injects
 * dependencies once on the first attach. Only subclasses of BaseCustomTabFragment can be used,
 * because injectMembers casts this to that type.
 */
public abstract class HiltCustomTabFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManagerHolder {
    public ComponentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextReady;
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
        ComponentContextWrapper wrapper = this.componentContext;
        // A second attach is allowed only to the same activity the wrapper already unwraps to. A
        // different activity fails the check, which happens when the fragment is retained across
        // activities.
        AppUtils.checkState(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectMembers();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the built manager visible to other
        // threads, and the lock ensures only one instance is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before any context exists. Once contextReady is true, the wrapper is
        // returned even if super.getContext() later becomes null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }

    @Override
    public final a0_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getLayoutInflater(savedInstanceState);
        // Clones the inflater with the component wrapper as its context, so views inflated here
        // see the injection context instead of the bare one.
        LayoutInflater cloned = inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
        return cloned;
    }

    public final void ensureContext() {
        // The wrapper is built once, on the first call that finds it null. contextReady is set
        // from the context at that same moment and is not updated afterwards.
        if (this.componentContext == null) {
            Context parent = super.getContext();
            this.componentContext = new ComponentContextWrapper(parent, this);
            this.contextReady = ColorResolver.isAttached(super.getContext());
        }
    }

    // Injects the fragment's dependencies once.
    public final void injectMembers() {
        if (!this.injected) {
            // The flag is set before any provider is read, so a later attach never injects again,
            // even if this call throws.
            this.injected = true;
            CustomTabComponent component = (CustomTabComponent) this.generatedComponent();
            BaseComposeFragment fragment = (BaseCustomTabFragment) this;
            AppContainer container = ((ScreenComponent) component).component;
            // Each field takes a value from a different container provider, and each value is cast
            // to that field's type. A provider returning another type throws ClassCastException
            // here.
            fragment.errorHandler = (NetworkConnectivityObserver) container.uiSettingsProvider.get();
            fragment.navigator = (VpnConnectivityObserver) container.logProvider.get();
            fragment.connectionStateManager = (LocationState) container.dnsProvider.get();
            fragment.vpnUiStateHolder = (VpnUiStateHolder) container.serverListProvider.get();
        }
    }
}
