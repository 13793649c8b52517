package com.dordarix.vpn.ui;

import component.GeneratedComponent;
import com.dordarix.vpn.ui.service.ServiceCallback;
import com.dordarix.vpn.ui.service.ServiceListener;

/**
 * No methods are declared, so neither service interface may declare abstract methods.
 */
public final class ServiceComponent implements ServiceListener, ServiceCallback, GeneratedComponent {
    public final AppContainer component;

    public ServiceComponent(AppContainer appContainer) {
        this.component = appContainer;
    }
}
