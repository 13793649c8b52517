package com.dordarix.vpn.ui;

import component.GeneratedComponent;
import factory.ViewModelFactoryModule;
import inject.ViewModelEntryPoint;
import inject.ViewModelFactoryProvider;
import viewmodel.ProviderFactories;
import viewmodel.ViewModelProviderSource;

/**
 * The factory is created once per injector, at construction.
 */
public final class ViewModelInjector implements ViewModelEntryPoint, ViewModelFactoryProvider, GeneratedComponent {
    public final AppContainer component;
    public final ViewModelInjector self = this;
    public final ViewModelProviderSource viewModelFactory;

    public ViewModelInjector(AppContainer appContainer) {
        this.component = appContainer;
        // Wraps a fresh ViewModelFactoryModule, so injectors never share a factory instance.
        this.viewModelFactory = ProviderFactories.wrap(new ViewModelFactoryModule());
    }
}
