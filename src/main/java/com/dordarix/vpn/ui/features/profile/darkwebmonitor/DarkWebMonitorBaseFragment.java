/*
 * Wraps a fragment's host context and layout inflater through the Hilt fragment component manager,
 * and fills the dark web monitor fragment's dependencies on attach. Each onAttach variant first
 * creates the context wrapper and then injects, and the injected flag keeps later attaches from
 * injecting again. The component manager is built lazily on first request, guarded by a lock.
 * getContext, inject and onGetLayoutInflater all depend on the wrapper or the component that this
 * path sets up.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.state3.LocationState;
import app.ui.map.BaseViewModel;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DarkWebMonitorBaseFragment<VM extends BaseViewModel> extends com.dordarix.vpn.ui.base.BaseComposeFragment<VM> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read from the Hilt flag only when the wrapper is first built, so it stays false until
     * ensureComponentManager runs.
     */
    public boolean disableContextFix;
    public boolean injected = false;
    /**
     * Built once and never cleared here, so a later attach reuses the same wrapper;
     * onAttach(Activity) checks that the activity still matches.
     */
    public ContextWrapper contextWrapper;

    // Returns null while detached unless the get-context fix is disabled
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        // While attached, callers get the Hilt wrapper rather than the raw host context.
        ensureComponentManager();
        return contextWrapper;
    }

    public final void ensureComponentManager() {
        // Only the first call wraps, using whatever base context the fragment has at that moment.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is made before injecting, so getContext already returns the wrapper by the
        // time the fields are set.
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet, or when the wrapper still leads to the same activity;
        // reattaching to a different activity fails the state check.
        boolean valid = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(valid,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = getLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get an inflater whose context is wrapped again over the
        // base inflater, so they resolve through the fragment component.
        return base.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Fills the fragment's dependencies from the generated component, once
    public final void inject() {
        if (!injected) {
            injected = true;
            // The cast means inject works only when the subclass is DarkWebMonitorFragment; any
            // other subclass throws ClassCastException on attach.
            DarkWebMonitorFragment darkWebMonitorFragment = (DarkWebMonitorFragment)this;
            DarkWebMonitorEntryPoint entryPoint = (DarkWebMonitorEntryPoint)generatedComponent();

            AppContainer appContainer = ((ScreenComponent)entryPoint).component;
            // Each provider result is cast to the field's type, so a provider that returns a
            // different type fails here at attach time.
            darkWebMonitorFragment.networkConnectivityObserver = (NetworkConnectivityObserver) appContainer.uiSettingsProvider.get();
            darkWebMonitorFragment.vpnConnectivityObserver = (VpnConnectivityObserver) appContainer.logProvider.get();
            darkWebMonitorFragment.connectionStateManager = (LocationState) appContainer.dnsProvider.get();
            darkWebMonitorFragment.vpnUiStateHolder = (VpnUiStateHolder) appContainer.serverListProvider.get();
        }
    }
}
