/*
 * Acts as the activity-retained dependency component. It holds the application container, hands
 * out builders that create a ViewModelBindings for each activity, and supplies a single
 * ActivityRetainedLifecycle for its whole life.
 */
package com.dordarix.vpn.ui;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import entry.ViewModelEntryPoint;
import inject.ViewModelFactoryProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class ViewModelInjector implements ViewModelEntryPoint, ViewModelFactoryProvider, GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppContainer component;
    /**
     * Needed because this inside the anonymous activity builder would mean the builder, not this
     * component.
     */
    public final ViewModelInjector self = this;
    /**
     * Despite the name, it provides the ActivityRetainedLifecycle; DoubleCheck makes creation lazy
     * and single, so every get on this instance returns the same object.
     */
    public final Provider viewModelFactory;

    public ViewModelInjector(AppContainer appContainer) {
        this.component = appContainer;
        this.viewModelFactory = DoubleCheck.provider(new ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory());
    }

    /** Hilt's ActivityComponentManager builds each activity's component (ViewModelBindings) here. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(android.app.Activity activity) {
                // The activity is ignored, so build does not depend on which activity asked.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ViewModelBindings(component, self);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the same lifecycle object on every call, created on the first one.
        return (ActivityRetainedLifecycle) viewModelFactory.get();
    }
}
