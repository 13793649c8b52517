/*
 * Collects helpers for several Compose screens and for unrelated data work in one companion
 * object. The screen functions (subscriptions, security score, auto-connect servers, text context
 * menu) drive the Composer by hand. Each one starts a restart group and folds the change state of
 * its arguments into a flag word. It then either skips to the group end or builds its body through
 * remembered values and the private material3 wrappers. Last, it registers a restart lambda that
 * calls the same function again with bit 0 of the caller's flags set. The other static functions
 * are plain conversions: marker filtering by query, hex and octal-escaped byte text, two floats
 * packed in a Long, sRGB colour blending, Lottie keyframe parsing, response charset choice and
 * unwrapping generated dependency-injection components.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalMaterial3Api::class)

package app.ui.util2

import app.support.unreachable
import app.support.callComposable as composable
import app.ui.compose3.ComposeSupportNodes
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Build
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.ExtractedText

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.support.asActionCallback
import com.dordarix.vpn.ui.features.map.MapSheetLambda
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeBlockWrapper
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServersScreenContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import androidx.work.Tracer

import app.ids.StringIds2
import billing.SubscriptionState
import app.theme.ColorCollection
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.airbnb.lottie.model.content.GradientColor
import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.GradientColorParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.airbnb.lottie.value.Keyframe
import com.dordarix.vpn.ui.features.map.MapSheetContent
import com.dordarix.vpn.ui.features.map.component.ItemListBuilder
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionFooterContent
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionsContent
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreComposableLambdas
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreState
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.City
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.Country
import com.dordarix.vpn.ui.features.map.backgroundColor
import com.dordarix.vpn.ui.features.map.heightDp
import com.dordarix.vpn.ui.features.map.sizeDp
import com.dordarix.vpn.ui.util.Text
import com.dordarix.vpn.ui.util.padding
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.ByteString
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

import ui.compose.ComposeComponents
import vpn.data.MapMarker

import java.nio.charset.Charset
import java.util.Arrays
import java.util.concurrent.Executor

import kotlin.math.pow

/**
 * Of the callbacks declared here, only getViewHorizontalDragRange, getViewVerticalDragRange and
 * onViewCaptured have bodies. The two ranges return 0 and onViewCaptured does nothing, so a
 * concrete subclass must implement every other member.
 */
abstract class UiHelpers {

    abstract fun clampViewPositionHorizontal(v: View, left: Int): Int

    abstract fun clampViewPositionVertical(v: View, top: Int): Int

    open fun getViewHorizontalDragRange(v: View): Int {
        return 0
    }

    open fun getViewVerticalDragRange(): Int {
        return 0
    }

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onEdgeEnabledChanged(edgeFlags: Int)

    abstract fun onFontLoaded(fontName: Typeface, loadFromDisk: Boolean)

    open fun onViewCaptured(v: View, activePointerId: Int) {}

    abstract fun onDragStateChanged(state: Int)

    abstract fun onScrollStateChanged(state: Boolean)

    abstract fun onViewReleased(child: View, xvel: Float, yvel: Float)

    abstract fun onDragEnabledChanged(enabled: Boolean)

    abstract fun tryCaptureView(child: View, activePointerId: Int): Boolean

    companion object {

        // The compiled calls below (material3 Scaffold, Text, IconButton, LazyColumn, Spacer,
        // CompositionLocalProvider) keep their decompiled argument lists; a null slot or a set default
        // bit takes the library default (every call here leaves the fab position, colours and insets
        // at their defaults). The changed bits stay with the caller: the library compares itself.
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        private fun scaffold(
            modifier: Modifier?,
            topBar: Any?,
            bottomBar: Any?,
            snackbarHost: Any?,
            floatingActionButton: Any?,
            floatingActionButtonPosition: Int,
            containerColor: Long,
            contentColor: Long,
            contentWindowInsets: Any?,
            content: Any,
            composer: Composer,
            changed: Int,
            default: Int,
        ) = composable(composer) {
            // Scaffold takes non-null slot lambdas, so every null topBar, bottomBar, snackbarHost
            // or floatingActionButton becomes this one empty block, which draws nothing.
            val none: @Composable () -> Unit = {}
            // The content lambda receives Scaffold's inner padding p. It passes p on to the
            // remembered lambda, together with the composer that is current at that point and a
            // changed value of 0.
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = (topBar as (@Composable () -> Unit)?) ?: none,
                bottomBar = (bottomBar as (@Composable () -> Unit)?) ?: none,
                snackbarHost = (snackbarHost as (@Composable () -> Unit)?) ?: none,
                floatingActionButton = (floatingActionButton as (@Composable () -> Unit)?) ?: none,
                content = { p -> (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p, androidx.compose.runtime.currentComposer, 0) },
            )
        }

        /**
         * Only text, modifier, color and style reach Text, with null as the fourth argument. Size,
         * style, weight, family, spacing, decoration, alignment, line height, overflow, wrapping,
         * line limits, the layout callback and all flag words are dropped, so values that callers
         * pass for them change nothing.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun text(
            text: String,
            modifier: Modifier?,
            color: Long,
            fontSize: Long,
            fontStyle: Any?,
            fontWeight: Any?,
            fontFamily: Any?,
            letterSpacing: Long,
            textDecoration: Any?,
            textAlign: Any?,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            onTextLayout: Any?,
            style: androidx.compose.ui.text.TextStyle,
            composer: Composer,
            changed: Int,
            changed1: Int,
            default: Int,
        ) = composable(composer) { Text(text, modifier, color, null, style) }

        /**
         * Only onClick, modifier, enabled and content reach IconButton. colors and
         * interactionSource stay at the library defaults, and the result of onClick is discarded.
         */
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        private fun iconButton(
            onClick: Function0<Any?>,
            modifier: Modifier,
            enabled: Boolean,
            colors: Any?,
            interactionSource: Any?,
            content: Any,
            composer: Composer,
            changed: Int,
            default: Int,
        ) = composable(composer) {
            // Bit 2 (value 4) of default forces enabled to true whatever enabled says.
            // AutoConnectServersScreen passes enabled false with default 28, and 28 and 4 is 4, so
            // its back button is enabled.
            IconButton(onClick = { onClick() }, modifier = modifier, enabled = enabled || (default and 4) != 0, content = content as @Composable () -> Unit)
        }

