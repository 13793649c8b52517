package app.ui.util2

import O6.u_2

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

import androidx.compose.foundation.gestures.b0_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.l1
import androidx.compose.runtime.A_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.f0
import androidx.compose.runtime.i0
import androidx.compose.runtime.p_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.snapshots.s_2
import androidx.compose.ui.graphics.B_2
import androidx.compose.ui.text.input.w_2
import androidx.work.z_2

import app.factory.ComposeLambda
import app.ids.StringIds2
import app.math.Interpolation
import app.security.SecurityScoreState
import app.subscription.SubscriptionState
import app.theme.ColorCollection
import app.theme.ColorsHolder
import app.typography.TypographyStyles
import app.ui.dispatch.DispatchLambda
import app.ui.lambdas.ComposeBlockWrapper
import app.ui.lambdas.ContextMenuContentLambda
import app.ui.map.PlaceholderTokens
import app.ui.restart.RestartLambda
import app.ui.topbar.TopBarLambda
import com.dordarix.vpn.ui.features.map.MapSheetContent
import com.dordarix.vpn.ui.features.map.component.ItemListBuilder
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionFooterContent
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionsContent
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServersComposableSingletons
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServersScreenContent
import com.google.crypto.tink.shaded.protobuf.ByteString

import ui.compose.ComposeComponents
import vpn.data.MapMarker

import java.nio.charset.Charset
import java.util.Arrays
import java.util.concurrent.Executor

import kotlin.math.pow

import app.text.style.P_2

import o.S0_2

