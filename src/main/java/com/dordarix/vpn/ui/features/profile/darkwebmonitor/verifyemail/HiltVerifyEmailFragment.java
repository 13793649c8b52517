/*
 * Base fragment for the verify-email screen that wires Dagger Hilt into a Compose fragment. It
 * builds a per-fragment component lazily, wraps the host context so inflation and getContext
 * resolve through that component, and routes view-model creation through Hilt's factory. On attach
 * it fills four fields of BaseComposeFragment once. Either onAttach overload calls initContext
 * before inject, so the wrapped context exists before dependencies are read. The wrapper, the
 * component manager and the injected flag are state that every later call reads.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.state3.LocationState;
import app.ui.map.BaseViewModel;

import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;

public abstract class HiltVerifyEmailFragment<VM extends BaseViewModel>
        extends BaseComposeFragment<VM>
        implements GeneratedComponentManager {

    /**
     * Context wrapper bound to this fragment; initContext creates it at most once, and getContext
     * returns it from then on.
     */
    public ContextWrapper hiltContext;
    /**
     * Result of the get-context flag check in initContext; when true, getContext skips its early
     * null return even after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile, so a thread that passes the unlocked test in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of the component manager, so at most one is built per fragment.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injection starts, so a second attach through either overload does not inject
     * again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if a wrapper already exists and belongs to another activity; on the first attach
        // hiltContext is still null and the check passes. Since initContext never replaces an
        // existing wrapper, this check stops a re-attached fragment from keeping a stale activity.
        dagger.hilt.internal.Preconditions.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        initContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test avoids taking the lock on every call, and the
        // locked test stops two threads that both saw null from building two managers.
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
    public final Context getContext() {
        // Before attach, super returns null; unless the flag is set, null is returned instead of
        // building a wrapper around no context.
        if (super.getContext() == null && !contextReady) return null;
        initContext();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned onto a context wrapper, so views inflated for this fragment can
        // reach the fragment's component.
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
    }

    public final void initContext() {
        // Only the first call builds the wrapper; later calls, including those from getContext,
        // leave both it and contextReady unchanged.
        if (hiltContext == null) {
            Context superContext = super.getContext();
            hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection from the application container, done once
    public final void inject() {
        if (!injected) {
            injected = true;
            // Reading the component through generatedComponent also creates the component manager
            // if nothing has yet.
            VerifyEmailFragmentComponent component = (VerifyEmailFragmentComponent) generatedComponent();
            // The cast requires the runtime class to be VerifyEmailFragment or a subclass of it;
            // any other subclass of this base fails here with ClassCastException.
            BaseComposeFragment fragment = (VerifyEmailFragment) this;
            // Each field takes the result of one container provider's get, cast to the field's
            // type at injection time.
            AppContainer container = ((ScreenComponent) component).component;
            fragment.networkConnectivityObserver = (NetworkConnectivityObserver) container.uiSettingsProvider.get();
            fragment.vpnConnectivityObserver = (VpnConnectivityObserver) container.logProvider.get();
            fragment.connectionStateManager = (LocationState) container.dnsProvider.get();
            fragment.vpnUiStateHolder = (VpnUiStateHolder) container.serverListProvider.get();
        }
    }
}
