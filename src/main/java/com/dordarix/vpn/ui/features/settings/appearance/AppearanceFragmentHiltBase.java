/*
 * Gives AppearanceFragment a component-backed context, a lazily built Hilt fragment component and
 * one-time field injection. Each onAttach overload runs initContext before injectFields, so the
 * wrapper exists before dependencies are read. Contexts handed out by getContext and
 * onGetLayoutInflater are wrappers tied to this fragment, and view-model creation goes through
 * Hilt's fragment factory.
 */
package com.dordarix.vpn.ui.features.settings.appearance;

import android.content.ContextWrapper;

import app.state3.LocationState;
import app.ui.map.BaseViewModel;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AppearanceFragmentHiltBase<VM extends BaseViewModel>
        extends BaseComposeFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContext and then kept; getContext returns it instead of the base context.
     */
    public ContextWrapper componentContext;
    /**
     * While true, getContext keeps returning the wrapper even after super.getContext() becomes
     * null.
     */
    public boolean contextReady;

    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads call injectFields; this flag makes the four assignments happen at
     * most once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFields();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must target the activity the existing wrapper was built for, otherwise
        // checkState throws.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
        initContext();
        injectFields();
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists; later calls just read the volatile
        // field.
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
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the unwrapped base context, once, when the wrapper is first built.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        if (!injected) {
            // Set first, so later calls return at once even if a lookup below throws.
            injected = true;
            AppearanceFragmentEntryPoint component =
                    (AppearanceFragmentEntryPoint) generatedComponent();
            AppearanceFragment fragment = (AppearanceFragment) this;
            ScreenComponent sc = (ScreenComponent) component;
            AppContainer c = sc.component;
            // Each get() result is cast to the field type, so a provider bound to another type
            // throws ClassCastException here.
            fragment.networkConnectivityObserver = (NetworkConnectivityObserver) c.uiSettingsProvider.get();
            fragment.vpnConnectivityObserver = (VpnConnectivityObserver) c.logProvider.get();
            fragment.connectionStateManager = (LocationState) c.dnsProvider.get();
            fragment.vpnUiStateHolder = (VpnUiStateHolder) c.serverListProvider.get();
        }
    }
}