import y.k0_2
import y.p0_2
import y.v_2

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

        @JvmField
        var cachedVector: androidx.compose.ui.graphics.vector.f_2? = null

        @JvmField
        var mainThread: Thread? = null

        const val DEFAULT_STATE = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun partitionByQuery(query: String, map: List<MapMarker>): Pair<List<MapMarker>, List<MapMarker>> {
            // When r8.e_2.b0(query) holds, both lists are empty, whereas partitionByQuery2 and
            // filterByName return the whole input. A marker matching on both country and city
            // appears in both lists.
            val countryQueryFilter = if (r8.e_2.b0(query)) {
                emptyList<MapMarker>()
            } else {
                map.filter { r8.e_2.P(it.countryName, query, true) }
            }
            val cityQueryFilter = if (r8.e_2.b0(query)) {
                emptyList<MapMarker>()
            } else {
                map.filter { r8.e_2.P(it.city, query, true) }
            }
            return Pair(countryQueryFilter, cityQueryFilter)
        }

        @JvmStatic
        fun halveFloatPair(value: Long): Long {
            // Unpacks both halves bit-exactly and halves each one. For example,
            // 0x3F80000040000000, which is (1f, 2f), becomes (0.5f, 1f).
            return packFloatPair(
                Float.fromBits((value shr 32).toInt()) / 2f,
                Float.fromBits(value.toInt()) / 2f,
            )
        }

        @JvmStatic
        fun hexToBytes(hex: String): ByteArray {
            // An odd length is rejected before allocation. An empty string yields an empty array.
            if (hex.length % 2 != 0) throw IllegalArgumentException("Expected a string of even length")
            val data = ByteArray(hex.length / 2)
            for (i in 0 until hex.length step 2) {
                val h = Character.digit(hex[i], 16)
                // Character.digit with radix 16 accepts upper and lower case, so "0aFF" gives
                // 0x0A, -1.
                val l = Character.digit(hex[i + 1], 16)
                if (h == -1 || l == -1) throw IllegalArgumentException("input is not hexadecimal")
                data[i / 2] = (h * 16 + l).toByte()
            }
            return data
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val hexChars = "0123456789abcdef"
            val sb = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masking to 0..255 keeps negative bytes from indexing below zero. Output is
                // always lowercase, two characters per byte, and hexToBytes reads it back.
                val i = b.toInt() and 0xFF
                sb.append(hexChars[i / 16])
                sb.append(hexChars[i % 16])
            }
            return sb.toString()
        }

        @JvmStatic
        fun partitionByQuery2(query: String, list: List<MapMarker>): List<MapMarker> {
            return if (r8.e_2.b0(query)) list
            else list.filter {
                r8.e_2.P(it.city, query, true) ||
                    r8.e_2.P(it.countryName, query, true)
            }
        }

        @JvmStatic
        fun applyTint(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        @JvmStatic
        fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
            // Only the first count entries are checked. A count above elements.size throws
            // ArrayIndexOutOfBoundsException before any later null is found.
            for (i in 0 until count) {
                if (elements[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        @JvmStatic
        fun SubscriptionsScreen(
            state: SubscriptionState,
            products: List<*>,
            userEvent: k8.c_2,
            onTermsOfServiceClicked: k8.a_2,
            onPrivacyPolicyClicked: k8.a_2,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
        ) {
            val composer1 = composer as p_2
            composer1.d0(-1030702215)
            // 0x2493 keeps bit 0 and the low bit of each of the five argument slots. Work is
            // skipped only when the result is exactly 9362 (0x2492) and composer1.E() holds.
            if (((changed or (if (composer1.f(state)) 4 else 2) or (if (composer1.h(products)) 32 else 16) or
                    (if (composer1.h(userEvent)) 256 else 128) or
                    (if (composer1.h(onTermsOfServiceClicked)) 2048 else 1024) or
                    (if (composer1.h(onPrivacyPolicyClicked)) 16384 else 8192)) and 0x2493) == 9362 &&
                composer1.E()
            ) {
                composer1.V()
            } else {
                val useDarkTheme = androidx.compose.foundation.i.s(composer1)
                val activity = composer1.j(androidx.activity.compose.k_2.a) as Activity
                // Both states are remembered once. The selected index starts at 0 and the selected
                // product at null, and both survive recomposition until this call leaves the
                // composition.
                composer1.b0(1849434622)
                var it = composer1.P()
                val empty = androidx.compose.runtime.j.a
                if (it == empty) {
                    it = f0(0)
                    composer1.m0(it)
                }
                val selectedIndexState = it as Y_2
                var it1 = androidx.compose.ui.autofill.n_2.i(composer1, false, 1849434622)
                if (it1 == empty) {
                    it1 = q_2.A(null)
                    composer1.m0(it1)
                }
                val selectedProductState = it1 as Z_2
                composer1.p(false)
                // Rebuilt on every composition from string resources, so a locale change is picked
                // up without any invalidation logic.
                val features = kotlin.collections.o_2.A(
                    arrayOf(
                        e1.f_2.x(composer1, StringIds2.unlimited_speed_description),
                        e1.f_2.x(composer1, StringIds2.all_global_locations_description),
                        e1.f_2.x(composer1, StringIds2.full_privacy_protection_description),
                    ),
                )
                G0_2.a(
                    null,
                    null,
                    Q.g_2.d(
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
                    Q.g_2.d(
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
            val endRestartGroup = composer1.t()
            if (endRestartGroup != null) {
                // Receives the caller's original changed value, not the bits computed above, so
                // the restart recomputes them.
                endRestartGroup.d = RestartLambda(
                    state,
                    products,
                    userEvent,
                    onTermsOfServiceClicked,
                    onPrivacyPolicyClicked,
                    changed,
                    5,
                )
            }
        }

        @JvmStatic
        fun SecurityItemsList(
            items: List<*>,
            onSecurityItemClicked: k8.c_2,
            modifier: androidx.compose.ui.o_2,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
        ) {
            val composer2 = composer as p_2
            composer2.d0(349022890)
            val changed1 = changed or (if (composer2.h(items)) 4 else 2) or
                (if (composer2.h(onSecurityItemClicked)) 32 else 16)
            // 0b10010011 covers bit 0 plus the low bits of three slots. The modifier slot (bit 7)
            // comes only from the caller, because it is never compared here.
            if ((changed1 and 0b10010011) != 146 || !composer2.E()) {
                val focusable = modifier.j(p0_2.a)
                composer2.b0(-1633490746)
                // The remembered builder is recreated when the callback slot reads exactly 32 or
                // composer2.h(items) holds, so it never keeps an old items list or callback.
                val invalid = ((changed1 and 0b1110000) == 32) or composer2.h(items)
                var it = composer2.P()
                if (invalid || it == androidx.compose.runtime.j.a) {
                    it = ItemListBuilder(items, onSecurityItemClicked, 1)
                    composer2.m0(it)
                }
                val nestedScrollModifierNode = it as k8.c_2
                composer2.p(false)
                androidx.compose.foundation.lazy.o_2.a(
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
                composer2.V()
            }
            val endRestartGroup = composer2.t()
            if (endRestartGroup != null) {
                endRestartGroup.d = b0_2(items, onSecurityItemClicked, modifier, changed, 7)
            }
        }

        @JvmStatic
        fun rememberContextMenuProvider(
            selectionContainerState: androidx.compose.runtime.internal.a_2,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
        ): androidx.compose.foundation.text.contextmenu.provider.c_2 {
            val composer1 = composer as p_2
            // The provider is recreated when the caller's slot bits 1-2 read exactly 4. It is also
            // recreated when the XOR test exceeds 4 and composer1.f(selectionContainerState)
            // holds.
            val invalid = ((changed and 0b1110 xor 0b110) > 4 && composer1.f(selectionContainerState)) ||
                (changed and 6) == 4
            var it = composer1.P()
            val empty = androidx.compose.runtime.j.a
            if (invalid || it == empty) {
                it = androidx.compose.foundation.text.contextmenu.provider.c_2(selectionContainerState)
                composer1.m0(it)
            }
            val nestedScrollModifierNode = it as androidx.compose.foundation.text.contextmenu.provider.c_2
            // The second remembered value depends on the provider instance, so a new provider
            // always gets a new DispatchLambda before q_2.d runs.
            val invalid2 = composer1.f(nestedScrollModifierNode)
            var it1 = composer1.P()
            if (invalid2 || it1 == empty) {
                it1 = DispatchLambda(20, nestedScrollModifierNode)
                composer1.m0(it1)
            }
            q_2.d(nestedScrollModifierNode, it1 as k8.c_2, composer1)
            return nestedScrollModifierNode
        }

        @JvmStatic
        fun ContextMenuWrapper(
            modifier: androidx.compose.ui.o_2,
            provider: A_2,
            content: androidx.compose.runtime.internal.a_2,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
        ) {
            val nativeClass = androidx.compose.foundation.text.contextmenu.internal.j.a
            val composer1 = composer as p_2
            composer1.d0(-714464401)
            // Each argument is compared here only when the caller left its slot at zero. Otherwise
            // the caller's bits are trusted as given.
            var changed1 = if ((changed and 0b110) == 0) {
                (if (composer1.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0b110000) == 0) changed1 = changed1 or (if (composer1.f(provider)) 32 else 16)
            if ((changed and 0b110000000) == 0) changed1 = changed1 or (if (composer1.h(nativeClass)) 256 else 128)
            if ((changed and 0b110000000000) == 0) changed1 = changed1 or (if (composer1.h(content)) 2048 else 1024)
            if (composer1.S(changed1 and 1, (changed1 and 0b10010010011) != 0b10010010010)) {
                var it = composer1.P()
                if (it == androidx.compose.runtime.j.a) {
                    val int = androidx.compose.runtime.f_2.v
                    it = i0(null, int)
                    composer1.m0(it)
                }
                val editableHook2 = it as Z_2
                // Moves nativeClass's slot (bits 7-9) down to bits 1-3, so
                // rememberContextMenuProvider reads it as its own first argument.
                val provider2 = rememberContextMenuProvider(nativeClass, composer1, changed1 shr 6 and 0b1110)
                q_2.a(
                    provider.a(provider2),
                    Q.g_2.d(274270255, ContextMenuContentLambda(modifier, editableHook2, content, provider2), composer1),
                    composer1,
                    56,
                )
            } else {
                composer1.V()
            }
            val endRestartGroup = composer1.t()
            if (endRestartGroup != null) {
                endRestartGroup.d = ComposeBlockWrapper(modifier, provider, content, changed, 7)
            }
        }

        // Escapes quotes, backslashes and control bytes; other non-printable bytes become octal sequences.
        @JvmStatic
        fun escapeBytes(value: ByteString): String {
            val toSort = StringBuilder(value.size())
            for (i in 0 until value.size()) {
                val multiFieldInitializer = value.c(i).toInt()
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
                        if (multiFieldInitializer >= 32 && multiFieldInitializer <= 126) {
                            toSort.append(multiFieldInitializer.toChar())
                        } else {
                            toSort.append('\\')
                            // A byte outside the printable ASCII range 32..126 becomes a backslash
                            // and three octal digits taken from its low eight bits. Signed bytes
                            // work because only those bits are masked in. For example, byte 200
                            // gives 3, 1, 0, written as "\310"; byte -1 gives "\377"; byte 0 gives
                            // "\000".
                            toSort.append((((multiFieldInitializer ushr 6) and 3) + 48).toChar())
                            toSort.append((((multiFieldInitializer ushr 3) and 7) + 48).toChar())
                            toSort.append(((multiFieldInitializer and 7) + 48).toChar())
                        }
                    }
                }
            }
            return toSort.toString()
        }

        @JvmStatic
        fun AutoConnectServersScreen(
            serversMap: Map<*, *>,
            onServerClicked: k8.c_2,
            onBackButtonClicked: k8.a_2,
            onClearClicked: k8.a_2,
            onTextChanged: k8.c_2,
            searchValue: String,
            modifier: androidx.compose.ui.l_2?,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
        ) {
            val composer2 = composer as p_2
            composer2.d0(1804715957)
            var changed1 = if ((changed and 6) == 0) {
                (if (composer2.h(serversMap)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                changed1 = changed1 or (if (composer2.h(onServerClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                changed1 = changed1 or (if (composer2.h(onBackButtonClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                changed1 = changed1 or (if (composer2.h(onClearClicked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                changed1 = changed1 or (if (composer2.h(onTextChanged)) 16384 else 8192)
            }
            // OR-ing 0x180000 always sets the modifier slot's "unchanged" bit, so the modifier
            // argument never prevents skipping.
            val i = (
                if ((0x30000 and changed) == 0) {
                    changed1 or (if (composer2.f(searchValue)) 131072 else 65536)
                } else {
                    changed1
                }
                ) or 0x180000
            val modifier1: androidx.compose.ui.l_2?
            if ((i and 0x92493) == 599186 && composer2.E()) {
                composer2.V()
                modifier1 = modifier
            } else {
                modifier1 = androidx.compose.ui.l_2.b
                composer2.b0(1849434622)
                // Created only on the first composition and then reused, so the same s_2 instance
                // reaches every rebuilt ComposeLambda.
                var it = composer2.P()
                val empty = androidx.compose.runtime.j.a
                if (it == empty) {
                    it = s_2<Any?>()
                    composer2.m0(it)
                }
                val mutableList = it as s_2<*>
                composer2.p(false)
                val localColors = ColorsHolder.localColors
                val backgroundMainColor = composer2.j(localColors) as ColorCollection
                val focusable = androidx.compose.foundation.i.f(
                    modifier1,
                    backgroundMainColor.background,
                    B_2.b,
                )
                val fillModifier = p0_2.c
                val autoConnect = focusable.j(fillModifier)
                val it1 = y.b_2.v(autoConnect, 16.0f, 0.0f, 2)
                val skeleton = composer2.j(PlaceholderTokens.primaryPlaceholder) as Boolean
                val skeleton2 = if (skeleton) it1 else y.b_2.z(it1)
                val serversTopBar = v_2.a(
                    y.k_2.c,
                    androidx.compose.ui.c_2.E,
                    composer2,
                    0,
                )
                val currentCompositeKeyHash = java.lang.Long.hashCode(composer2.T)
                val currentCompositionLocalMap = composer2.l()
                val detailOfServerStateHolder = androidx.compose.ui.a_2.c(composer2, skeleton2)
                val detailOfServerContent = androidx.compose.ui.node.f_2.b
                composer2.f0()
                if (composer2.S) {
                    composer2.k(detailOfServerContent)
                } else {
                    composer2.p0()
                }
                val measurePolicySetter = androidx.compose.ui.node.f_2.f
                q_2.I(composer2, serversTopBar, measurePolicySetter)
                val localMapSetter = androidx.compose.ui.node.f_2.e
                q_2.I(composer2, currentCompositionLocalMap, localMapSetter)
                val searchTextField = androidx.compose.ui.node.f_2.g
                q_2.y(composer2, currentCompositeKeyHash, searchTextField)
                val hashApplier = androidx.compose.ui.node.f_2.h
                q_2.E(composer2, hashApplier)
                val coil3SvgDecoderOptionsExtensions = androidx.compose.ui.node.f_2.d
                q_2.I(composer2, detailOfServerStateHolder, coil3SvgDecoderOptionsExtensions)
                val f = y.b_2.x(modifier1, 0.0f, 20.0f, 0.0f, 8.0f, 5)
                val v = k0_2.a(
                    y.k_2.a,
                    androidx.compose.ui.c_2.C,
                    composer2,
                    48,
                )
                val currentCompositeKeyHash2 = java.lang.Long.hashCode(composer2.T)
                val currentCompositionLocalMap2 = composer2.l()
                val modifier2 = androidx.compose.ui.a_2.c(composer2, f)
                // Same emit sequence as the outer node at 507: node setup, then measure policy,
                // local map, key hash and modifier. The setter objects obtained there are reused.
                composer2.f0()
                if (composer2.S) {
                    composer2.k(detailOfServerContent)
                } else {
                    composer2.p0()
                }
                q_2.I(composer2, v, measurePolicySetter)
                q_2.I(composer2, currentCompositionLocalMap2, localMapSetter)
                S0_2.e(currentCompositeKeyHash2, composer2, searchTextField, composer2, hashApplier)
                q_2.I(composer2, modifier2, coil3SvgDecoderOptionsExtensions)
                androidx.compose.material3.d_2.h(
                    onBackButtonClicked,
                    p0_2.k(modifier1, 24.0f),
                    false,
                    null,
                    null,
                    ServersComposableSingletons.topBarContent,
                    composer2,
                    i shr 6 and 0xe or 0x30030,
                    28,
                )
                val stringCompose = e1.f_2.x(composer2, StringIds2.auto_connect_title)
                val cardBorderColor = composer2.j(localColors) as ColorCollection
                val textStyle28Sp = TypographyStyles.textStyle28Sp
                val autoConnect2 = y.b_2.x(modifier1, 16.0f, 0.0f, 0.0f, 0.0f, 14)
                l1.b(
                    stringCompose,
                    autoConnect2,
                    cardBorderColor.titleText,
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
                // Pairs with composer2.f0() at 533. It must come before the following spacer so
                // that the spacer and the texts after it land in the outer node rather than in the
                // row.
                composer2.p(true)
                y.b_2.f(composer2, p0_2.d(modifier1, 16.0f))
                val stringCompose2 = e1.f_2.x(composer2, StringIds2.automatically_connect_to_vpn)
                val textStyle14Sp = TypographyStyles.textStyle14Sp
                val cardBorderColorSelected = composer2.j(localColors) as ColorCollection
                l1.b(
                    stringCompose2,
                    null,
                    cardBorderColorSelected.bodyText,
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
                y.b_2.f(composer2, p0_2.d(modifier1, 10.0f))
                ComposeComponents.SearchTextField(
                    searchValue,
                    onTextChanged,
                    onClearClicked,
                    null,
                    y.b_2.x(p0_2.a, 0.0f, 0.0f, 0.0f, 8.0f, 7),
                    composer2,
                    ((i shr 15) and 0xe) or 0x6000 or ((i shr 9) and 0x70) or ((i shr 3) and 0x380),
                    8,
                )
                y.b_2.f(composer2, p0_2.d(modifier1, 10.0f))
                val verticalArrangement = y.k_2.g(8.0f)
                composer2.b0(-1224400529)
                // The cached item builder is rebuilt when onServerClicked's slot reads exactly 32,
                // when searchValue's slot reads exactly 131072, or when composer2.h(serversMap)
                // holds. Otherwise an older builder would keep stale callbacks or query text.
                val invalid = (i and 0x70) == 32
                val invalid2 = composer2.h(serversMap) or invalid or ((i and 0x70000) == 131072)
                var it2 = composer2.P()
                if (invalid2 || it2 == empty) {
                    val itemListBuilder = ComposeLambda(
                        serversMap,
                        onServerClicked,
                        searchValue,
                        mutableList,
                        7,
                    )
                    composer2.m0(itemListBuilder)
                    it2 = itemListBuilder
                }
                val singleState = it2 as k8.c_2
                composer2.p(false)
                androidx.compose.foundation.lazy.o_2.a(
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
                // Pairs with composer2.f0() at 507 and closes the outer node.
                composer2.p(true)
            }
            val endRestartGroup = composer2.t()
            if (endRestartGroup != null) {
                endRestartGroup.d = ServersScreenContent(serversMap, onServerClicked, onBackButtonClicked, onClearClicked, onTextChanged, searchValue, modifier1, changed)
            }
        }

        @JvmStatic
        fun filterByName(query: String, map: List<MapMarker>): List<MapMarker> =
            if (r8.e_2.b0(query)) map
            else map.filter { r8.e_2.P(it.countryName, query, true) }

        @JvmStatic
        fun parseFloatAnimation(source: com.airbnb.lottie.parser.moshi.b_2, composition: z2.b_2): G2.a_2 {
            return G2.a_2(J2.r_2.a(source, composition, 1f, J2.f_2.t, false), 0)
        }

        @JvmStatic
        fun parseScalableAnimation(
            source: com.airbnb.lottie.parser.moshi.a_2,
            composition: z2.b_2,
            scaleByDensity: Boolean,
        ): G2.b_2 {
            // The scale is L2.j.c() only when scaleByDensity is set, otherwise 1.
            return G2.b_2(0, J2.r_2.a(source, composition, if (scaleByDensity) L2.j.c() else 1.0f, J2.f_2.u, false))
        }

        @JvmStatic
        fun parseValueAnimation(source: com.airbnb.lottie.parser.moshi.a_2, composition: z2.b_2): G2.a_2 {
            return G2.a_2(J2.r_2.a(source, composition, 1f, J2.f_2.v, false), 2)
        }

        @JvmStatic
        fun appendQuotedEscaped(value: String, output: StringBuilder) {
            // CR, LF and the double quote become %0D, %0A and %22, so the value cannot end the
            // quoted section early. Backslashes pass through. For example, a"b is written as
            // "a%22b".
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

        @JvmStatic
        fun findViewTreeParent(v: View): ViewParent? {
            val it = v.parent
            return it
                ?: (v.getTag(X0.a_2.view_tree_disjoint_parent) as? ViewParent)
        }

        // Blends the two colours in linear space; alpha is interpolated directly.
        @JvmStatic
        fun lerpColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colours and any fraction at or below 0 return startColor unchanged, with no
            // rounding through linear space. A fraction at or above 1 returns endColor exactly.
            if (startColor == endColor || fraction <= 0f) return startColor
            if (fraction >= 1f) return endColor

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

            // An alpha of 128 or more sets the sign bit after shl 24. This is the normal layout of
            // an ARGB int. Each channel is rounded to the nearest 0..255 value.
            return (Math.round(a * 255f) shl 24) or
                (Math.round(linearToSrgb(r) * 255f) shl 16) or
                (Math.round(linearToSrgb(g) * 255f) shl 8) or
                Math.round(linearToSrgb(b) * 255f)
        }

        @JvmStatic
        fun srgbToLinear(c: Float): Float {
            // Standard sRGB decoding for a channel in 0..1. For example, 0.5 becomes about 0.214,
            // and values at or below 0.04045 use the linear segment.
            return if (c <= 0.04045f) c / 12.92f else ((c + 0.055f) / 1.055f).pow(2.4f)
        }

        @JvmStatic
        fun linearToSrgb(c: Float): Float {
            // Inverse of srgbToLinear. A linear 0.5 gives about 0.735, which times 255 rounds to
            // 188.
            return if (c <= 0.0031308f) {
                c * 12.92f
            } else {
                (Math.pow(c.toDouble(), (1f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
            }
        }

        @JvmStatic
        fun packFloatPair(a: Float, b: Float): Long {
            val compositeKeyHash = a.toRawBits().toLong()
            // The mask stops a negative b from sign-extending over a's half. a sits in the high 32
            // bits, b in the low. For example, (1f, 2f) packs to 0x3F80000040000000.
            return b.toRawBits().toLong() and 0xFFFFFFFFL or (compositeKeyHash shl 32)
        }

        @JvmStatic
        fun buildFirebasePerformanceUrl(firebaseProjectId: String, appId: String): String {
            return "https://console.firebase.google.com/project/$firebaseProjectId/performance/app/android:$appId"
        }

        @JvmStatic
        fun toExtractedText(value: w_2): ExtractedText {
            return ExtractedText().apply {
                text = value.a.t
                startOffset = 0
                partialEndOffset = value.a.t.length
                // -1 marks the whole text as replaced rather than a partial range, matching
                // partialEndOffset covering the full length.
                partialStartOffset = -1
                selectionStart = P_2.f(value.b)
                selectionEnd = P_2.e(value.b)
                flags = if (r8.e_2.Q(value.a.t, '\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
            }
        }

        @JvmStatic
        fun hasIntersectingAnnotation(text: l0.h_2): Boolean {
            val length = text.t.length
            val annotations = text.c
            // A null annotation list means no match. Only entries whose item is an l0.n_2 and
            // whose range passes l0.i.b against 0..length count.
            if (annotations != null) {
                val size = annotations.size
                for (i in 0 until size) {
                    val range = annotations[i] as l0.f_2
                    if (range.a is l0.n_2 && l0.i.b(0, length, range.b, range.c)) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun unwrapComponent(cls: Class<*>, app: Any): Any? {
            // Recurses through U7.b_2 holders until it reaches a U7.a_2. cls.cast throws
            // ClassCastException if that object is not a cls.
            if (app is U7.a_2) {
                return cls.cast(app)
            }
            if (app !is U7.b_2) {
                throw IllegalStateException(
                    "Given component holder " + app.javaClass + " does not implement " +
                        U7.a_2::class.java + " or " +
                        U7.b_2::class.java,
                )
            }
            return unwrapComponent(cls, app.a())
        }

        @JvmStatic
        fun configureMessagingNotifications(context: Context) {
            // Once the preference reads true, nothing below runs. This method only reads the flag
            // and never writes it.
            if (!m8.a_2.E(context).getBoolean("proxy_notification_initialized", false)) {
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
                                // Missing metadata, a missing key, a null PackageManager and
                                // NameNotFoundException all fall back to true.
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

                // On API 29 and above, u_2 runs synchronously on the calling thread with the
                // resolved value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val completionSource = e5.g_2()
                    u_2(context, proxyNotificationInitialized, completionSource).run()
                } else {
                    e5.i.q(null)
                }
            }
        }

        @JvmStatic
        fun launchOperation(
            tracer: androidx.work.v_2,
            label: String,
            executor: Executor,
            block: k8.a_2?,
        ): androidx.work.v_2 {
            val liveData = androidx.lifecycle.F_2(androidx.work.v_2.c)
            androidx.concurrent.futures.l_2.e(z_2(executor, tracer, label, block, liveData))
            return androidx.work.v_2(0)
        }

        @JvmStatic
        fun parseGradientAnimation(source: com.airbnb.lottie.parser.moshi.b_2, composition: z2.b_2, dpScale: Int): G2.a_2 {
            val factory = J2.l_2()
            factory.c = dpScale

            val rawPoints = J2.r_2.a(source, composition, 1f, factory, false)
            var index = 0
            val pointSize = rawPoints.size
            while (index < pointSize) {
                var keyframe = rawPoints[index] as M2.a_2
                val start = keyframe.b as H2.c_2?
                val end = keyframe.c as H2.c_2?
                if (start != null && end != null) {
                    val totalNumGradientStops = start.a
                    val gradientStops = end.a
                    if (totalNumGradientStops.size != gradientStops.size) {
                        val totalNumGradientStops2 = totalNumGradientStops.size + gradientStops.size
                        val gradientStops2 = FloatArray(totalNumGradientStops2)

                        // Runs only when the two keyframe values carry arrays of different
                        // lengths. Both arrays are joined, sorted and deduplicated, and the result
                        // goes to start.b and end.b, so both values are rebuilt over one shared
                        // set of entries. For example, [0, 0.5, 1] and [0, 1] merge to [0, 0, 0.5,
                        // 1, 1], which becomes [0, 0.5, 1].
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
                        Arrays.sort(gradientStops2)

                        // Starting at NaN keeps the first element, because NaN is unequal to every
                        // float. Duplicates are dropped only when they sit next to each other,
                        // which holds because the array was just sorted.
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
                        val startGradientStops2 = start.b(uniqueStops)
                        val endGradientStops2 = end.b(uniqueStops)
                        keyframe = M2.a_2(startGradientStops2, endGradientStops2)
                    }
                }
                // Written back even when unchanged, so each slot holds either the original
                // keyframe or its rebuilt copy.
                rawPoints[index] = keyframe
                ++index
            }

            return G2.a_2(rawPoints, 1)
        }

        @JvmStatic
        fun parseDashAnimation(source: com.airbnb.lottie.parser.moshi.b_2, composition: z2.b_2): G2.a_2 {
            return G2.a_2(J2.r_2.a(source, composition, L2.j.c(), J2.f_2.x, true), 3)
        }

        @JvmStatic
        fun parseContentTypeCharset(contentType: G8.x_2?): Pair<Charset, G8.x_2?> {
            if (contentType != null) {
                val charset = contentType.a(null)
                // A content type without a charset is rebuilt with "; charset=utf-8" appended and
                // paired with r8.a_2.a. A null content type stays null in the result.
                if (charset == null) {
                    val contentType2 = a6.b_2.K(contentType.toString() + "; charset=utf-8")
                    return Pair(r8.a_2.a, contentType2)
                }
                return Pair(charset, contentType)
            }
            return Pair(r8.a_2.a, contentType)
        }

        @JvmStatic
        fun ParentHoverHost(
            state: SecurityScoreState,
            onSecurityItemClicked: k8.c_2,
            onBackButtonClicked: k8.a_2,
            modifier: androidx.compose.ui.l_2?,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
        ) {
            val composer1 = composer as p_2
            composer1.d0(-2004001291)
            // Unlike the other slots, state is compared regardless of the caller's bits. 0xc00
            // fixes the modifier slot, and 1170 (0x492) under mask 0x493 is the skip condition.
            var changed2 = (if (composer1.f(state)) 4 else 2) or changed
            if ((changed and 0b110000) == 0) {
                changed2 = changed2 or (if (composer1.h(onSecurityItemClicked)) 32 else 16)
            }
            val dirty = (
                if ((changed and 0b110000000) == 0) {
                    changed2 or (if (composer1.h(onBackButtonClicked)) 256 else 128)
                } else {
                    changed2
                }
                ) or 0xc00
            val modifier1: androidx.compose.ui.l_2?
            if ((dirty and 0x493) == 1170 && composer1.E()) {
                composer1.V()
                modifier1 = modifier
            } else {
                modifier1 = androidx.compose.ui.l_2.b
                val rootView = androidx.compose.foundation.i.s(composer1)
                G0_2.a(
                    modifier1,
                    Q.g_2.d(-816860751, TopBarLambda(5, onBackButtonClicked), composer1),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    Q.g_2.d(139008070, MapSheetContent(rootView, state, onSecurityItemClicked), composer1),
                    composer1,
                    805306422,
                    508,
                )
            }
            val endRestartGroup = composer1.t()
            if (endRestartGroup != null) {
                endRestartGroup.d = Q.f_2(state, onSecurityItemClicked, onBackButtonClicked, modifier1, changed, 7)
            }
        }
    }
}