        /**
         * Only modifier, verticalArrangement and content reach LazyColumn. state, contentPadding,
         * horizontalAlignment, flingBehavior, reverseLayout and overscrollEffect take the library
         * defaults, and a null arrangement becomes Arrangement.Top.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun lazyColumn(
            modifier: Modifier,
            state: Any?,
            contentPadding: Any?,
            verticalArrangement: Arrangement.Vertical?,
            horizontalAlignment: Any?,
            flingBehavior: Any?,
            reverseLayout: Boolean,
            overscrollEffect: Any?,
            content: Function1<LazyListScope, Unit>,
            composer: Composer,
            changed: Int,
            default: Int,
        ) = composable(composer) {
            LazyColumn(modifier = modifier, verticalArrangement = verticalArrangement ?: Arrangement.Top, content = content)
        }

        // rememberComposableLambda(key, true, block) of the compiled code.
        private fun rememberLambda(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
            ComposeSupportNodes.rememberComposableLambda(key, block, composer)

        private fun spacer(composer: Composer, modifier: Modifier) = composable(composer) { Spacer(modifier) }

        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        private fun compositionLocalProvider(value: androidx.compose.runtime.ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
            composable(composer) { CompositionLocalProvider(value, content = content as @Composable () -> Unit) }

        // The security score screen's top bar (the merged top-bar lambda's kind 5): the compiled
        // title, and the back button that calls onBackButtonClicked.
        @Suppress("UNCHECKED_CAST")
        private fun securityTopBar(onBackButtonClicked: Function0<Any?>): Function2<Composer, Int, Unit> = { c, _ ->
            composable(c) {
                // TopAppBar receives only a title and a navigationIcon, so actions, colours and
                // scroll behaviour stay at the material3 defaults. The flags argument of the
                // returned lambda is not read.
                TopAppBar(
                    title = SecurityScoreComposableLambdas.TITLE_LAMBDA as @Composable () -> Unit,
                    navigationIcon = {
                        IconButton(onClick = { onBackButtonClicked() }, content = SecurityScoreComposableLambdas.BACK_BUTTON_LAMBDA as @Composable () -> Unit)
                    },
                )
            }
        }

        // The auto-connect servers list (the merged item-builder lambda's kind 7): one header row per
        // country and one row per city; with a query, the countries whose name contains it keep all
        // their cities and the others keep only the matching cities. expanded holds the countries
        // the user folded (false); a city tap passes its server to onServerClicked.
        @Suppress("UNCHECKED_CAST")
        private fun serverListItems(
            serversMap: Map<*, *>,
            onServerClicked: Function1<Any?, Any?>,
            searchValue: String,
            expanded: SnapshotStateMap<*, *>,
        ): Function1<LazyListScope, Unit> = { scope ->
            val query = searchValue.trim()
            // Each country that matches (or has cities that match) the query, with its servers, drawn by
            // MapSheetLambda kind 3 as a group row that opens on a tap.
            val groups = serversMap.mapNotNull { (key, value) ->
                val country = key as Country
                // The keys of serversMap must be Country and its values lists of City. Other types
                // fail these casts with ClassCastException when the builder runs inside the
                // LazyColumn, not when serverListItems is called.
                val allCities = value as List<City>
                // Matching ignores case, and the trimmed query is used. A searchValue made only of
                // spaces trims to empty, so every country keeps all of its cities, just as with no
                // search text.
                val cities = if (query.isEmpty() || country.name.contains(query, true)) allCities
                else allCities.filter { it.name.contains(query, true) }
                // A country left with no cities is dropped, and each kept country is reduced to
                // its name and the servers of its cities. toMap keys by that name and keeps the
                // order of first insertion, so two countries with the same name keep the first
                // one's position but the later one's servers.
                if (cities.isEmpty()) null else country.name to cities.map { it.server }
            }.toMap().entries.toList()
            val onSelect = (onServerClicked as (Any?) -> Unit).asActionCallback()
            scope.items(groups.size) { index -> MapSheetLambda(groups, expanded, onSelect).invoke(this, index, currentComposer, 0) }
        }

        @JvmField
        var cachedVector: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var mainThread: Thread? = null

        const val DEFAULT_STATE = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun partitionByQuery(query: String, map: List<MapMarker>): Pair<List<MapMarker>, List<MapMarker>> {
            // When query.isBlank() holds, both lists are empty, whereas partitionByQuery2 and
            // filterByName return the whole input. A marker matching on both country and city
            // appears in both lists.
            val countryQueryFilter = if (query.isBlank()) {
                emptyList<MapMarker>()
            } else {
                // Matching ignores case, but the query is not trimmed here, unlike
                // serverListItems. A query with a leading space therefore matches only names that
                // contain that space.
                map.filter { it.countryName.contains(query, true) }
            }
            val cityQueryFilter = if (query.isBlank()) {
                emptyList<MapMarker>()
            } else {
                map.filter { it.city.contains(query, true) }
            }
            return Pair(countryQueryFilter, cityQueryFilter)
        }

        /**
         * Splits value into the float in its high 32 bits and the float in its low 32 bits, halves
         * each and packs them back in the same order. For example, the pair (4f, 10f) comes back
         * as (2f, 5f). NaN and infinities stay as they are.
         */
        @JvmStatic
        fun halveFloatPair(value: Long): Long {
            return packFloatPair(
                Float.fromBits((value shr 32).toInt()) / 2f,
                Float.fromBits(value.toInt()) / 2f,
            )
        }

        /**
         * Upper- and lower-case digits are both accepted, because Character.digit with radix 16
         * reads both. An odd length fails before any parsing, a non-hex character fails at its
         * pair, and an empty string gives an empty array.
         */
        @JvmStatic
        fun hexToBytes(hex: String): ByteArray {
            if (hex.length % 2 != 0) throw IllegalArgumentException("Expected a string of even length")
            val data = ByteArray(hex.length / 2)
            for (i in 0 until hex.length step 2) {
                val h = Character.digit(hex[i], 16)
                val l = Character.digit(hex[i + 1], 16)
                if (h == -1 || l == -1) throw IllegalArgumentException("input is not hexadecimal")
                // Each pair gives a value from 0 to 255, and toByte keeps the low 8 bits. So "ff"
                // is 15*16+15 = 255 and is stored as -1.
                data[i / 2] = (h * 16 + l).toByte()
            }
            return data
        }

        /**
         * Writes two lowercase digits for each byte, so the output is always twice as long as the
         * input, and hexToBytes reads it back into the same bytes.
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val hexChars = "0123456789abcdef"
            val sb = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // The mask undoes sign extension: byte -1 becomes 255, and 255/16 = 15 and 255%16
                // = 15 give "ff". A negative value would index the digit string out of range.
                val i = b.toInt() and 0xFF
                sb.append(hexChars[i / 16])
                sb.append(hexChars[i % 16])
            }
            return sb.toString()
        }

        /**
         * Keeps a marker when its city or its country name contains the query, ignoring case, so
         * each marker appears at most once, unlike in partitionByQuery. A blank query returns the
         * given list object itself.
         */
        @JvmStatic
        fun partitionByQuery2(query: String, list: List<MapMarker>): List<MapMarker> {
            return if (query.isBlank()) list
            else list.filter {
                it.city.contains(query, true) ||
                    it.countryName.contains(query, true)
            }
        }

        // The map list's name for partitionByQuery2.
        @JvmStatic
        fun filterByQuery(query: String, list: List<MapMarker>): List<MapMarker> = partitionByQuery2(query, list)

