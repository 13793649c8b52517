package com.dordarix.vpn.ui.features.customtab

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dordarix.vpn.ui.component.custom.LoadingIndicator

/**
 * The redirect handler, registered while this screen is composed, clears the opening flag and
 * passes the exchange token to onSignInAction; a payment-success redirect calls onReady on this
 * composition's scope, so it is dropped once the screen leaves composition.
 */
@Composable
fun BaseCustomTabScreen(
  url: String,
  isLoading: Boolean,
  onSignInAction: (String) -> Unit,
  closeAction: () -> Any?,
  onReady: () -> Any?,
  modifier: Modifier = Modifier
) {
  // Survives recreation so that returning from the custom tab is still recognised
  val isOpening = rememberSaveable { mutableStateOf(false) }
  val coroutineScope = rememberCoroutineScope()
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  val currentIsLoading = rememberUpdatedState(isLoading)

  // Leave the screen once the user comes back from the opened custom tab
  DisposableEffect(lifecycleOwner) {
    val observer = LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_RESUME && isOpening.value && !currentIsLoading.value) {
        closeAction()
      }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
  }

  DisposableEffect(Unit) {
    registerRedirectHandler(onSignInAction, coroutineScope, isOpening) { onReady() }
  }

  // Runs again only when url changes; an empty url, while links are still being fetched, opens
  // nothing.
  LaunchedEffect(url) {
    if (url.isNotEmpty()) {
      // Set before launching so that the ON_RESUME after the tab closes triggers the back
      // navigation.
      isOpening.value = true
      CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    }
  }

  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    if (isOpening.value || isLoading) {
      LoadingIndicator()
    }
  }
}
