@file:JvmName("AlertsHistoryJvm")
@file:OptIn(ExperimentalMaterial3Api::class)

package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/*
 * The material3 composables the alerts screen's Java lambdas (EmailDetailsTabRowContent,
 * AlertsHistoryPanels, EmailDetailsTabContent) call: their JVM names are mangled, so Java reaches
 * them through here. The slot bodies are the screen's compiled lambdas (ComposableLambda).
 */

/** Tab(selected, onClick, text = { text() }). */
@Composable
fun tab(selected: Boolean, onClick: () -> Unit, text: Function2<Composer, Int, Any?>) {
    Tab(selected = selected, onClick = onClick, text = { text.invoke(currentComposer, 0) })
}

/** TopAppBar(title, navigationIcon, actions). */
@Composable
fun topAppBar(title: Function2<Composer, Int, Any?>, navigationIcon: Function2<Composer, Int, Any?>, actions: Function3<RowScope, Composer, Int, Any?>) {
    TopAppBar(
        title = { title.invoke(currentComposer, 0) },
        navigationIcon = { navigationIcon.invoke(currentComposer, 0) },
        actions = { actions.invoke(this, currentComposer, 0) },
    )
}

/** IconButton(onClick) { content() }. */
@Composable
fun iconButton(onClick: () -> Unit, content: Function2<Composer, Int, Any?>) {
    IconButton(onClick = onClick) { content.invoke(currentComposer, 0) }
}

/** TextButton(onClick) { content() }. */
@Composable
fun textButton(onClick: () -> Unit, content: Function3<RowScope, Composer, Int, Any?>) {
    TextButton(onClick = onClick) { content.invoke(this, currentComposer, 0) }
}

/** ColorScheme.error as a packed color (its getter is mangled). */
fun error(colorScheme: ColorScheme): Long = colorScheme.error.value.toLong()

/** Sends one fixed screen event to onEvent (the dialog's and top bar's buttons). */
class AlertsEventSender(
    private val onEvent: Function1<AlertsAndHistoryInjector, Any?>,
    private val event: AlertsAndHistoryInjector,
) : () -> Unit {
    override fun invoke() {
        onEvent.invoke(event)
    }
}
