package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a0_2;

import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;

import q6.u0_2;

import app.state3.LocationState;
import app.ui.map.BaseViewModel;

/**
 * Base for SecurityFeatureDescriptionFragment. It holds the wrapped context, the lazily created
 * component manager and one-time injection. Only SecurityFeatureDescriptionFragment may extend it,
 * since injectFragment casts this to it.
 */
public abstract class FeatureDescriptionFragmentBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements U7.b_2 {
    public S7.k_2 contextWrapper;
    public boolean contextAttached;
    public volatile S7.f_2 componentManager;
    public final Object componentManagerLock = new Object();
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
        S7.k_2 componentContextWrapper = this.contextWrapper;
        // If the existing wrapper's activity differs from the one now attaching, sameActivity
        // becomes false, and that result is passed to the check with the message.
        if (componentContextWrapper != null && S7.f_2.c(componentContextWrapper) != activity) {
            sameActivity = false;
        }
        m8.a_2.r(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context is wrapped before injection. Each step is guarded, so a repeated attach
        // leaves both untouched.
        initializeContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final a0_2 getDefaultViewModelProviderFactory() {
        return u0_2.x(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // U7.b_2
    public final Object a() {
        // The volatile read skips the lock once the manager exists. The null test inside the lock
        // prevents two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new S7.f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the base context is null and contextAttached is false. Any other
        // call yields the wrapper.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Each inflater returned is a clone tied to a fresh S7.k_2 over that inflater and this
        // fragment.
        return layoutInflater.cloneInContext(new S7.k_2(layoutInflater, this));
    }

    public final void initializeContext() {
        // Created once. contextAttached is captured at the same moment and never re-read.
        if (this.contextWrapper == null) {
            this.contextWrapper = new S7.k_2(super.getContext(), this);
            this.contextAttached = a6.b_2.D(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Marking injected first means a lookup that throws is never retried by a later
            // attach.
            this.injected = true;
            FeatureDescriptionComponent featureDescriptionComponent = (FeatureDescriptionComponent) a();
            SecurityFeatureDescriptionFragment securityFeatureDescriptionFragment = (SecurityFeatureDescriptionFragment) this;
            // The assignments go by cast type, not by name. Each provider must return the cast
            // type, or injection throws ClassCastException.
            AppContainer appContainer = ((ScreenComponent) featureDescriptionComponent).component;
            securityFeatureDescriptionFragment.errorHandler = (NetworkConnectivityObserver) appContainer.uiSettingsProvider.get();
            securityFeatureDescriptionFragment.navigator = (VpnConnectivityObserver) appContainer.logProvider.get();
            securityFeatureDescriptionFragment.connectionStateManager = (LocationState) appContainer.dnsProvider.get();
            securityFeatureDescriptionFragment.vpnUiStateHolder = (VpnUiStateHolder) appContainer.serverListProvider.get();
        }
    }
}
