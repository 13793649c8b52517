/*
 * Opens a URL in a browser view by building an ACTION_VIEW intent that carries Custom Tabs extras,
 * an Accept-Language header taken from the device's first locale, and activity options on newer
 * platforms. It sets the caller's waiting flag first; CustomTabRedirectHandler clears that flag
 * when a redirect arrives. If the launch throws, it retries once with a plain view intent in a new
 * task and only logs a second failure.
 */
package com.dordarix.vpn.ui.features.customtab

import activity.compat.ActivityOptionsCompat as ActivityOptionsApi36
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.core.net.toUri
import timber.log.Timber as Logger
import platform.ActivityOptionsHelper

fun launchCustomTab(
    context: Context,
    url: String,
    isWaitingForResult: MutableState<Boolean>,
) {
    // This is set before any launch attempt, so it is already true even if both launches fail.
    isWaitingForResult.value = true
    val uri = url.toUri()
    val intent = Intent(Intent.ACTION_VIEW)

    // The session key, even with a null binder, is what marks the intent as a Custom Tabs request
    // to browsers that support it.
    if (!intent.hasExtra(androidx.browser.customtabs.CustomTabsIntent.EXTRA_SESSION)) {
        intent.putExtras(
            Bundle().apply { putBinder(androidx.browser.customtabs.CustomTabsIntent.EXTRA_SESSION, null) }
        )
    }

    intent.putExtra(androidx.browser.customtabs.CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)

    intent.putExtras(Bundle())

    intent.putExtra(
        androidx.browser.customtabs.CustomTabsIntent.EXTRA_SHARE_STATE,
        androidx.browser.customtabs.CustomTabsIntent.SHARE_STATE_DEFAULT,
    )

    val platformVersion = Build.VERSION.SDK_INT
    val localeList =
        android.os.LocaleList
            .getAdjustedDefault()
    // Only the first adjusted locale is used. An empty list or an empty tag adds no header; for
    // example, en-US gives Accept-Language: en-US.
    localeList.takeIf { it.size() > 0 }?.get(0)?.toLanguageTag()?.let { languageTag ->
        if (TextUtils.isEmpty(languageTag)) return@let
        val headerKey = "com.android.browser.headers"
        val headers =
            if (intent.hasExtra(headerKey)) {
                intent.getBundleExtra(headerKey)
            } else {
                Bundle()
            }
        // An existing Accept-Language value is kept, and the bundle is put back so that a newly
        // created one reaches the intent.
        if (headers?.containsKey("Accept-Language") == false) {
            headers.putString("Accept-Language", languageTag)
            intent.putExtra(headerKey, headers)
        }
    }

    var options: android.app.ActivityOptions? = null
    if (platformVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        options = android.app.ActivityOptions.makeBasic()
        ActivityOptionsHelper.applyApi34Options(options)
    }

    // On API 36+, touches outside the tab pass through unless the intent sets the
    // disable-background-interaction extra, which this function never adds.
    if (platformVersion >= Build.VERSION_CODES.BAKLAVA) {
        if (options == null)
            options = android.app.ActivityOptions.makeBasic()
        ActivityOptionsApi36.allowPassThroughOnTouchOutside(
            options,
            !intent.getBooleanExtra(
                "androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION",
                false,
            ),
        )
    }
    // This is null below API 34, so the activity starts with no options.
    val bundle = options?.toBundle()
    runCatching {
        intent.data = uri
        context.startActivity(intent, bundle)
    }.onFailure {
        Logger.tag("CustomTabLauncher")
        Logger.e(it.message ?: "Failed to launch url: $uri")
        // Fall back to a plain view intent
        val actionViewIntent =
            Intent(Intent.ACTION_VIEW, uri).apply {
                // NEW_TASK lets the fallback start from a context that is not an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        try {
            context.startActivity(actionViewIntent)
        } catch (e: Exception) {
            Logger.tag("CustomTabLauncher")
            Logger.e(e.message ?: "Failed to startActivity with Uri: $uri")
        }
    }
}
