/*
 * Wires the contact-us fragment into Hilt. Both onAttach overloads run initContext and then
 * inject, so the context wrapper exists before injection reads the component. The wrapper lets the
 * view model factory and inflated views resolve through the fragment component, and getContext
 * hands it out in place of the raw context. generatedComponent lazily builds one
 * FragmentComponentManager that later calls reuse. The fields contextWrapper, injected and
 * injectionDone are shared state that keep repeated attaches from redoing this work.
 */
package com.dordarix.vpn.ui.features.profile.contactus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.state3.LocationState;
import app.ui.map.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;

public abstract class ContactUsBaseFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM>
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager created
     * on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock that only guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set by initContext from FragmentGetContextFix; when true, getContext returns the cached
     * wrapper even if the base context has become null.
     */
    public boolean injected;
    public ContextWrapper contextWrapper;
    /**
     * Makes inject run its body only on the first attach; later attaches leave the injected fields
     * as they are.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Only a first attach (null wrapper) or a repeat attach to the same activity passes,
        // because the cached wrapper stays bound to the first activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: if two threads both see null, only the first one inside the lock
        // creates the manager, and the second then finds it set.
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
        // Returns null only when the base context is null and the fix flag is false; otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is consulted first, and the superclass factory serves view
        // models it does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        // Inflating with a wrapper-based clone lets views created from this inflater reach the
        // fragment component.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContext() {
        // The wrapper is built once, so later calls keep the first one; that is why
        // onAttach(Activity) checks the activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies from the component, once.
    public final void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            ContactUsEntryPoint entryPoint =
                    (ContactUsEntryPoint) this.generatedComponent();
            // Requires this instance to be a ContactUsFragment; any other subclass throws
            // ClassCastException here.
            BaseComposeFragment fragment = (ContactUsFragment) this;
            AppContainer component = ((ScreenComponent) entryPoint).component;
            // Each field is filled from the provider named on its line, and each result is cast to
            // that field's type.
            fragment.networkConnectivityObserver = (NetworkConnectivityObserver) component.uiSettingsProvider.get();
            fragment.vpnConnectivityObserver = (VpnConnectivityObserver) component.logProvider.get();
            fragment.connectionStateManager = (LocationState) component.dnsProvider.get();
            fragment.vpnUiStateHolder = (VpnUiStateHolder) component.serverListProvider.get();
        }
    }
}
