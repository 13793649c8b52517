@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package pridanix.tv.ui.screens.settings

import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.Animatable as A_2
import androidx.compose.foundation.layout.OffsetNode as Z_2
import androidx.compose.foundation.layout.OffsetPxNode as b0_2
import androidx.compose.foundation.layout.PaddingNode as d0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable as Y_2
import androidx.compose.ui.layout.Placeable.PlacementScope as X_2
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle as O_2
import androidx.navigation.NavBackStackEntry as h_2
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions as z_2
import androidx.navigation.Navigator as J_2
import app.map.state.MapEvent
import app.map.state.MapUiState
import app.ui.map.SingleLiveEvent as E_2
import com.dordarix.vpn.ui.features.map.MapFragment
import java.util.concurrent.atomic.AtomicBoolean
import com.dordarix.vpn.domain.model.user.MyStateDomain
import com.dordarix.vpn.ui.features.map.MapViewModel
import com.dordarix.vpn.ui.features.profile.ProfileViewModel
import com.dordarix.vpn.ui.util.formatIsoDate
import expiration.subscriptionExpirationOf
import kotlin.jvm.internal.Ref
import pridanix.tv.ui.screens.allservers.MarkerClickHandler
import vpn.data.MapMarker
import mapsupport.groupMarkers
import app.profile.ui.ProfileUiState
import app.ui.state.AppInfo

/**
 * Callback shared by several screens; [branch] selects which body runs,
 * [captured] and [extra] hold the values that body works on.
 */
