/*
 * Wires a profile Compose fragment into Hilt. On attach it wraps the host context in a Hilt
 * context and fills four observer and state fields on ProfileFragment from the component's
 * providers. Both onAttach overloads call initContextIfNeeded before injectIfNeeded, and each of
 * those is guarded so a repeated attach does no extra work. getContext and onGetLayoutInflater
 * expose the wrapped context, so views and lookups see the injected component.
 */
package com.dordarix.vpn.ui.features.profile;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.state3.LocationState;

import app.ui.map.BaseViewModel;

public abstract class BaseProfileFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapped context
     * even while the platform context is null.
     */
    public boolean contextInjected;
    public boolean injected = false;
    public ContextWrapper injectedContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only to the activity behind the existing wrapped context; any
        // other activity fails the state check with the quoted message.
        dagger.hilt.internal.Preconditions.checkState(this.injectedContext == null || FragmentComponentManager.findActivity(this.injectedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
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
        // Before the first attach both contexts are null, so this returns null instead of wrapping
        // a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextIfNeeded();
        return this.injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // The clone carries the Hilt context wrapper, so views inflated through it resolve the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextIfNeeded() {
        // Runs once; later calls keep the first wrapper even if the platform context changes.
        if (this.injectedContext == null) {
            this.injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before the lookups, so a nested or repeated call returns at once and the
        // fields are assigned only one time.
        this.injected = true;
        // This cast succeeds only when the runtime class is ProfileFragment, and the generated
        // component must be a ScreenComponent that implements ProfileInjectable; each provider's
        // result is cast to the matching BaseComposeFragment field type.
        ProfileFragment profileFragment = (ProfileFragment) this;
        AppContainer appContainer = ((ScreenComponent) ((ProfileInjectable) generatedComponent())).component;
        ((BaseComposeFragment) profileFragment).networkConnectivityObserver = (NetworkConnectivityObserver) appContainer.uiSettingsProvider.get();
        ((BaseComposeFragment) profileFragment).vpnConnectivityObserver = (VpnConnectivityObserver) appContainer.logProvider.get();
        ((BaseComposeFragment) profileFragment).connectionStateManager = (LocationState) appContainer.dnsProvider.get();
        ((BaseComposeFragment) profileFragment).vpnUiStateHolder = (VpnUiStateHolder) appContainer.serverListProvider.get();
    }
}
