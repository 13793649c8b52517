/*
 * Marker interface that HiltLogsFragment casts its generated component to before reading
 * ScreenComponent.
 */
package com.dordarix.vpn.ui.features.settings.logs;

public interface LogsEntryPoint {
}