class SettingsTvLambda(
    val captured: Any?,
    val branch: Int,
    val extra: Any?
) : (Any?) -> Any? {
    /**
     * The casts of argument, captured and extra depend on branch; a mismatched type throws
     * ClassCastException. Branches with side effects return unit, and the others return a new
     * value.
     */
    override fun invoke(argument: Any?): Any? {
        val unit = Unit
        when (branch) {
            0 -> {
                val currentState = argument as SettingsTvUiState
                val installedApps = captured as List<AppInfo>
                val excludedPackages = extra as Set<String>
                // An app is marked selected only when its name is in excludedPackages, and the
                // list order is kept. An empty set clears every selection.
                val updatedApps = installedApps.map { appInfo ->
                    appInfo.copy(isSelected = excludedPackages.contains(appInfo.name))
                }
                return currentState.copy(
                    installedApps = updatedApps
                )
            }
            1 -> {
                // SingleLiveEvent's observer: the compareAndSet lets one argument through and flips
                // the flag to false. Further calls are dropped until something sets it back to true.
                if (((captured as E_2<*>).pending as AtomicBoolean).compareAndSet(true, false)) {
                    (extra as Observer<Any?>).onChanged(argument)
                }
                return unit
            }
            2 -> {
                val result = argument as ActivityResult
                // Only -1 sets the flag; every other code, including 0, runs captured's callback
                // instead.
                if (result.resultCode == -1) { // RESULT_OK
                    val state = extra as MutableState<Boolean>
                    val true_ = true
                    state.value = true_
                } else {
                    (captured as () -> Any?).invoke()
                }
                return unit
            }
            3 -> {
                val mapFragment = captured as MapFragment
                val controller = extra as NavController
                // Null and false both skip the dismissal and the cleanup.
                if (argument as Boolean? == true) {
                    try {
                        mapFragment.viewModel.onEvent(MapEvent.Dismiss)
                    } finally {
                        // Running in finally means the key is cleared even when onEvent throws.
                        val currentBackStackEntry = controller.currentBackStackEntry
                        if (currentBackStackEntry != null) {
                            val savedStateHandle = currentBackStackEntry.savedStateHandle as O_2?
                            if (savedStateHandle != null) {
                                // Drops the subscription flag together with any saved provider or live
                                // data for it (SavedStateHandle.remove, which the minifier had inlined)
                                val removedValue = savedStateHandle.remove<Boolean>("ON_SUBSCRIPTION_UPDATED")
                                removedValue as Boolean?
                            }
                        }
                    }
                }
                return unit
            }
            4 -> {
                val currentState = argument as MapUiState
                val capturedState = captured as MapUiState
                val mapInformation = capturedState.mapInformation
                val mapViewModel = extra as MapViewModel
                // Values from the view model take priority when present; otherwise the captured
                // state's markers and countries map are kept.
                val markers = mapViewModel.mapInformation?.markers ?: mapInformation.markers
                val updatedInformation = mapInformation.copy(markers = markers)
                val countries = mapViewModel.mapInformation?.countries
                val countriesMap = if (countries != null) {
                    groupMarkers(countries)
                } else {
                    capturedState.countriesMap
                }
                // selectedMarker is reset so no selection survives a map refresh.
                return currentState.copy(
                    mapInformation = updatedInformation,
                    countriesMap = countriesMap,
                    selectedMarker = null
                )
            }
            5 -> {
                // Two nulls never count as a match, because the element must be non-null.
                return (captured as MapViewModel).uiStateFlow.value.ipAddress == (extra as Ref.ObjectRef<*>).element && (extra as Ref.ObjectRef<*>).element != null
            }
            6 -> {
                val connected = argument as Boolean
                (captured as (Any?) -> Unit).invoke(extra as MapMarker)
                return unit
            }
            7 -> {
                // Both scales get extra's current value, so they always stay equal.
                val layer = argument as GraphicsLayerScope
                layer.alpha = ((captured as A_2<*, *>).value as Number).toFloat()
                val animation = extra as A_2<*, *>
                layer.scaleX = (animation.value as Number).toFloat()
                layer.scaleY = (animation.value as Number).toFloat()
                return unit
            }
            8 -> {
                val state = argument as ProfileUiState
                val vm = captured as ProfileViewModel
                val profile = vm.profileState.value.userInformation
                val user = extra as MyStateDomain
                return state.copy(
                    userInformation = profile?.copy(
                        endSubscriptionDate = formatIsoDate(
                            user.subscriptionExpirationDate,
                            vm.locale
                        )
                    ),
                    isSubscriptionRecurring = user.isSubscriptionRecurring,
                    purchaseChannel = user.purchaseChannel,
                    isTrialPeriod = user.isTrialPeriod,
                    subscriptionExpiration = subscriptionExpirationOf(user.subscriptionExpirationDate)
                )
            }
            9 -> {
                val input = argument as String
                val currentValue = captured as MutableState<String>
                // Every input is stored. Only input of 5 or more characters clears the flag, and
                // shorter input leaves it unchanged.
                currentValue.value = input
                if (input.length >= 5) {
                    val state = extra as MutableState<Boolean>
                    val false_ = false
                    state.value = false_
                }
                return unit
            }
            10 -> {
                val token = argument as String
                val currentToken = captured as String
                // An equal token is dropped, so repeating the current value never re-triggers the
                // callback.
                if (token != currentToken) {
                    (extra as (Any?) -> Any?).invoke(token)
                }
                return unit
            }
            11 -> {
                // Kind 11 is navigation's own popUpTo builder over NavController internals: no app code selects this kind.
                throw UnsupportedOperationException("SettingsTvLambda kind 11: navigation's popUpTo builder over NavController internals (minified w1.A_2); no app code selects this kind")
                // val navOptions = argument as w1.A_2
                // val optionsBuilder = navOptions.a
                // // These two builder fields are zeroed on every path, including when
                // // currentDestination is not a t_2.
                // optionsBuilder.d = 0
                // optionsBuilder.e = 0
                // val currentDestination = captured as w1.s_2
                // if (currentDestination is t_2) {
                    // val iterator = e1.f_2.l(currentDestination).iterator()
                    // // If a node matches the controller destination's u, the loop breaks and d and
                    // // f stay untouched. d and f are set only when no node matches.
                    // while (true) {
                        // val hasNext = iterator.hasNext()
                        // val navController = extra as w_2
                        // if (!hasNext) {
                            // navOptions.d = (q8.k_2.s(q8.k_2.r(navController.b.i(), F_2(12))) as w1.s_2).t.e
                            // navOptions.f = true
                            // return unit
                        // }
                        // val node = iterator.next() as w1.s_2
                        // val controllerDestination = navController.b.h()
                        // if (node == controllerDestination?.u) {
                            // break
                        // }
                    // }
                // }
                // return unit
            }
            12 -> {
                // Navigation's own navigate lambda (Navigator.navigate over a list of entries).
                val backStackEntry = argument as h_2
                val destination = backStackEntry.destination
                // The result is null when the entry has no destination or navigate returns
                // null. The same destination reuses the entry, and a different one gets a new
                // entry built from a fresh copy of the arguments.
                var createdEntry: h_2? = null
                if (destination != null) {
                    val arguments = backStackEntry
                    val bundle = arguments.arguments
                    val navOptions = extra as z_2?
                    val navigator = captured as J_2<NavDestination>
                    val newDestination = navigator.navigate(destination, bundle, navOptions, null)
                    if (newDestination != null) {
                        createdEntry = if (newDestination == destination) {
                            backStackEntry
                        } else {
                            navigator.state.createBackStackEntry(newDestination, newDestination.addInDefaultArgs(arguments.arguments))
                        }
                    }
                }
                return createdEntry
            }
            13 -> {
                // Foundation's offset node placement (OffsetNode's measure block).
                val scope = argument as X_2
                val offsetNode = captured as Z_2
                val rtlAware = offsetNode.rtlAware
                val placeable = extra as Y_2
                // Both calls get the same offsets converted by the scope's roundToPx; the flag only
                // picks placeRelative or place.
                if (rtlAware) {
                    with(scope) { placeable.placeRelative(scope.run { offsetNode.x.roundToPx() }, scope.run { offsetNode.y.roundToPx() }) }
                } else {
                    with(scope) { placeable.place(scope.run { offsetNode.x.roundToPx() }, scope.run { offsetNode.y.roundToPx() }, 0.0f) }
                }
                return unit
            }
            14 -> {
                // Foundation's offset-by-lambda node placement (OffsetPxNode's measure block).
                val scope = argument as X_2
                val offsetNode = captured as b0_2
                // Offset packed as x in the high and y in the low 32 bits
                val packedOffset = (offsetNode.offset.invoke(scope) as IntOffset).packedValue
                val rtlAware = offsetNode.rtlAware
                val placeable = extra as Y_2
                if (rtlAware) {
                    with(scope) { placeable.placeRelative(
                        (packedOffset shr 32).toInt(),
                        (packedOffset and 0xffffffffL).toInt()
                    ) }
                } else {
                    with(scope) { placeable.placeWithLayer(
                        (packedOffset shr 32).toInt(),
                        (packedOffset and 0xffffffffL).toInt()
                    ) }
                }
                return unit
            }
            15 -> {
                // Foundation's padding node placement (PaddingNode's measure block: start, top).
                val scope = argument as X_2
                val offsetNode = captured as d0_2
                val rtlAware = offsetNode.rtlAware
                val placeable = extra as Y_2
                // Both calls get the same offsets converted by the scope's roundToPx; the flag only
                // picks placeRelative or place.
                if (rtlAware) {
                    with(scope) { placeable.placeRelative(scope.run { offsetNode.start.roundToPx() }, scope.run { offsetNode.top.roundToPx() }) }
                } else {
                    with(scope) { placeable.place(scope.run { offsetNode.start.roundToPx() }, scope.run { offsetNode.top.roundToPx() }, 0.0f) }
                }
                return unit
            }
            16 -> {
                // Kind 16 is compose-ui's AndroidView holder effect (ViewFactoryHolder internals): no app code selects this kind.
                throw UnsupportedOperationException("SettingsTvLambda kind 16: compose-ui's AndroidView holder effect (ViewFactoryHolder internals, minified C0_2); no app code selects this kind")
                // val effectScope = argument as androidx.compose.runtime.G
                // val viewHolder = captured as C0_2
                // val view = extra as View
                // viewHolder.a(view)
                // return androidx.activity.compose.g_2(viewHolder, 13, view)
            }
            else -> {
                // Any other kind is a library's Runnable clean-up (removeCallbacks on library internals): no app code selects it.
                throw UnsupportedOperationException("SettingsTvLambda kind $branch: a library Runnable clean-up (removeCallbacks on minified y8.b_2 internals); no app code selects this kind")
                // // Every branch value outside 0 to 16 lands here, whatever the Throwable is.
                // val cause = argument as Throwable
                // (captured as y8.b_2).u.removeCallbacks(extra as A4.e_2)
                // return unit
            }
        }
    }
}
