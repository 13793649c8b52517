/*
 * Acts as the catch handler for the settings-change flow and only logs the error. Unlike the other
 * handlers, it leaves the screen state untouched.
 */
package com.dordarix.vpn.ui.features.settings

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SettingsChangesErrorHandler() : suspend (FlowCollector<String>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>, error: Throwable) {
        Timber.tag("SettingsViewModel").e(error.message.orEmpty())
    }
}
