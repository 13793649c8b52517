/*
 * Base fragment giving its subclass Hilt-style setup: a component context wrapper, a lazily
 * created FragmentComponentManager, and field injection that runs once. Each onAttach overload
 * builds the wrapper and then injects. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all rely on that wrapper or component. injectOnce casts the
 * generated component through SubscriptionComponentHolder and ScreenComponent to reach the
 * AppContainer, then fills four fields declared on BaseComposeFragment from its providers.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions;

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

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseSubscriptionFragment<VM extends
          BaseViewModel>
      extends BaseComposeFragment<VM>
      implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Null until ensureComponentContext first runs; after that the same wrapper is reused.
   */
  public ContextWrapper componentContext;
  /**
   * Set from the FragmentGetContextFix flag; when true, getContext still returns the wrapper after
   * the fragment's own context becomes null.
   */
  public boolean contextInjected;

  /**
   * Volatile so the double-checked lazy creation publishes a complete manager across threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Stops the second onAttach path from injecting again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);

    ensureComponentContext();
    injectOnce();
  }

  @Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);

    // The state check fails only when an earlier wrapper belongs to a different activity. With no
    // wrapper yet, it always passes.
    boolean z = true;
    ContextWrapper cw = componentContext;
    if (cw != null
        && FragmentComponentManager.findActivity(cw) != activity) {
      z = false;
    }
    dagger.hilt.internal.Preconditions.checkState(z,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock guarantees a single manager even under concurrent
    // first calls.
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
  public final android.content.Context getContext() {
    // Gives null while detached unless the flag is set; otherwise it returns the lazily built
    // wrapper.
    if (super.getContext() != null || contextInjected) {
      ensureComponentContext();
      return componentContext;
    }
    return null;
  }

  @Override
  public final ViewModelProvider.Factory
      getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getLayoutInflater(savedInstanceState);
    // Clones the inflater around a component context wrapper so that inflated views resolve that
    // context.
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    }
  }

  public final void injectOnce() {
    if (injected
        == false) {
      // Marked before injection, so a provider failure leaves the fields partly set and is not
      // retried.
      injected = true;
      // Field injection from the app-level container.
      SubscriptionComponentHolder holder = (SubscriptionComponentHolder) generatedComponent();
      // Throws ClassCastException unless the runtime class is SubscriptionFragment.
      BaseComposeFragment fragment = (SubscriptionFragment) this;
      AppContainer container = ((ScreenComponent) holder).component;
      fragment.networkConnectivityObserver = (NetworkConnectivityObserver) container.networkConnectivityObserverProvider.get();
      fragment.vpnConnectivityObserver = (VpnConnectivityObserver) container.vpnConnectivityObserverProvider.get();
      fragment.connectionStateManager = (LocationState) container.locationStateProvider.get();
      fragment.vpnUiStateHolder = (VpnUiStateHolder) container.vpnUiStateHolderProvider.get();
    }
  }
}
