/*
 * Sets up Hilt injection for the split tunneling fragment. On attach, it builds a component-aware
 * context wrapper once and then fills four fields of the SplitTunnelingFragment subclass once; the
 * wrapper check and the injected flag turn later calls into no-ops. The fragment component manager
 * is created lazily under a lock and then cached. getContext, the layout inflater and the default
 * ViewModel factory are all routed through Hilt, so code under the fragment sees the component
 * context.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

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
import app.state3.LocationState;
import app.ui.map.BaseViewModel;

public abstract class SplitTunnelingFragmentBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so the unlocked first null check in generatedComponent sees a manager fully
   * published by another thread. It is written only inside the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Built once by ensureComponentContext and returned by getContext. Nothing here resets it to
   * null, so a later attach keeps the first wrapper.
   */
  public ContextWrapper componentContext;

  // Result of ColorResolver.shouldUseContextFallback() for the context at the time componentContext was set.
  public boolean useContextFallback;

  /**
   * Set before injection begins, so a second onAttach skips the body of injectMembers.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // super.onAttach runs first because ensureComponentContext reads super.getContext() to build
    // the wrapper.
    super.onAttach(context);
    ensureComponentContext();
    injectMembers();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reuse across activities: the check passes on first attach (no wrapper yet) or when
    // the wrapper still resolves to this activity, and throws otherwise.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectMembers();
  }

  // Lazily creates component manager that returns fragment component.
  // Value cached in componentManager.
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check avoids taking the lock once a manager exists, and
    // the inner check stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }


  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the fallback flag is false. With the
    // flag true, it still returns the cached wrapper.
    if (super.getContext() == null && !useContextFallback) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory in Hilt's fragment factory, so ViewModels from the
    // default provider go through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = getLayoutInflater(savedInstanceState);
    // The inflater is cloned around a ContextWrapper, so views it inflates see this
    // fragment's component context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  // Ensures that the componentContext field is set.
  public final void ensureComponentContext() {
    // Only the first call builds the wrapper and records the flag, and both come from
    // super.getContext() at that moment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      useContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectMembers() {
    if (!injected) {
      injected = true;
      // The generated component must implement SplitTunnelingEntryPoint and ScreenComponent, and
      // this instance must be a SplitTunnelingFragment; otherwise a cast throws
      // ClassCastException.
      SplitTunnelingEntryPoint fragmentComponent = (SplitTunnelingEntryPoint) this.generatedComponent();
      SplitTunnelingFragment fragment = (SplitTunnelingFragment) this;
      ScreenComponent sc = (ScreenComponent) fragmentComponent;
      AppContainer ac = sc.component;
      // Each field takes the object returned by the provider on its own line, cast to the field's
      // type, so a provider returning another type fails here.
      fragment.networkConnectivityObserver = (NetworkConnectivityObserver) ac.uiSettingsProvider.get();
      fragment.vpnConnectivityObserver = (VpnConnectivityObserver) ac.logProvider.get();
      fragment.connectionStateManager = (LocationState) ac.dnsProvider.get();
      fragment.vpnUiStateHolder = (VpnUiStateHolder) ac.serverListProvider.get();
    }
  }

}
