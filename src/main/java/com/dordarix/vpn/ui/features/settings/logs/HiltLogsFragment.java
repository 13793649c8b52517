/*
 * Wires the logs fragment into Hilt. It lazily creates a FragmentComponentManager, wraps the host
 * context in a component-aware ContextWrapper on first attach, and fills four BaseComposeFragment
 * fields from the AppContainer providers. Both onAttach overloads run the same wrap-then-inject
 * steps, and the injected flag turns every run after the first into a no-op. getContext, the
 * layout inflater and the default ViewModel factory all route through Hilt's wrappers.
 */
package com.dordarix.vpn.ui.features.settings.logs;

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
 * Must be subclassed only by LogsFragment, because injectMembers casts this to it.
 */
public abstract class HiltLogsFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, and paired with componentLock for the double-checked creation in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before any field is written, so repeated attaches do not replace the
     * injected instances.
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
        // A retained fragment reattached to a different activity fails here with
        // IllegalStateException, while the null wrapper on the first attach passes.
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
     * True when FragmentGetContextFix is disabled for the host; getContext then builds the wrapper
     * without checking the superclass context.
     */
    public boolean contextReady;
    public final void initializeContext() {
        // Wraps only once, and the wrapper is then kept; onAttach(Activity) checks that it still
        // matches the activity being attached.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: a detached fragment with contextReady false gets null, and an attached one gets
        // the cached wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory takes the superclass factory as an argument.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Inflated views get a ContextWrapper that is tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectMembers() {
        if (!injected) {
            injected = true;
            // Casting the component to LogsEntryPoint and then to ScreenComponent requires it to
            // implement both.
            LogsEntryPoint entryPoint = (LogsEntryPoint) generatedComponent();
            BaseComposeFragment fragment = (LogsFragment) this;
            // Fields are filled from the providers of the application component.
            AppContainer appContainer = ((ScreenComponent) entryPoint).component;
            // Each field takes whatever its provider returns at this moment.
            fragment.networkConnectivityObserver = (NetworkConnectivityObserver) appContainer.networkConnectivityObserverProvider.get();
            fragment.vpnConnectivityObserver = (VpnConnectivityObserver) appContainer.vpnConnectivityObserverProvider.get();
            fragment.connectionStateManager = (LocationState) appContainer.locationStateProvider.get();
            fragment.vpnUiStateHolder = (VpnUiStateHolder) appContainer.vpnUiStateHolderProvider.get();
        }
    }
}