        @JvmStatic
        fun applyTint(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        /**
         * Checks only the indexes from 0 until count. A count above elements.size throws
         * ArrayIndexOutOfBoundsException, and a count of 0 or below checks nothing. The message
         * names the first null index found.
         */
        @JvmStatic
        fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
            for (i in 0 until count) {
                if (elements[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        /**
         * Builds the subscriptions screen as a Scaffold whose bottom bar is
         * SubscriptionFooterContent and whose body is SubscriptionsContent. Both receive the same
         * remembered selected-product state, and only the content also receives the remembered
         * selected index.
         */
        @JvmStatic
        fun SubscriptionsScreen(
            state: SubscriptionState,
            products: List<*>,
            userEvent: Function1<Any?, Any?>,
            onTermsOfServiceClicked: Function0<Any?>,
            onPrivacyPolicyClicked: Function0<Any?>,
            composer: Composer,
            changed: Int,
        ) {
            val composer1 = composer
            composer1.startRestartGroup(-1030702215)
            // 0x2493 keeps bit 0 and the low bit of each of the five argument slots. Work is
            // skipped only when the result is exactly 9362 (0x2492) and composer1.skipping holds.
            if (((changed or (if (composer1.changed(state)) 4 else 2) or (if (composer1.changedInstance(products)) 32 else 16) or
                    (if (composer1.changedInstance(userEvent)) 256 else 128) or
                    (if (composer1.changedInstance(onTermsOfServiceClicked)) 2048 else 1024) or
                    (if (composer1.changedInstance(onPrivacyPolicyClicked)) 16384 else 8192)) and 0x2493) == 9362 &&
                composer1.skipping
            ) {
                // Reached only when each argument's unchanged bit is set and bit 0 is clear. For
                // example, changed 0 with all five arguments unchanged gives 2+16+128+1024+8192 =
                // 9362. Bit 0 is the one bit of the mask that 9362 lacks, so any flags with bit 0
                // set run the body.
                composer1.skipToGroupEnd()
            } else {
                // The dark-theme flag is read here and passed by value into SubscriptionsContent.
                val useDarkTheme = composable(composer1) { isSystemInDarkTheme() }
                // The cast requires LocalActivity to hold an Activity, so composing this screen
                // where that local has no activity fails here.
                val activity = composer1.consume(LocalActivity) as Activity
                // Each of the two replace groups holds one remembered slot. The first composition
                // stores a new state, and every later composition reads the same object back. So
                // the selected index starts at 0 and keeps its value across recompositions.
                composer1.startReplaceGroup(1849434622)
                var it = composer1.rememberedValue()
                val empty = Composer.Empty
                if (it == empty) {
                    it = mutableIntStateOf(0)
                    composer1.updateRememberedValue(it)
                }
                val selectedIndexState = it as MutableIntState
                composer1.endReplaceGroup(); composer1.startReplaceGroup(1849434622); var it1 = composer1.rememberedValue()
                if (it1 == empty) {
                    // The selected product starts as null and keeps whatever value is later
                    // written to it, for as long as this group stays in the composition.
                    it1 = mutableStateOf<Any?>(null)
                    composer1.updateRememberedValue(it1)
                }
                val selectedProductState = it1 as MutableState<*>
                composer1.endReplaceGroup()
                // The three feature descriptions are resolved in this order and passed as one list
                // to SubscriptionsContent.
                val features = listOf(
                    *arrayOf(
                        app.util2.UiHelpers.getStringCompose(composer1, StringIds2.unlimited_speed_description),
                        app.util2.UiHelpers.getStringCompose(composer1, StringIds2.all_global_locations_description),
                        app.util2.UiHelpers.getStringCompose(composer1, StringIds2.full_privacy_protection_description),
                    ),
                )
                // The arguments are positional: a null modifier, a null top bar, the footer in the
                // bottom-bar slot, no snackbar or floating button, default colours and insets, and
                // the content last. The two numbers after the composer are not read by scaffold.
                scaffold(
                    null,
                    null,
                    rememberLambda(
                        420990334,
                        SubscriptionFooterContent(
                            state,
                            products,
                            activity,
                            userEvent,
                            onTermsOfServiceClicked,
                            onPrivacyPolicyClicked,
                            selectedProductState,
                        ),
                        composer1,
                    ),
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    rememberLambda(
                        -2040525624,
                        SubscriptionsContent(
                            useDarkTheme,
                            userEvent,
                            products,
                            state,
                            features,
                            selectedProductState,
                            selectedIndexState,
                        ),
                        composer1,
                    ),
                    composer1,
                    805306752,
                    507,
                )
            }
            // endRestartGroup returns null when nothing inside the group can invalidate it.
            // Otherwise the lambda registered here lets the runtime rerun only this function, with
            // the same arguments.
            val endRestartGroup = composer1.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateScope { c, _ -> SubscriptionsScreen(
                    state,
                    products,
                    userEvent,
                    onTermsOfServiceClicked,
                    onPrivacyPolicyClicked,
                    c,
                    ComposeSupportNodes.updateChangedFlags(changed or 1),
                ) }
            }
        }

        // ContentLambda's name for SubscriptionsScreen.
        @JvmStatic
        fun SubscriptionList(
            state: SubscriptionState,
            products: List<*>,
            userEvent: Function1<Any?, Any?>,
            onTermsOfServiceClicked: Function0<Any?>,
            onPrivacyPolicyClicked: Function0<Any?>,
            composer: Composer,
            changed: Int,
        ) = SubscriptionsScreen(state, products, userEvent, onTermsOfServiceClicked, onPrivacyPolicyClicked, composer, changed)

        /**
         * Shows the security items in a LazyColumn whose item builder is remembered. The caller's
         * modifier comes first in the chain, then fillMaxWidth.
         */
        @JvmStatic
        fun SecurityItemsList(
            items: List<*>,
            onSecurityItemClicked: Function1<Any?, Any?>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composer2 = composer
            composer2.startRestartGroup(349022890)
            val changed1 = changed or (if (composer2.changedInstance(items)) 4 else 2) or
                (if (composer2.changedInstance(onSecurityItemClicked)) 32 else 16)
            // A skip needs 146 = 2+16+128. items and the callback add 2 and 16 when unchanged, but
            // the 128 of the modifier slot can come only from the caller's changed. With changed 0
            // the masked value is at most 18, so the body always runs.
            if ((changed1 and 0b10010011) != 146 || !composer2.skipping) {
                val focusable = modifier.then(Modifier.fillMaxWidth())
                composer2.startReplaceGroup(-1633490746)
                // The remembered builder is recreated when the callback slot reads exactly 32 or
                // composer2.changedInstance(items) holds, so it never keeps an old items list or callback.
                val invalid = ((changed1 and 0b1110000) == 32) or composer2.changedInstance(items)
                var it = composer2.rememberedValue()
                if (invalid || it == Composer.Empty) {
                    it = ItemListBuilder(items, onSecurityItemClicked, 1)
                    composer2.updateRememberedValue(it)
                }
                val nestedScrollModifierNode = it as Function1<LazyListScope, Unit>
                composer2.endReplaceGroup()
                lazyColumn(
                    focusable,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    nestedScrollModifierNode,
                    composer2,
                    0,
                    510,
                )
            } else {
                composer2.skipToGroupEnd()
            }
            val endRestartGroup = composer2.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart passes the original modifier rather than focusable, so each run
                // appends fillMaxWidth once instead of stacking it.
                endRestartGroup.updateScope { c, _ -> SecurityItemsList(items, onSecurityItemClicked, modifier, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Keeps one context-menu provider in the caller's group and ties a DisposableEffect to it.
         * The same instance is returned until the flags or the lambda's change state call for a
         * new one. It reads two remembered slots in a fixed order without a group of its own, so
         * it must be called at the same point in every composition.
         */
        @JvmStatic
        fun rememberContextMenuProvider(
            selectionContainerState: androidx.compose.runtime.internal.ComposableLambda,
            composer: Composer,
            changed: Int,
        ): TextContextMenuProvider {
            // Infix and and xor share one precedence and group left to right, so the first test
            // reads ((changed and 14) xor 6). With changed 0 this gives 6, which asks the
            // composer. With changed 2 it gives 4, and the provider is kept. With changed 4 it
            // gives 2, but (4 and 6) is 4, so the provider is recreated.
            val composer1 = composer
            // The provider is recreated when the caller's slot bits 1-2 read exactly 4. It is also
            // recreated when the XOR test exceeds 4 and composer1.changed(selectionContainerState)
            // holds.
            val invalid = ((changed and 0b1110 xor 0b110) > 4 && composer1.changed(selectionContainerState)) ||
                (changed and 6) == 4
            var it = composer1.rememberedValue()
            val empty = Composer.Empty
            if (invalid || it == empty) {
                it = unreachable<TextContextMenuProvider>("foundation BasicTextContextMenuProvider(contextMenuBlock) (internal class)")
                composer1.updateRememberedValue(it)
            }
            val nestedScrollModifierNode = it as TextContextMenuProvider
            // The second remembered value depends on the provider instance, so a new provider
            // always gets a new dispose block before DisposableEffect runs.
            val invalid2 = composer1.changed(nestedScrollModifierNode)
            var it1 = composer1.rememberedValue()
            if (invalid2 || it1 == empty) {
                it1 = { _: DisposableEffectScope -> unreachable<DisposableEffectResult>("foundation BasicTextContextMenuProvider.cancel() on dispose (internal class)") }
                composer1.updateRememberedValue(it1)
            }
            // DisposableEffect is keyed by the provider. A new provider disposes the effect
            // started for the old one before the new block runs, while an unchanged provider keeps
            // its effect across recompositions.
            @Suppress("UNCHECKED_CAST") composable(composer1) { DisposableEffect(nestedScrollModifierNode, it1 as DisposableEffectScope.() -> DisposableEffectResult) }
            return nestedScrollModifierNode
        }

        /**
         * Provides a remembered context-menu provider through the given composition local and
         * composes the content under it. It follows the same restart-group, skip and restart
         * pattern as the other screen functions here.
         */
        @JvmStatic
        fun ContextMenuWrapper(
            modifier: Modifier,
            provider: ProvidableCompositionLocal<TextContextMenuProvider>,
            content: androidx.compose.runtime.internal.ComposableLambda,
            composer: Composer,
            changed: Int,
        ) {
            val nativeClass = unreachable<androidx.compose.runtime.internal.ComposableLambda>("foundation default text context menu dropdown block (internal ComposableSingletons)")
            val composer1 = composer
            composer1.startRestartGroup(-714464401)
            // A slot is computed only when the caller left it at 0, and a non-zero slot from the
            // caller is kept as given. For example, the modifier's slot becomes 4 when
            // composer1.changed(modifier) holds and 2 otherwise.
            var changed1 = if ((changed and 0b110) == 0) {
                (if (composer1.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0b110000) == 0) changed1 = changed1 or (if (composer1.changed(provider)) 32 else 16)
            if ((changed and 0b110000000) == 0) changed1 = changed1 or (if (composer1.changedInstance(nativeClass)) 256 else 128)
            if ((changed and 0b110000000000) == 0) changed1 = changed1 or (if (composer1.changedInstance(content)) 2048 else 1024)
            // The mask keeps bit 0 and the low bit of each of the four slots. The body runs when
            // shouldExecute allows it, given whether the masked value differs from 2+16+128+1024 =
            // 1170 and given bit 0 of changed1.
            if (composer1.shouldExecute((changed1 and 0b10010010011) != 0b10010010010, changed1 and 1)) {
                var it = composer1.rememberedValue()
                if (it == Composer.Empty) {
                    // neverEqualPolicy makes every write to this state count as a change, even
                    // when the new value equals the old one, so its readers are invalidated on
                    // each write. The state is remembered once, with no replace group around it.
                    val int = androidx.compose.runtime.neverEqualPolicy<Any?>()
                    it = mutableStateOf<Any?>(null, int)
                    composer1.updateRememberedValue(it)
                }
                val editableHook2 = it as MutableState<*>
                // Shifting right by 6 and masking with 0b1110 moves the lambda's slot (bits 7-9)
                // into slot 1 for the callee. A changed instance gives 256, and 256 shr 6 = 4,
                // which rememberContextMenuProvider takes as a reason to recreate the provider.
                val provider2 = rememberContextMenuProvider(nativeClass, composer1, changed1 shr 6 and 0b1110)
                // The provided value is the remembered provider2, so content under this call reads
                // the same provider instance until it is recreated.
                compositionLocalProvider(
                    provider.provides(provider2),
                    rememberLambda(274270255, { _: Composer, _: Int -> unreachable<Unit>("foundation ProvideBasicTextContextMenu content: Box(modifier.onGloballyPositioned { editableHook2.value = it }) { content(); provider2.ContextMenu { editableHook2.value } } (internal class)") }, composer1),
                    composer1,
                    56,
                )
            } else {
                composer1.skipToGroupEnd()
            }
            val endRestartGroup = composer1.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateScope(ComposeBlockWrapper(modifier, provider, content, changed, 7) as (Composer, Int) -> Unit)
            }
        }

        // Escapes quotes, backslashes and control bytes; other non-printable bytes become octal sequences.
        @JvmStatic
        fun escapeBytes(value: ByteString): String {
            val toSort = StringBuilder(value.size())
            for (i in 0 until value.size()) {
                // byteAt gives a signed byte, so the values 128..255 become negative ints here.
                // None of them match a named case, and the octal branch masks them back.
                val multiFieldInitializer = value.byteAt(i).toInt()
                when (multiFieldInitializer) {
                    34 -> toSort.append("\\\"")
                    39 -> toSort.append("\\'")
                    92 -> toSort.append("\\\\")
                    7 -> toSort.append("\\a")
                    8 -> toSort.append("\\b")
                    12 -> toSort.append("\\f")
                    10 -> toSort.append("\\n")
                    13 -> toSort.append("\\r")
                    9 -> toSort.append("\\t")
                    11 -> toSort.append("\\v")
                    else -> {
                        // Printable ASCII from 32 to 126 is copied as is. Byte 127, and every byte
                        // below 32 without a named escape, goes to octal: byte 0 becomes \000 and
                        // byte 127 becomes \177.
                        if (multiFieldInitializer >= 32 && multiFieldInitializer <= 126) {
                            toSort.append(multiFieldInitializer.toChar())
                        } else {
                            toSort.append('\\')
                            // Each digit takes three bits and adds 48, the code of '0'. For byte
                            // -1 the int is -1; (-1 ushr 6) and 3 = 3 and the other two digits are
                            // 7, giving \377. So sign extension never reaches past the top two
                            // bits.
                            toSort.append((((multiFieldInitializer ushr 6) and 3) + 48).toChar())
                            toSort.append((((multiFieldInitializer ushr 3) and 7) + 48).toChar())
                            toSort.append(((multiFieldInitializer and 7) + 48).toChar())
                        }
                    }
                }
            }
            return toSort.toString()
        }

        /**
         * Lays out the auto-connect screen by hand. A column node holds a row (back button and
         * title), a subtitle, the search field and the server list. The list builder comes from
         * serverListItems and is remembered together with one state map of folded countries, which
         * outlives any change of query.
         */
        @JvmStatic
        fun AutoConnectServersScreen(
            serversMap: Map<*, *>,
            onServerClicked: Function1<Any?, Any?>,
            onBackButtonClicked: Function0<Any?>,
            onClearClicked: Function0<Any?>,
            onTextChanged: Function1<Any?, Any?>,
            searchValue: String,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            val composer2 = composer
            composer2.startRestartGroup(1804715957)
            // Each slot is filled from the composer only when the caller's flags leave it at 0.
            // Maps and callbacks use changedInstance, and the search text uses changed.
            var changed1 = if ((changed and 6) == 0) {
                (if (composer2.changedInstance(serversMap)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                changed1 = changed1 or (if (composer2.changedInstance(onServerClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                changed1 = changed1 or (if (composer2.changedInstance(onBackButtonClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                changed1 = changed1 or (if (composer2.changedInstance(onClearClicked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                changed1 = changed1 or (if (composer2.changedInstance(onTextChanged)) 16384 else 8192)
            }
            // 0x180000 always sets bits 19 and 20 of the modifier slot, so the modifier never
            // counts as changed in the skip test below.
            val i = (
                if ((0x30000 and changed) == 0) {
                    changed1 or (if (composer2.changed(searchValue)) 131072 else 65536)
                } else {
                    changed1
                }
                ) or 0x180000
            // A skip needs 599186. That is the unchanged bits 2, 16, 128, 1024, 8192 and 65536,
            // which sum to 74898, plus 524288 forced for the modifier. Any changed map, callback
            // or search text, or bit 0 from a restart, runs the body.
            val modifier1: Modifier?
            if ((i and 0x92493) == 599186 && composer2.skipping) {
                composer2.skipToGroupEnd()
                modifier1 = modifier
            } else {
                // When the body runs, every modifier built below starts from Modifier, and this
                // Modifier is also what the restart lambda receives.
                modifier1 = Modifier
                composer2.startReplaceGroup(1849434622)
                // Created only on the first composition and then reused, so the same state map
                // instance reaches every rebuilt item builder.
                var it = composer2.rememberedValue()
                val empty = Composer.Empty
                if (it == empty) {
                    it = SnapshotStateMap<Any?, Any?>()
                    composer2.updateRememberedValue(it)
                }
                val mutableList = it as SnapshotStateMap<*, *>
                composer2.endReplaceGroup()
                val localColors = ThemeLocals.LocalColors
                // The background, the title colour and the subtitle colour all come from separate
                // reads of ThemeLocals.LocalColors during the same run.
                val backgroundMainColor = composer2.consume(localColors) as ColorCollection
                val focusable = backgroundColor(
                    modifier1,
                    backgroundMainColor.backgroundBackground,
                    RectangleShape,
                )
                val fillModifier = Modifier.fillMaxSize()
                val autoConnect = focusable.then(fillModifier)
                val it1 = padding(autoConnect, 16.0f, 0.0f, 2)
                // When LocalEdgeToEdge reads true, the column gets no status-bar padding.
                // Otherwise statusBarsPadding is appended after the background, the fill and the
                // horizontal padding.
                val skeleton = composer2.consume(common.LocalEdgeToEdge) as Boolean
                val skeleton2 = if (skeleton) it1 else it1.statusBarsPadding()
                // The column uses Arrangement.Top and Alignment.Start. Its measure policy, local
                // map, key hash and materialized modifier are gathered before the node is opened
                // and applied to it right after.
                val serversTopBar = ComposeSupportNodes.columnMeasurePolicy(
                    Arrangement.Top,
                    Alignment.Start,
                    composer2,
                    0,
                )
                val currentCompositeKeyHash = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
                val currentCompositionLocalMap = composer2.currentCompositionLocalMap
                val detailOfServerStateHolder = composer2.materialize(skeleton2)
                val detailOfServerContent = ComposeSupportNodes.constructor()
                composer2.startReusableNode()
                // A node is created only while the composer is inserting, which is on the first
                // composition of this position. Later runs call useNode and keep the node that
                // already exists.
                if (composer2.inserting) {
                    composer2.createNode(detailOfServerContent)
                } else {
                    composer2.useNode()
                }
                val measurePolicySetter = ComposeSupportNodes.setMeasurePolicy()
                updaterSet(composer2, serversTopBar, measurePolicySetter)
                val localMapSetter = ComposeSupportNodes.setResolvedCompositionLocals()
                updaterSet(composer2, currentCompositionLocalMap, localMapSetter)
                val searchTextField = ComposeSupportNodes.setCompositeKeyHash()
                updaterInit(composer2, currentCompositeKeyHash, searchTextField)
                val hashApplier = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                updaterReconcile(composer2, hashApplier)
                val coil3SvgDecoderOptionsExtensions = ComposeSupportNodes.setModifier()
                updaterSet(composer2, detailOfServerStateHolder, coil3SvgDecoderOptionsExtensions)
                val f = padding(modifier1, 0.0f, 20.0f, 0.0f, 8.0f, 5)
                // The row places its children from the start and centres them vertically. It
                // reuses the node constructor and the four setters fetched for the column.
                val v = ComposeSupportNodes.rowMeasurePolicy(
                    Arrangement.Start,
                    Alignment.CenterVertically,
                    composer2,
                    48,
                )
                val currentCompositeKeyHash2 = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
                val currentCompositionLocalMap2 = composer2.currentCompositionLocalMap
                val modifier2 = composer2.materialize(f)
                composer2.startReusableNode()
                if (composer2.inserting) {
                    composer2.createNode(detailOfServerContent)
                } else {
                    composer2.useNode()
                }
                updaterSet(composer2, v, measurePolicySetter)
                updaterSet(composer2, currentCompositionLocalMap2, localMapSetter)
                updaterInit(composer2, currentCompositeKeyHash2, searchTextField); updaterReconcile(composer2, hashApplier)
                updaterSet(composer2, modifier2, coil3SvgDecoderOptionsExtensions)
                // The back button is sized through sizeDp with 24. Its flags carry the slot of
                // onBackButtonClicked moved into slot 1, where 256 shr 6 = 4 when it changed, and
                // default 28 forces it enabled.
                iconButton(
                    onBackButtonClicked,
                    sizeDp(modifier1, 24.0f),
                    false,
                    null,
                    null,
                    UiHelpersNodes.serversTopBarContent(),
                    composer2,
                    i shr 6 and 0xe or 0x30030,
                    28,
                )
                // The title uses the 28 sp style and the primary text colour, and it sits in the
                // row after the back button.
                val stringCompose = app.util2.UiHelpers.getStringCompose(composer2, StringIds2.auto_connect_title)
                val cardBorderColor = composer2.consume(localColors) as ColorCollection
                val textStyle28Sp = TypographyStyles.textStyle28Sp
                val autoConnect2 = padding(modifier1, 16.0f, 0.0f, 0.0f, 0.0f, 14)
                text(
                    stringCompose,
                    autoConnect2,
                    cardBorderColor.textAndIconsPrimaryText,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle28Sp,
                    composer2,
                    48,
                    1572864,
                    65528,
                )
                // Pairs with composer2.startReusableNode() at 533. It must come before the following spacer so
                // that the spacer and the texts after it land in the outer node rather than in the
                // row.
                composer2.endNode()
                spacer(composer2, heightDp(modifier1, 16.0f))
                val stringCompose2 = app.util2.UiHelpers.getStringCompose(composer2, StringIds2.automatically_connect_to_vpn)
                val textStyle14Sp = TypographyStyles.textStyle14Sp
                val cardBorderColorSelected = composer2.consume(localColors) as ColorCollection
                text(
                    stringCompose2,
                    null,
                    cardBorderColorSelected.textAndIconsSecondaryText,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle14Sp,
                    composer2,
                    0,
                    1572864,
                    65530,
                )
                spacer(composer2, heightDp(modifier1, 10.0f))
                // ((i shr 15) and 0xe) moves the searchValue slot (bits 16-18) into slot 1. ((i
                // shr 9) and 0x70) moves the onTextChanged slot into slot 2, and ((i shr 3) and
                // 0x380) moves the onClearClicked slot into slot 3. For example, changed search
                // text gives 131072 shr 15 = 4. 0x6000 fills the fifth slot.
                ComposeComponents.SearchTextField(
                    searchValue,
                    onTextChanged,
                    onClearClicked,
                    null,
                    padding(Modifier.fillMaxWidth(), 0.0f, 0.0f, 0.0f, 8.0f, 7),
                    composer2,
                    ((i shr 15) and 0xe) or 0x6000 or ((i shr 9) and 0x70) or ((i shr 3) and 0x380),
                    8,
                )
                spacer(composer2, heightDp(modifier1, 10.0f))
                val verticalArrangement = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8.0f))
                composer2.startReplaceGroup(-1224400529)
                // The cached item builder is rebuilt when onServerClicked's slot reads exactly 32,
                // when searchValue's slot reads exactly 131072, or when composer2.changedInstance(serversMap)
                // holds. Otherwise an older builder would keep stale callbacks or query text.
                val invalid = (i and 0x70) == 32
                val invalid2 = composer2.changedInstance(serversMap) or invalid or ((i and 0x70000) == 131072)
                var it2 = composer2.rememberedValue()
                if (invalid2 || it2 == empty) {
                    val itemListBuilder = serverListItems(
                        serversMap,
                        onServerClicked,
                        searchValue,
                        mutableList,
                    )
                    composer2.updateRememberedValue(itemListBuilder)
                    it2 = itemListBuilder
                }
                val singleState = it2 as Function1<LazyListScope, Unit>
                composer2.endReplaceGroup()
                // The list reuses fillModifier, the same fillMaxSize value given to the column,
                // and spaces its rows 8 dp apart. The two numbers after composer2 are not read by
                // lazyColumn.
                lazyColumn(
                    fillModifier,
                    null,
                    null,
                    verticalArrangement,
                    null,
                    null,
                    false,
                    null,
                    singleState,
                    composer2,
                    24582,
                    494,
                )
                // Pairs with composer2.startReusableNode() at 507 and closes the outer node.
                composer2.endNode()
            }
            val endRestartGroup = composer2.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart lambda receives the original changed rather than i, together with
                // modifier1.
                endRestartGroup.updateScope(ServersScreenContent(serversMap, onServerClicked, onBackButtonClicked, onClearClicked, onTextChanged, searchValue, modifier1, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Filters by country name only, ignoring case, and a blank query returns the given list
         * itself. partitionByQuery2, by contrast, also matches cities.
         */
        @JvmStatic
        fun filterByName(query: String, map: List<MapMarker>): List<MapMarker> =
            if (query.isBlank()) map
            else map.filter { it.countryName.contains(query, true) }

        /**
         * Reads colour keyframes with ColorParser, unscaled and not multi-dimensional, and wraps
         * them as an AnimatableColorValue.
         */
        @JvmStatic
        fun parseFloatAnimation(source: JsonReader, composition: LottieComposition): AnimatableColorValue {
            return AnimatableColorValue(parseKeyframes(source, composition, 1f, ColorParser.INSTANCE, false))
        }

        // lottie's KeyframesParser.parse(reader, composition, scale, valueParser, multiDimensional):
        // the class is package-private.
        private fun <T> parseKeyframes(
            source: JsonReader,
            composition: LottieComposition,
            scale: Float,
            valueParser: Any, // a com.airbnb.lottie.parser.ValueParser<T> (package-private interface)
            multiDimensional: Boolean,
        ): MutableList<Keyframe<T>> = unreachable("com.airbnb.lottie.parser.KeyframesParser.parse (package-private)")

        @JvmStatic
        fun parseScalableAnimation(
            source: JsonReader,
            composition: LottieComposition,
            scaleByDensity: Boolean,
        ): AnimatableFloatValue {
            // The scale is Utils.dpScale() only when scaleByDensity is set, otherwise 1.
            return AnimatableFloatValue(parseKeyframes(source, composition, if (scaleByDensity) Utils.dpScale() else 1.0f, FloatParser.INSTANCE, false))
        }

        /**
         * Reads integer keyframes, unscaled and one-dimensional, and wraps them as an
         * AnimatableIntegerValue.
         */
        @JvmStatic
        fun parseValueAnimation(source: JsonReader, composition: LottieComposition): AnimatableIntegerValue {
            return AnimatableIntegerValue(parseKeyframes(source, composition, 1f, IntegerParser.INSTANCE, false))
        }

        /**
         * Wraps value in double quotes and percent-encodes only CR, LF and the double quote. So
         * a"b becomes "a%22b", a backslash is copied unchanged, and an empty value gives "".
         */
        @JvmStatic
        fun appendQuotedEscaped(value: String, output: StringBuilder) {
            output.append('"')
            for (i in 0 until value.length) {
                when (val symbol = value[i]) {
                    '\r' -> output.append("%0D")
                    '\n' -> output.append("%0A")
                    '"' -> output.append("%22")
                    else -> output.append(symbol)
                }
            }
            output.append('"')
        }

        /**
         * A view with no parent falls back to its view_tree_disjoint_parent tag. A missing tag, or
         * a tag that is not a ViewParent, yields null through the safe cast.
         */
        @JvmStatic
        fun findViewTreeParent(v: View): ViewParent? {
            val it = v.parent
            return it
                ?: (v.getTag(androidx.core.viewtree.R.id.view_tree_disjoint_parent) as? ViewParent)
        }

        // lerpColor's per-channel blend: base + fraction * (end - start).
        private object Interpolation {
            /**
             * The arguments are end, start, fraction and base, in that order, and lerpColor passes
             * the start value as base. Fraction 0.25 from 0.2 to 0.6 gives 0.2 + 0.25 * 0.4 = 0.3.
             */
            fun lerp(end: Float, start: Float, fraction: Float, base: Float): Float = base + fraction * (end - start)
        }

        // Blends the two colours in linear space; alpha is interpolated directly.
        @JvmStatic
        fun lerpColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colours and fractions at or below 0 return startColor untouched, and fractions
            // at or above 1 return endColor. So the conversion below runs only for a fraction
            // strictly between 0 and 1 and two different colours.
            if (startColor == endColor || fraction <= 0f) return startColor
            if (fraction >= 1f) return endColor

            // Each channel is taken from its ARGB byte (alpha bits 24-31, red 16-23, green 8-15,
            // blue 0-7) and scaled to 0..1. The colour channels are linearized; alpha is not.
            val startA = ((startColor shr 24) and 0xFF) / 255f
            val startR = srgbToLinear(((startColor shr 16) and 0xFF) / 255f)
            val startG = srgbToLinear(((startColor shr 8) and 0xFF) / 255f)
            val startB = srgbToLinear((startColor and 0xFF) / 255f)

            val endA = ((endColor shr 24) and 0xFF) / 255f
            val endR = srgbToLinear(((endColor shr 16) and 0xFF) / 255f)
            val endG = srgbToLinear(((endColor shr 8) and 0xFF) / 255f)
            val endB = srgbToLinear((endColor and 0xFF) / 255f)

            val a = Interpolation.lerp(endA, startA, fraction, startA)
            val r = Interpolation.lerp(endR, startR, fraction, startR)
            val g = Interpolation.lerp(endG, startG, fraction, startG)
            val b = Interpolation.lerp(endB, startB, fraction, startB)

            // Black to white at fraction 0.5 gives linear 0.5 per channel, which encodes to about
            // 0.7354, or 188 after rounding. The result is 0xFFBCBCBC, not the 128 a blend in sRGB
            // would give. An alpha of 255 shifted by 24 sets the sign bit, which is the intended
            // bit pattern.
            return (Math.round(a * 255f) shl 24) or
                (Math.round(linearToSrgb(r) * 255f) shl 16) or
                (Math.round(linearToSrgb(g) * 255f) shl 8) or
                Math.round(linearToSrgb(b) * 255f)
        }

        @JvmStatic
        fun srgbToLinear(c: Float): Float {
            // Decodes sRGB for c in 0..1, with a straight segment up to 0.04045 and a 2.4 power
            // curve above it. For example, 0.5 maps to about 0.214.
            return if (c <= 0.04045f) c / 12.92f else ((c + 0.055f) / 1.055f).pow(2.4f)
        }

        @JvmStatic
        fun linearToSrgb(c: Float): Float {
            // Inverse of srgbToLinear, with the breakpoint 0.0031308 = 0.04045 / 12.92. 0.214 maps
            // back to about 0.5. The power is taken in double and then narrowed to float.
            return if (c <= 0.0031308f) {
                c * 12.92f
            } else {
                (Math.pow(c.toDouble(), (1f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
            }
        }

        /**
         * Puts a in the high 32 bits and b in the low 32 bits, as halveFloatPair expects.
         */
        @JvmStatic
        fun packFloatPair(a: Float, b: Float): Long {
            val compositeKeyHash = a.toRawBits().toLong()
            // The mask stops sign extension of b from overwriting a. For b = -1f the raw bits
            // 0xBF800000 widen to 0xFFFFFFFFBF800000, and the mask leaves 0x00000000BF800000.
            return b.toRawBits().toLong() and 0xFFFFFFFFL or (compositeKeyHash shl 32)
        }

        /**
         * Both ids are placed into the fixed console address as given, without escaping, and the
         * app id follows an android: prefix.
         */
        @JvmStatic
        fun buildFirebasePerformanceUrl(firebaseProjectId: String, appId: String): String {
            return "https://console.firebase.google.com/project/$firebaseProjectId/performance/app/android:$appId"
        }

        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            // Reports the whole text every time. startOffset 0, partialStartOffset -1 and
            // partialEndOffset at the text length mark a full replacement rather than a changed
            // range.
            return ExtractedText().apply {
                text = value.annotatedString.text
                startOffset = 0
                partialEndOffset = value.annotatedString.text.length
                partialStartOffset = -1
                // selection.min and selection.max keep the start at or below the end, so a
                // selection dragged backwards from 5 to 2 is reported as 2..5.
                selectionStart = value.selection.min
                selectionEnd = value.selection.max
                // FLAG_SINGLE_LINE is set only when the text has no newline, so an empty text
                // counts as single line.
                flags = if (value.annotatedString.text.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
            }
        }

        @JvmStatic
        fun hasIntersectingAnnotation(text: AnnotatedString): Boolean {
            val length = text.text.length
            val annotations = unreachable<List<AnnotatedString.Range<*>>?>("AnnotatedString.annotations (internal)")
            // A null annotation list means no match. Only entries whose item is a LinkAnnotation and
            // whose range intersects 0..length count.
            if (annotations != null) {
                val size = annotations.size
                for (i in 0 until size) {
                    val range = annotations[i]
                    if (range.item is LinkAnnotation && unreachable<Boolean>("androidx.compose.ui.text.intersect(0, length, range.start, range.end) (internal)")) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * A chain of holders, such as a manager whose component is another manager, is followed
         * one link at a time. A holder whose generatedComponent() returns null fails the !! with
         * NullPointerException.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> unwrapComponent(cls: Class<*>, app: Any): T {
            // Recurses through GeneratedComponentManager holders until it reaches a GeneratedComponent. cls.cast throws
            // ClassCastException if that object is not a cls.
            if (app is GeneratedComponent) {
                return cls.cast(app) as T
            }
            if (app !is GeneratedComponentManager<*>) {
                throw IllegalStateException(
                    "Given component holder " + app.javaClass + " does not implement " +
                        GeneratedComponent::class.java + " or " +
                        GeneratedComponentManager::class.java,
                )
            }
            return unwrapComponent(cls, app.generatedComponent()!!)
        }

        @JvmStatic
        fun configureMessagingNotifications(context: Context) {
            // The rest runs only while the proxy_notification_initialized preference is absent or
            // false. This function itself never writes that preference.
            if (!context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getBoolean("proxy_notification_initialized", false)) {
                // The delegation flag comes from the app's manifest metadata. It is true when the
                // package manager, the application info, the metadata bundle or the key is
                // missing, or when the package lookup throws NameNotFoundException; otherwise it
                // is the stored Boolean.
                val proxyNotificationInitialized: Boolean = try {
                    val applicationContext = context.applicationContext
                    val packageManager: PackageManager? = applicationContext.packageManager
                    if (packageManager != null) {
                        val packageInfo: ApplicationInfo? = packageManager
                            .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
                        if (packageInfo != null) {
                            val metaData: BaseBundle? = packageInfo.metaData
                            if (metaData != null &&
                                metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                            ) {
                                // A key that holds a non-Boolean value reads as false here,
                                // because BaseBundle.getBoolean falls back to false.
                                packageInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    true
                }

                // On API 29 and above, the proxy-notification runnable runs synchronously on the calling thread with the
                // resolved value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val completionSource = TaskCompletionSource<Void>()
                    unreachable<Runnable>("firebase-messaging ProxyNotificationInitializer runnable(context, $proxyNotificationInitialized, $completionSource) (package-private)").run()
                } else {
                    Tasks.forResult<Void>(null)
                }
            }
        }

        @JvmStatic
        fun launchOperation(
            tracer: Tracer,
            label: String,
            executor: Executor,
            block: Function0<Any?>?,
        ): Operation {
            val liveData = MutableLiveData<Operation.State>(Operation.IN_PROGRESS)
            CallbackToFutureAdapter.getFuture(unreachable<CallbackToFutureAdapter.Resolver<Any?>>("androidx.work launchOperation resolver($executor, $tracer, $label, $block, $liveData) (internal)"))
            return unreachable("androidx.work.impl.OperationImpl(liveData, future) (internal)")
        }

        /**
         * Parses gradient keyframes, then gives each keyframe's start and end gradients one shared
         * set of stop positions when their stop counts differ. Keyframes with a null start or end,
         * or with equal counts, are written back unchanged, even when their positions differ.
         */
        @JvmStatic
        fun parseGradientAnimation(source: JsonReader, composition: LottieComposition, dpScale: Int): AnimatableGradientColorValue {
            val factory = GradientColorParser(dpScale)

            val rawPoints = parseKeyframes<GradientColor>(source, composition, 1f, factory, false)
            var index = 0
            val pointSize = rawPoints.size
            while (index < pointSize) {
                var keyframe = rawPoints[index]
                val start = keyframe.startValue as GradientColor?
                val end = keyframe.endValue as GradientColor?
                if (start != null && end != null) {
                    val totalNumGradientStops = start.positions
                    val gradientStops = end.positions
                    if (totalNumGradientStops.size != gradientStops.size) {
                        // The merged array has room for every stop of both gradients, for example
                        // 3 + 2 = 5.
                        val totalNumGradientStops2 = totalNumGradientStops.size + gradientStops.size
                        val gradientStops2 = FloatArray(totalNumGradientStops2)

                        var uniqueIndex = 0
                        var j = 0
                        while (j < totalNumGradientStops2) {
                            if (j < totalNumGradientStops.size) {
                                gradientStops2[j] = totalNumGradientStops[j]
                            } else {
                                gradientStops2[j] = gradientStops[j - totalNumGradientStops.size]
                            }
                            j++
                        }
                        // Sorting puts equal positions next to each other, so one pass can drop
                        // repeats. Start [0, 0.5, 1] and end [0, 1] concatenate to [0, 0.5, 1, 0,
                        // 1], sort to [0, 0, 0.5, 1, 1] and compact to [0, 0.5, 1].
                        Arrays.sort(gradientStops2)

                        // lastStop starts as NaN, which compares unequal to every number, so the
                        // first stop is always kept. Compaction can write in place because
                        // uniqueIndex never passes j.
                        var lastStop = Float.NaN
                        j = 0
                        while (j < totalNumGradientStops2) {
                            val stop = gradientStops2[j]
                            if (stop != lastStop) {
                                gradientStops2[uniqueIndex++] = stop
                                lastStop = gradientStops2[j]
                            }
                            j++
                        }
                        val uniqueStops = gradientStops2.copyOfRange(0, uniqueIndex)
                        // Both gradients are copied onto the same merged positions, and
                        // keyframe.copyWith swaps them in as the new start and end values.
                        val startGradientStops2 = start.copyWithPositions(uniqueStops)
                        val endGradientStops2 = end.copyWithPositions(uniqueStops)
                        keyframe = keyframe.copyWith(startGradientStops2, endGradientStops2)
                    }
                }
                // Writing back at the same index keeps the order and size of the keyframe list
                // unchanged.
                rawPoints[index] = keyframe
                ++index
            }

            return AnimatableGradientColorValue(rawPoints)
        }

        @JvmStatic
        fun parseDashAnimation(source: JsonReader, composition: LottieComposition): AnimatablePointValue {
            // Point keyframes are scaled by Utils.dpScale() and parsed as multi-dimensional.
            return AnimatablePointValue(parseKeyframes(source, composition, Utils.dpScale(), PointFParser.INSTANCE, true))
        }

        @JvmStatic
        fun parseContentTypeCharset(contentType: MediaType?): Pair<Charset, MediaType?> {
            if (contentType != null) {
                // okhttp returns the given default, here null, when the type names no charset or
                // names one the runtime does not support. Both cases take the branch that appends
                // utf-8.
                val charset = contentType.charset(null)
                // A content type without a charset is rebuilt with "; charset=utf-8" appended and
                // paired with Charsets.UTF_8. A null content type stays null in the result.
                if (charset == null) {
                    val contentType2 = (contentType.toString() + "; charset=utf-8").toMediaType()
                    return Pair(Charsets.UTF_8, contentType2)
                }
                return Pair(charset, contentType)
            }
            return Pair(Charsets.UTF_8, contentType)
        }

        /**
         * Builds the security score screen as a Scaffold with the back-button top bar from
         * securityTopBar. Its body is drawn by MapSheetContent from the dark-theme flag, the state
         * and the item callback.
         */
        @JvmStatic
        fun ParentHoverHost(
            state: SecurityScoreState,
            onSecurityItemClicked: Function1<Any?, Any?>,
            onBackButtonClicked: Function0<Any?>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            val composer1 = composer
            composer1.startRestartGroup(-2004001291)
            // The state slot is always computed from composer1.changed(state), even when the
            // caller already filled it. The two callback slots are computed only when the caller
            // left them at 0.
            var changed2 = (if (composer1.changed(state)) 4 else 2) or changed
            if ((changed and 0b110000) == 0) {
                changed2 = changed2 or (if (composer1.changedInstance(onSecurityItemClicked)) 32 else 16)
            }
            val dirty = (
                if ((changed and 0b110000000) == 0) {
                    changed2 or (if (composer1.changedInstance(onBackButtonClicked)) 256 else 128)
                } else {
                    changed2
                }
                ) or 0xc00
            // Because of the OR with 0xc00, the modifier slot always holds 1024. So a skip needs
            // 1170 = 2+16+128+1024, where the first three come from the state and the two
            // callbacks. Bit 0 in changed always runs the body.
            val modifier1: Modifier?
            if ((dirty and 0x493) == 1170 && composer1.skipping) {
                composer1.skipToGroupEnd()
                modifier1 = modifier
            } else {
                // When the body runs, the Scaffold gets Modifier rather than the modifier
                // argument, and the restart lambda is then given that Modifier.
                modifier1 = Modifier
                val rootView = composable(composer1) { isSystemInDarkTheme() }
                // The top bar and the content are passed positionally. bottomBar, snackbarHost and
                // floatingActionButton are null, and scaffold turns them into empty blocks.
                scaffold(
                    modifier1,
                    rememberLambda(-816860751, securityTopBar(onBackButtonClicked), composer1),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    rememberLambda(139008070, MapSheetContent(rootView, state, onSecurityItemClicked), composer1),
                    composer1,
                    805306422,
                    508,
                )
            }
            val endRestartGroup = composer1.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart repeats the call with the same state and callbacks, with bit 0 set
                // in the caller's flags before updateChangedFlags.
                endRestartGroup.updateScope { c, _ -> ParentHoverHost(state, onSecurityItemClicked, onBackButtonClicked, modifier1, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }
    }
}
