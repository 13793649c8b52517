/*
 * Matches a route string against one destination's lazily built NavDeepLink. resolveRoute prefixes
 * the route with an android-app URI, gets argument values checked against namedArgs, and wraps
 * them with the path-segment count in a DeepLinkMatch. Provider must be set first; other fields
 * are only held.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.factory

import android.net.Uri

import java.util.ArrayList
import java.util.LinkedHashMap

import androidx.navigation.NavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.DeepLinkMatch

class RouteResolver(
    val destination: NavDestination,
) {
    var route: String? = null
    var destinationId = 0
    var title: String? = null
    var provider: Lazy<NavDeepLink>? = null
    val arguments: ArrayList<String> = arrayListOf()
    val namedArgs: LinkedHashMap<String, NavArgument> = linkedMapOf()

    fun resolveRoute(route: String): DeepLinkMatch? {
        // Without a provider nothing can match, so the result is null.
        val provider = provider?.value ?: return null
        val uri = Uri.parse("android-app://androidx.navigation/$route")
        // A null from getMatchingArguments also ends with null.
        val arguments = provider.getMatchingArguments(uri, namedArgs) ?: return null
        val segments = provider.calculateMatchingPathSegments(uri)
        return DeepLinkMatch(destination, arguments, provider.isExactDeepLink, segments, false, -1)
    }
}
