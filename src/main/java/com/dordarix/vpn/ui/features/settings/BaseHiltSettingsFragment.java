/*
 * Gives the settings fragment a Hilt component context and fills its injected fields on first
 * attach. Either onAttach overload calls initComponentContext, which wraps the host context once,
 * and then injectFragment, which builds the component through generatedComponent and copies four
 * objects from AppContainer into BaseComposeFragment fields. getContext and onGetLayoutInflater
 * hand out the wrapped context, and getDefaultViewModelProviderFactory lets view models come from
 * the component. The wrapper, manager and injected flag live as long as the fragment, so a
 * reattach reuses them.
 */
package com.dordarix.vpn.ui.features.settings;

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

import app.ui.map.BaseViewModel;
import app.state3.LocationState;

import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ScreenComponent;
import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;

public abstract class BaseHiltSettingsFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManager<Object> {
   /**
    * Created lazily in generatedComponent; volatile so a thread skipping the lock still sees a
    * fully published manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Guards injectFragment so the four fields are set once, though both onAttach overloads may run
    * for a single attach.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // The wrapper outlives detach, so a later attach must come from the same activity; a
      // different one makes checkState throw IllegalStateException.
      ContextWrapper contextWrapper = this.componentContext;
      Preconditions.checkState(
         contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: rechecking null inside the lock keeps two racing threads from
      // creating two managers.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public ContextWrapper componentContext;
   public boolean usesCustomContext;

   @Override
   public final Context getContext() {
      // Without a host, null comes back only when the flag stored at init is false; with it true,
      // the earlier wrapper keeps being returned.
      if (super.getContext() == null && !this.usesCustomContext) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
      // The cloned inflater carries the component-aware wrapper, so inflated views resolve this
      // fragment's context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public final void initComponentContext() {
      if (this.componentContext == null) {
         // Made once; later calls keep the first wrapper and the flag read alongside it.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         SettingsComponent component = (SettingsComponent)this.generatedComponent();
         // Requires the runtime instance to be SettingsFragment, or this cast throws
         // ClassCastException.
         BaseComposeFragment fragment = (SettingsFragment)this;
         AppContainer appContainer = ((ScreenComponent)component).component;
         fragment.networkConnectivityObserver = (NetworkConnectivityObserver)appContainer.networkConnectivityObserverProvider.get();
         fragment.vpnConnectivityObserver = (VpnConnectivityObserver)appContainer.vpnConnectivityObserverProvider.get();
         fragment.connectionStateManager = (LocationState)appContainer.locationStateProvider.get();
         fragment.vpnUiStateHolder = (VpnUiStateHolder)appContainer.vpnUiStateHolderProvider.get();
      }
   }
}
