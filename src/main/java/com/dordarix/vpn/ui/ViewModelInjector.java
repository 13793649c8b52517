package com.dordarix.vpn.ui;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import entry.ViewModelEntryPoint;
import inject.ViewModelFactoryProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The factory is created once per injector, at construction.
 */
public final class ViewModelInjector implements ViewModelEntryPoint, ViewModelFactoryProvider, GeneratedComponent {
    public final AppContainer component;
    public final ViewModelInjector self = this;
    public final Provider viewModelFactory;

    public ViewModelInjector(AppContainer appContainer) {
        this.component = appContainer;
        // Wraps a fresh ViewModelFactoryModule, so injectors never share a factory instance.
        this.viewModelFactory = DoubleCheck.provider(new ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory());
    }
}
