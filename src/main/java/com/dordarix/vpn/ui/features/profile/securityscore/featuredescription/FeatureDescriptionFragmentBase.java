/*
 * Hilt base class for SecurityFeatureDescriptionFragment. Each onAttach overload wraps the host
 * context and then injects the fragment's fields once. generatedComponent lazily builds a
 * FragmentComponentManager under a lock. injectFragment casts its component to
 * FeatureDescriptionComponent and ScreenComponent to reach the AppContainer, then fills four
 * fields from its providers. getContext and onGetLayoutInflater hand out the wrapped context, and
 * the default view model factory goes through Hilt's fragment factory. Because of the cast in
 * injectFragment, only a SecurityFeatureDescriptionFragment may extend this class.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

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

public abstract class FeatureDescriptionFragmentBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    public boolean contextAttached;
    /**
     * Volatile so that the double-checked creation publishes a fully built manager to every
     * thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before injection starts, so repeated onAttach calls inject only once.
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
        // If a wrapper already exists, its activity must be the one now attaching, or checkState
        // throws an IllegalStateException.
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
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check under the lock keeps racing callers from building two
                // managers.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach. After detach it also returns null unless the context fix is
        // disabled, in which case the old wrapper is still returned.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Views inflated by the clone get a Hilt-wrapped context tied to this fragment.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeContext() {
        // Only the first call creates the wrapper and reads the flag; later calls keep both.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            FeatureDescriptionComponent featureDescriptionComponent = (FeatureDescriptionComponent) generatedComponent();
            SecurityFeatureDescriptionFragment securityFeatureDescriptionFragment = (SecurityFeatureDescriptionFragment) this;
            AppContainer appContainer = ((ScreenComponent) featureDescriptionComponent).component;
            // Fields come from the get() of AppContainer providers; a provider returning another
            // type fails the cast.
            securityFeatureDescriptionFragment.networkConnectivityObserver = (NetworkConnectivityObserver) appContainer.uiSettingsProvider.get();
            securityFeatureDescriptionFragment.vpnConnectivityObserver = (VpnConnectivityObserver) appContainer.logProvider.get();
            securityFeatureDescriptionFragment.connectionStateManager = (LocationState) appContainer.dnsProvider.get();
            securityFeatureDescriptionFragment.vpnUiStateHolder = (VpnUiStateHolder) appContainer.serverListProvider.get();
        }
    }
}
