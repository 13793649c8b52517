/*
 * Acts as the service-level component and holds only the application container; it implements the
 * service interfaces but defines no methods of its own.
 */
package com.dordarix.vpn.ui;

import dagger.hilt.internal.GeneratedComponent;
import com.dordarix.vpn.ui.service.ServiceCallback;
import com.dordarix.vpn.ui.service.ServiceListener;

public final class ServiceComponent implements ServiceListener, ServiceCallback, GeneratedComponent, dagger.hilt.android.components.ServiceComponent {
    public final AppContainer component;

    public ServiceComponent(AppContainer appContainer) {
        this.component = appContainer;
    }
}
