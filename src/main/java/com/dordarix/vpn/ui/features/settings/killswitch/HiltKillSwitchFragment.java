/*
 * Gives the kill-switch fragment a Hilt component, a component-aware context and four injected
 * fields. Either onAttach overload first wraps the host context once, then runs injectMembers, and
 * the injected flag limits that to a single pass. getContext returns the wrapper, and the layout
 * inflater is cloned around one. generatedComponent creates its FragmentComponentManager lazily
 * under componentLock. ViewModels built by the default factory go through Hilt's fragment factory.
 */
package com.dordarix.vpn.ui.features.settings.killswitch;

import app.state3.LocationState;
import app.ui.map.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;



/**
 * Only KillSwitchFragment may extend this, since injectMembers casts this to that class and any
 * other subclass would throw ClassCastException.
 */
public abstract class HiltKillSwitchFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first null check sees a fully constructed manager once another
     * thread has published it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the fields are filled, so a second onAttach leaves the existing instances in
     * place.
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
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On the first attach componentContext is null and the check passes; afterwards the
        // activity behind the wrapper must be the one being attached, or IllegalStateException is
        // thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectMembers();
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created once, guarded by double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix flag; when true, getContext builds and returns the wrapper
     * even while the superclass context is null.
     */
    public boolean contextReady;
    public final void initializeContext() {
        // Only the first call wraps; later calls keep that wrapper, and the activity check in
        // onAttach(Activity) relies on this.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached with the flag false, null is returned instead of a wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectMembers() {
        if (!injected) {
            injected = true;
            // The component must implement both KillSwitchEntryPoint and ScreenComponent, or these
            // casts throw.
            KillSwitchEntryPoint entryPoint = (KillSwitchEntryPoint) generatedComponent();
            BaseComposeFragment fragment = (KillSwitchFragment) this;
            // Fields are filled from the providers of the application component.
            AppContainer appContainer = ((ScreenComponent) entryPoint).component;
            fragment.networkConnectivityObserver = (NetworkConnectivityObserver) appContainer.networkConnectivityObserverProvider.get();
            fragment.vpnConnectivityObserver = (VpnConnectivityObserver) appContainer.vpnConnectivityObserverProvider.get();
            fragment.connectionStateManager = (LocationState) appContainer.locationStateProvider.get();
            fragment.vpnUiStateHolder = (VpnUiStateHolder) appContainer.vpnUiStateHolderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a ContextWrapper around this fragment
        // instead of the plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
