/*
 * Hilt base class for the security score fragment. Both onAttach overloads wrap the host context
 * and then inject the fragment's fields once. generatedComponent lazily builds a
 * FragmentComponentManager under a lock, and injectFragment casts its component to
 * SecurityScoreComponent and ScreenComponent to reach the AppContainer. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the default view model factory goes
 * through Hilt's fragment factory. Because of the cast in injectFragment, only a
 * SecurityScoreFragment may extend this class.
 */
package com.dordarix.vpn.ui.features.profile.securityscore;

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

public abstract class SecurityScoreFragmentBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    public boolean contextAttached;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the fields are filled, so a second onAttach does not inject again.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        android.content.ContextWrapper componentContextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to the activity now attaching; otherwise
        // checkState throws with the message below.
        if (componentContextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Checked again inside the lock so that two racing callers create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach. After detach it also returns null while the context fix is
        // enabled; with the fix disabled, the existing wrapper keeps being returned.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Clones the inflater with a Hilt wrapper context, so views inflated through it get a
        // context tied to this fragment.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeContext() {
        // Runs only once: later calls keep the first wrapper, which the activity check in
        // onAttach(Activity) relies on.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            SecurityScoreComponent securityScoreComponent = (SecurityScoreComponent) generatedComponent();
            SecurityScoreFragment securityScoreFragment = (SecurityScoreFragment) this;
            AppContainer appContainer = ((ScreenComponent) securityScoreComponent).component;
            // Each field is filled from one AppContainer provider's get(); the cast fails if a
            // provider yields another type.
            securityScoreFragment.networkConnectivityObserver = (NetworkConnectivityObserver) appContainer.uiSettingsProvider.get();
            securityScoreFragment.vpnConnectivityObserver = (VpnConnectivityObserver) appContainer.logProvider.get();
            securityScoreFragment.connectionStateManager = (LocationState) appContainer.dnsProvider.get();
            securityScoreFragment.vpnUiStateHolder = (VpnUiStateHolder) appContainer.serverListProvider.get();
        }
    }
}
