package app.ui.compose3

import B2.c_2
import K.L_2
import K.M_2
import U.i
import okio.j
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.view.translation.ViewTranslationResponse
import androidx.compose.animation.l_2
import androidx.compose.animation.y_2
import androidx.compose.foundation.gestures.b0_2
import androidx.compose.material3.S_2
import androidx.compose.material3.X_2
import androidx.compose.material3.l1
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.G0_2
import androidx.compose.runtime.K0_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.graphics.B_2
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.platform.G
import androidx.compose.ui.semantics.n_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.u_2
import pridanix.tv.ui.screens.settings.components.SettingsContentLambda
import pridanix.tv.ui.screens.splittunneling.SplitTunnelingLambda
import com.dordarix.vpn.domain.model.SecurityScoreName
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import com.dordarix.vpn.domain.model.user.ReferralStep
import com.dordarix.vpn.ui.common.VpnUiState
import com.dordarix.vpn.ui.features.map.component.MapSectionLambda
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryEventDispatcher
import java.io.EOFException
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.p_2
import kotlinx.coroutines.x_2
import o.S0_2
import q6.u0_2
import y.I
import y.b_2
import y.k0_2
import y.m0_2
import y.p0_2
import y.v_2
import y.z_2
import z8.q_2

abstract class ComposeSupport {

    abstract fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker?

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    /**
     * Uses createWorker's result when it is non-null. Otherwise workerClassName is loaded and
     * built by reflection through a (Context, WorkerParameters) constructor. Every reflection
     * failure is logged, then rethrown unchanged.
     */
    open fun createWorkerWithDefaultFallback(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker {
        var worker = createWorker(appContext, workerClassName, workerParameters)
        if (worker == null) {
            val workerClass = try {
                // asSubclass fails for a class that is not a ListenableWorker, and that is logged
                // as an invalid class too.
                Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
            } catch (e: Throwable) {
                u_2.d().c(androidx.work.B_2.a, "Invalid class: $workerClassName", e)
                throw e
            }
            worker = try {
                // A worker class without this exact two-argument constructor fails here.
                workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(appContext, workerParameters)
            } catch (e: Throwable) {
                u_2.d().c(androidx.work.B_2.a, "Could not instantiate $workerClassName", e)
                throw e
            }
        }
        // The d check applies to reflected and factory-made workers alike. Per the message,
        // createWorker must hand out a new instance on every call.
        if (worker!!.d) {
            val message = "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" +
                workerClassName +
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
            throw IllegalStateException(message)
        }
        return worker
    }

    companion object {
        @JvmField
        var cachedIconA: f_2? = null

        @JvmField
        var cachedIconB: f_2? = null

        @JvmField
        var cachedIconC: f_2? = null

        @JvmField
        var cachedIconD: f_2? = null

        const val DEFAULT_FLAGS: Int = 0
        const val DEFAULT_STATE: Int = 0
        const val DEFAULT_MASK: Int = 0

        /** Finds the group (key 206) whose composition context reference holds [context]. */
        @JvmStatic
        fun findCompositionContextGroup(reader: G0_2, context: t_2, start: Int, end: Int): Int? {
            var index = start
            while (true) {
                if (index >= end) {
                    return null
                }
                val groups = reader.b
                // Groups take five ints each, and the int at offset 3 holds the group's size in
                // groups. So groupEnd is the first index after the group and all its descendants.
                // Example: a group at 10 with size 4 gives 14, and its children lie in 11..13.
                val groupEnd = groups[index * 5 + 3] + index
                // A match needs j(index), key 206 and the slot from p equal to r_2.e. Only then is
                // the held reference compared with context by identity.
                if (reader.j(index) && reader.i(index) == 206 && reader.p(groups, index) == r_2.e) {
                    val holder = reader.h(index, 0) as? A0_2
                    val reference = holder?.a as? m_2
                    if (reference != null && reference.c == context) {
                        return index
                    }
                }
                // Children are searched only when d(index) holds, and only within groupEnd. The
                // first match in document order wins, before any later sibling is examined.
                if (reader.d(index)) {
                    index++
                    val nested = findCompositionContextGroup(reader, context, index, groupEnd)
                    if (nested != null) {
                        return nested
                    }
                }
                // After the children, jump straight to the next sibling.
                index = groupEnd
            }
        }

        @JvmStatic
        fun getArrowBackIcon(): f_2 {
            // Built once and kept in cachedIconA. Later calls return that same instance.
            val cached = cachedIconA
            if (cached != null) {
                return cached
            }
            val builder = e_2("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fill = U_2(androidx.compose.ui.graphics.t_2.b)
            val path = c_2(3)
            path.l(20.0f, 11.0f)
            path.e(7.83f)
            path.k(5.59f, -5.59f)
            path.j(12.0f, 4.0f)
            path.k(-8.0f, 8.0f)
            path.k(8.0f, 8.0f)
            path.k(1.41f, -1.41f)
            path.j(7.83f, 13.0f)
            path.e(20.0f)
            path.p(-2.0f)
            path.b()
            e_2.a(builder, path.c, fill)
            val icon = builder.b()
            cachedIconA = icon
            return icon
        }

        /**
         * Starts with Sunday. Letters repeat, so entries are not unique. StatisticsContent uses
         * this list when statistics is null.
         */
        @JvmStatic
        fun weekdayInitials(): List<W3.a_2> = listOf(
            W3.a_2("S"),
            W3.a_2("M"),
            W3.a_2("T"),
            W3.a_2("W"),
            W3.a_2("T"),
            W3.a_2("F"),
            W3.a_2("S"),
        )

        @JvmStatic
        fun readBitField(value: Int, shift: Int): Int = value shr shift and 0x1F

        @JvmStatic
        fun isTextPrintable(source: j): Boolean {
            return try {
                val prefix = j()
                val size = source.t
                // Only the first 64 bytes are examined, or fewer when size is smaller.
                source.k(prefix, 0L, if (size <= 64L) size else 64L)
                // At most 16 code points are checked. An empty source breaks out at once and
                // counts as printable.
                for (index in 0 until 16) {
                    if (prefix.s()) {
                        break
                    }
                    val codePoint = prefix.w0()
                    // Tab, newline and other whitespace controls are accepted. Any other control
                    // character makes the text non-printable.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (_: EOFException) {
                false
            }
        }

        @JvmStatic
        fun setOperationObject(operations: M_2, offset: Int, value: Any?) {
            // The last entry (index j - 1) owns the final c slots of m, which end at n, and offset
            // is relative to their start. Example: n = 10, c = 3, offset 2 writes m[9]. j must be
            // at least 1.
            operations.m[operations.n - operations.i[operations.j - 1].c + offset] = value
        }

        @JvmStatic
        fun setOperationObjects(operations: M_2, firstOffset: Int, firstValue: Any?, secondOffset: Int, secondValue: Any?) {
            // Same base as in setOperationObject; both offsets are relative to the last entry's
            // slots.
            val base = operations.n - operations.i[operations.j - 1].c
            val objects = operations.m
            objects[firstOffset + base] = firstValue
            objects[base + secondOffset] = secondValue
        }

        /** Runs [block] undispatched; a timeout of this very coroutine is ignored unless [alwaysRethrow]. */
        @JvmStatic
        fun startUndispatchedOrReturn(
            scope: q_2,
            alwaysRethrow: Boolean,
            receiver: q_2,
            block: k8.e_2?,
        ): Any? {
            var result: Any?
            try {
                result = if (block == null) {
                    e1.f_2.y(block, receiver, scope)
                } else {
                    block.d(receiver, scope)
                }
            } catch (e: DispatchException) {
                scope.N(p_2(e.cause, false))
                throw e.cause
            } catch (e: Throwable) {
                // Any other throwable becomes a failure result, so it takes the same completion
                // path as a returned value.
                result = p_2(e, false)
            }
            // When the block suspended, completion is left to its continuation and
            // COROUTINE_SUSPENDED is returned.
            if (result !== COROUTINE_SUSPENDED) {
                val state = scope.O(result)
                // x_2.e from O also ends in COROUTINE_SUSPENDED. k0 runs only when O produced a
                // final state.
                if (state !== x_2.e) {
                    scope.k0()
                    if (state is p_2) {
                        if (!alwaysRethrow) {
                            val cause = state.a
                            // Only a timeout raised for this very scope (c === scope) is special.
                            // Then the block's own outcome is reported: its exception if it threw,
                            // otherwise its value.
                            if (cause is TimeoutCancellationException && cause.c === scope) {
                                if (result is p_2) {
                                    throw result.a
                                }
                                return result
                            }
                        }
                        throw state.a
                    }
                    // On success, H turns the final state into the returned value.
                    return x_2.H(state)
                }
            }
            return COROUTINE_SUSPENDED
        }

        @JvmStatic
        fun cornerRadiusToString(packedValue: Long): String {
            // The high 32 bits hold x and the low 32 bits hold y, both as raw float bits. Example:
            // 0x4080000040800000 has x = y = 4.0 and prints as circular.
            val xBits = (packedValue shr 32).toInt()
            val x = Float.fromBits(xBits)
            val yBits = (packedValue and 0xffffffffL).toInt()
            // This is float equality, so NaN radii always print elliptical, while 0.0 and -0.0
            // compare equal and print circular.
            return if (x == Float.fromBits(yBits)) {
                "CornerRadius.circular(" + R8.g_2.s(Float.fromBits(xBits)) + ")"
            } else {
                "CornerRadius.elliptical(" + R8.g_2.s(Float.fromBits(xBits)) + ", " +
                    R8.g_2.s(Float.fromBits(yBits)) + ")"
            }
        }

        @JvmStatic
        fun collectReaderSlotValues(reader: G0_2, group: Int, parentData: Int?): ArrayList<*> {
            // The starting group is recorded with parentData, and each ancestor with the a() value
            // of the group below it. Example: group 5 under 2 under root 0 records (5,
            // parentData), (2, a(5)), (0, a(2)).
            var data: Any? = parentData
            val collector = i(reader)
            var current = group
            var parent = reader.q(current)
            var anchor = reader.a(current)
            while (current >= 0) {
                // Slot data is read only when k(current). Otherwise the empty marker j.a is
                // recorded.
                val slot = if (reader.k(current)) reader.p(reader.b, current) else androidx.compose.runtime.j.a
                collector.s(reader.i(current), slot, reader.a.o(current), data)
                // Once the root is recorded, parent is negative, current takes that value and the
                // walk ends.
                if (parent >= 0) {
                    val parentAnchor = reader.a(parent)
                    val grandParent = reader.q(parent)
                    val previousAnchor = anchor
                    anchor = parentAnchor
                    current = parent
                    parent = grandParent
                    data = previousAnchor
                } else {
                    current = parent
                    data = anchor
                }
            }
            return collector.t as ArrayList<*>
        }

        @JvmStatic
        fun writeBundleField(parcel: Parcel, field: Int, value: Bundle?) {
            // A null value writes nothing at all, not even a header, so the field is simply absent
            // from the parcel. The same holds for the other write...Field helpers.
            if (value == null) {
                return
            }

            val sizePosition = beginObjectHeader(parcel, field)
            parcel.writeBundle(value)
            finishObjectHeader(parcel, sizePosition)
        }

        @JvmStatic
        fun writeBinderField(parcel: Parcel, field: Int, value: IBinder?) {
            if (value == null) {
                return
            }

            val sizePosition = beginObjectHeader(parcel, field)
            parcel.writeStrongBinder(value)
            finishObjectHeader(parcel, sizePosition)
        }

        @JvmStatic
        fun writeParcelableField(parcel: Parcel, field: Int, value: Parcelable?, flags: Int) {
            if (value == null) {
                return
            }

            val sizePosition = beginObjectHeader(parcel, field)
            value.writeToParcel(parcel, flags)
            finishObjectHeader(parcel, sizePosition)
        }

        @JvmStatic
        fun writeStringField(parcel: Parcel, field: Int, value: String?) {
            if (value == null) {
                return
            }

            val sizePosition = beginObjectHeader(parcel, field)
            parcel.writeString(value)
            finishObjectHeader(parcel, sizePosition)
        }

        @JvmStatic
        fun writeParcelableArrayField(
            parcel: Parcel,
            field: Int,
            values: Array<out Parcelable?>?,
            flags: Int,
        ) {
            if (values == null) {
                return
            }

            val sizePosition = beginObjectHeader(parcel, field)
            val length = values.size
            // The count includes null elements, so a reader sees one prefix int per array slot.
            parcel.writeInt(length)
            for (item in values) {
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }

                // Each element is prefixed by one int. A null element writes 0 and nothing else.
                // For any other element, a 1 is written first and then overwritten with the
                // element's byte length once it is known. Example: an element written from 200 to
                // 236 leaves 36 at the prefix position.
                val itemSizePosition = parcel.dataPosition()
                parcel.writeInt(1)
                val itemStart = parcel.dataPosition()
                item.writeToParcel(parcel, flags)
                val itemEnd = parcel.dataPosition()
                parcel.setDataPosition(itemSizePosition)
                parcel.writeInt(itemEnd - itemStart)
                parcel.setDataPosition(itemEnd)
            }

            finishObjectHeader(parcel, sizePosition)
        }

        /** Writes a header holding the field id in the low and the size in the high 16 bits. */
        @JvmStatic
        fun writeShortPairHeader(parcel: Parcel, upper: Int, lower: Int) {
            // Both values must fit in 16 bits. A larger upper spills into the size half. A size of
            // 0xFFFF in the high half reads the same as the extended-header marker that
            // beginObjectHeader writes.
            parcel.writeInt(upper or (lower shl 16))
        }

        /** Writes a header with a size placeholder; returns where the payload starts. */
        @JvmStatic
        fun beginObjectHeader(parcel: Parcel, field: Int): Int {
            // The high 16 bits set to all ones mark an extended header: the field id stays in the
            // low half, and the real payload size goes in the next int. The zero written after it
            // is only a placeholder, and finishObjectHeader overwrites it.
            parcel.writeInt(field or 0xFFFF0000.toInt())
            parcel.writeInt(0)
            // The returned position is just past the placeholder, so the placeholder always sits
            // at the returned value minus 4. finishObjectHeader relies on that.
            return parcel.dataPosition()
        }

        /** Back-fills the size placeholder written by [beginObjectHeader]. */
        @JvmStatic
        fun finishObjectHeader(parcel: Parcel, sizePosition: Int) {
            val end = parcel.dataPosition()
            // Seek back to the placeholder, store the payload length, then return to the end so
            // later writes append. Example: header at 100, placeholder at 104, payload from 108 to
            // 140 stores a size of 32 at 104.
            parcel.setDataPosition(sizePosition - 4)
            parcel.writeInt(end - sizePosition)
            parcel.setDataPosition(end)
        }

        @JvmStatic
        fun SecurityScoreCard(
            securityScoreName: SecurityScoreName,
            isMinScore: Boolean,
            onButtonClicked: k8.a_2,
            modifier: androidx.compose.ui.o_2,
            penaltyReason: String?,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(1230039935)
            // Each parameter owns three bits, starting at bit 1. A 4 in a slot means the value
            // differs from the last composition; a 2 means it compared equal. The caller's changed
            // is ORed in unconditionally here, so its bits are merged with these comparisons
            // rather than replaced by them.
            val dirty = (if (composerImpl.d(securityScoreName.ordinal)) 4 else 2) or changed or
                (if (composerImpl.g(isMinScore)) 32 else 16) or
                (if (composerImpl.h(onButtonClicked)) 256 else 128) or
                (if (composerImpl.f(modifier)) 2048 else 1024) or
                (if (composerImpl.f(penaltyReason)) 16384 else 8192)
            // The body is skipped only when bit 0 is clear and the low bit of every masked slot is
            // set (equal or static), and E() allows skipping. 0x2493 covers bit 0 and five slots.
            // 9362 = 2 + 16 + 128 + 1024 + 8192 is the value when all five compared equal.
            if ((dirty and 0x2493) == 9362 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val paddedModifier = b_2.t(modifier.j(p0_2.a), 24f)
                val boxPolicy = y.o_2.d(androidx.compose.ui.c_2.c, false)
                val boxHash = java.lang.Long.hashCode(composerImpl.T)
                val boxLocals = composerImpl.l()
                val boxModifier = androidx.compose.ui.a_2.c(composerImpl, paddedModifier)
                val constructor = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, boxPolicy, androidx.compose.ui.node.f_2.f)
                androidx.compose.runtime.q_2.I(composerImpl, boxLocals, androidx.compose.ui.node.f_2.e)
                androidx.compose.runtime.q_2.y(composerImpl, boxHash, androidx.compose.ui.node.f_2.g)
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.h)
                androidx.compose.runtime.q_2.I(composerImpl, boxModifier, androidx.compose.ui.node.f_2.d)
                // (dirty shr 3 and 0xe) moves isMinScore from slot 1 (bits 4-6) to slot 0 (bits
                // 1-3), because it is the first argument here. 0x6c00 puts 0b011 into slots 3 and
                // 4, marking the literal "" and the lambda as static.
                l_2.g(
                    isMinScore,
                    null,
                    null,
                    "",
                    Q.g_2.d(
                        2021066330,
                        pridanix.tv.ui.screens.splittunneling.g_2(securityScoreName, onButtonClicked, penaltyReason, 3),
                        composerImpl,
                    ),
                    composerImpl,
                    (dirty shr 3 and 0xe) or 0x6c00,
                    6,
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = SettingsContentLambda(
                    securityScoreName,
                    isMinScore,
                    onButtonClicked,
                    modifier,
                    penaltyReason,
                    changed,
                )
            }
        }

        @JvmStatic
        fun AutoConnectSection(
            type: AutoConnectNetworkType?,
            userEvent: k8.c_2,
            modifier: androidx.compose.ui.o_2,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(913898472)
            // A null type is compared as -1, which differs from every ordinal.
            val dirty = (if (composerImpl.d(type?.ordinal ?: -1)) 4 else 2) or changed or
                (if (composerImpl.h(userEvent)) 32 else 16)
            if ((dirty and 0x93) == 146 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val isDarkTheme = androidx.compose.foundation.i.s(composerImpl)
                composerImpl.b0(1849434622)
                // P() returns the stored slot, or the empty marker j.a on first composition. The
                // state is then created once, stored with m0, and read back on every later
                // composition.
                var expandedHolder = composerImpl.P()
                val empty = androidx.compose.runtime.j.a
                if (expandedHolder == empty) {
                    expandedHolder = androidx.compose.runtime.q_2.A(false)
                    composerImpl.m0(expandedHolder)
                }
                val expandedState = expandedHolder as Z_2
                composerImpl.p(false)
                val isExpanded = expandedState.getValue() as Boolean
                composerImpl.b0(5004770)
                var expandedChangeHolder = composerImpl.P()
                if (expandedChangeHolder == empty) {
                    // Remembered without keys, so onExpandedChange always updates the same
                    // expandedState.
                    expandedChangeHolder = androidx.compose.foundation.text.l_2(expandedState, 19)
                    composerImpl.m0(expandedChangeHolder)
                }
                val onExpandedChange = expandedChangeHolder as k8.c_2
                composerImpl.p(false)
                S_2.a(
                    isExpanded,
                    onExpandedChange,
                    b_2.v(modifier.j(p0_2.a), 0.0f, 24f, 1),
                    Q.g_2.d(
                        -1651502190,
                        SplitTunnelingLambda(type, isDarkTheme, expandedState, userEvent),
                        composerImpl,
                    ),
                    composerImpl,
                    3120,
                    0,
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = b0_2(type, userEvent, modifier, changed, 8)
            }
        }

        @JvmStatic
        fun KillSwitchScreen(
            changed: Int,
            composer: androidx.compose.runtime.k_2,
            modifier: androidx.compose.ui.l_2?,
            onBackClick: k8.a_2,
            onOpenAndroidSettingsClick: k8.a_2,
        ) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(1092228417)
            // (changed and 6) == 0 means the caller left this slot undetermined, so the value is
            // compared here. Otherwise the caller's bits are kept as they are.
            val dirtyBack = if ((changed and 6) == 0) {
                changed or (if (composerImpl.h(onBackClick)) 4 else 2)
            } else {
                changed
            }
            // 0x180 puts 0b011 into slot 2, so the modifier counts as static.
            val dirty = (
                if ((changed and 0x30) == 0) {
                    dirtyBack or (if (composerImpl.h(onOpenAndroidSettingsClick)) 32 else 16)
                } else {
                    dirtyBack
                }
                ) or 0x180
            // When skipped, the passed modifier goes to the restart lambda. Otherwise the
            // companion l_2.b is passed.
            val actualModifier: androidx.compose.ui.l_2?
            if ((dirty and 0x93) == 146 && composerImpl.E()) {
                composerImpl.V()
                actualModifier = modifier
            } else {
                val screenModifier = androidx.compose.ui.l_2.b
                actualModifier = screenModifier
                val steps = listOf(
                    e1.f_2.x(composerImpl, X2.i.open_android_system_settings),
                    e1.f_2.x(composerImpl, X2.i.locate_dordarix_and_access_its_settings),
                    e1.f_2.x(composerImpl, X2.i.activate_always_on_vpn),
                )
                val notes = listOf(
                    e1.f_2.x(composerImpl, X2.i.if_certain_options_arent_visible_your_device_doesnt_support),
                    e1.f_2.x(composerImpl, X2.i.if_the_vpn_disconnects_unexpectedly),
                    e1.f_2.x(composerImpl, X2.i.apps_allowed_through_split_tunneling),
                )
                val colors = Z3.b_2.b
                val backgroundModifier = androidx.compose.foundation.i.f(
                    screenModifier,
                    (composerImpl.j(colors) as Z3.a_2).k,
                    B_2.b,
                ).j(p0_2.c)
                val horizontalPadding = 16f
                val paddedModifier = b_2.v(backgroundModifier, horizontalPadding, 0.0f, 2)
                val scrollableModifier = androidx.compose.foundation.i.w(
                    b_2.m(
                        if (!(composerImpl.j(s3.p_2.a) as Boolean)) b_2.z(paddedModifier) else paddedModifier,
                    ),
                    androidx.compose.foundation.i.t(composerImpl),
                )
                val verticalArrangement = y.k_2.c
                val startAlignment = androidx.compose.ui.c_2.E
                val columnPolicy = v_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val columnHash = java.lang.Long.hashCode(composerImpl.T)
                val columnLocals = composerImpl.l()
                val columnModifier = androidx.compose.ui.a_2.c(composerImpl, scrollableModifier)
                val constructor = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.f_2.f
                androidx.compose.runtime.q_2.I(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.f_2.e
                androidx.compose.runtime.q_2.I(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.f_2.g
                androidx.compose.runtime.q_2.y(composerImpl, columnHash, setCompositeKeyHash)
                val nodeUpdate = androidx.compose.ui.node.f_2.h
                androidx.compose.runtime.q_2.E(composerImpl, nodeUpdate)
                val setModifier = androidx.compose.ui.node.f_2.d
                androidx.compose.runtime.q_2.I(composerImpl, columnModifier, setModifier)
                val centerVertically = androidx.compose.ui.c_2.C
                val headerModifier = b_2.x(screenModifier, 0.0f, 20f, 0.0f, 8f, 5)
                val rowPolicy = k0_2.a(y.k_2.a, centerVertically, composerImpl, 48)
                val rowHash = java.lang.Long.hashCode(composerImpl.T)
                val rowLocals = composerImpl.l()
                val rowModifier = androidx.compose.ui.a_2.c(composerImpl, headerModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.q_2.I(composerImpl, rowLocals, setLocals)
                S0_2.e(rowHash, composerImpl, setCompositeKeyHash, composerImpl, nodeUpdate)
                androidx.compose.runtime.q_2.I(composerImpl, rowModifier, setModifier)
                val iconSize = 24f
                // (dirty and 0xe) forwards onBackClick's slot unchanged, since it is also the
                // first argument here.
                androidx.compose.material3.d_2.h(
                    onBackClick,
                    p0_2.k(screenModifier, iconSize),
                    false,
                    null,
                    null,
                    com.dordarix.vpn.ui.features.settings.killswitch.b_2.a,
                    composerImpl,
                    (dirty and 0xe) or 0x30030,
                    28,
                )
                val title = e1.f_2.x(composerImpl, X2.i.kill_switch)
                val titleColor = (composerImpl.j(colors) as Z3.a_2).c
                val titleStyle = a4.a_2.c
                l1.b(
                    title, b_2.x(screenModifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14), titleColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 1572864, 65528,
                )
                composerImpl.p(true)
                b_2.f(composerImpl, p0_2.d(screenModifier, horizontalPadding))
                val iconTint = androidx.compose.ui.graphics.t_2.j_2
                val icon = e5.i.y(X2.b_2.ic_kill_switch, composerImpl, 6)
                val iconModifier = b_2.x(screenModifier, 0.0f, 28f, 0.0f, 0.0f, 13)
                val centerHorizontally = androidx.compose.ui.c_2.F
                com.dordarix.vpn.ui.component.c_2.g(
                    icon,
                    iconTint,
                    iconModifier.j(I(centerHorizontally)),
                    composerImpl,
                    48,
                )
                b_2.f(composerImpl, p0_2.d(screenModifier, iconSize))
                val fillMaxWidth = p0_2.a
                val stepsPolicy = v_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val stepsHash = java.lang.Long.hashCode(composerImpl.T)
                val stepsLocals = composerImpl.l()
                val stepsModifier = androidx.compose.ui.a_2.c(composerImpl, fillMaxWidth)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, stepsPolicy, setMeasurePolicy)
                androidx.compose.runtime.q_2.I(composerImpl, stepsLocals, setLocals)
                S0_2.e(stepsHash, composerImpl, setCompositeKeyHash, composerImpl, nodeUpdate)
                androidx.compose.runtime.q_2.I(composerImpl, stepsModifier, setModifier)
                // The loop runs inside its own b0 group, which must be closed by p(false) before
                // the column's p(true).
                composerImpl.b0(1295397786)
                for (step in steps) {
                    val stepStyle = a4.a_2.n
                    val stepColor = (composerImpl.j(Z3.b_2.b) as Z3.a_2).j
                    l1.b(
                        step, b_2.t(screenModifier, horizontalPadding), stepColor, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, stepStyle, composerImpl, 48, 1572864, 65528,
                    )
                }
                composerImpl.p(false)
                composerImpl.p(true)
                // (dirty and 0x70) keeps onOpenAndroidSettingsClick in slot 1, its position here
                // as well. 0x180 marks the padded modifier in slot 2 as static.
                com.dordarix.vpn.ui.component.c_2.c(
                    e1.f_2.x(composerImpl, X2.i.open_android_settings),
                    onOpenAndroidSettingsClick,
                    b_2.x(p0_2.a, 0.0f, horizontalPadding, 0.0f, iconSize, 5),
                    false,
                    false,
                    false,
                    false,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    null,
                    0.0f,
                    composerImpl,
                    (dirty and 0x70) or 0x180,
                    0,
                    16376,
                )
                composerImpl.b0(400435093)
                for (note in notes) {
                    l1.b(
                        note, screenModifier, (composerImpl.j(Z3.b_2.b) as Z3.a_2).d, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, a4.a_2.H, composerImpl, 48, 1572864, 65528,
                    )
                    // A spacer follows every note, including the last one.
                    b_2.f(composerImpl, p0_2.d(screenModifier, 10f))
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = O3.e_2(onBackClick, onOpenAndroidSettingsClick, actualModifier, changed)
            }
        }

        @JvmStatic
        fun ReferralProgramSection(
            modifier: androidx.compose.ui.o_2?,
            state: E3.c_2?,
            onReferralProgramClicked: k8.a_2,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(-929722978)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onReferralProgramClicked)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val context = composerImpl.j(G.b) as Context
                val verticalArrangement = y.k_2.c
                val startAlignment = androidx.compose.ui.c_2.E
                val columnPolicy = v_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val columnHash = java.lang.Long.hashCode(composerImpl.T)
                val columnLocals = composerImpl.l()
                val columnModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val constructor = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.f_2.f
                androidx.compose.runtime.q_2.I(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.f_2.e
                androidx.compose.runtime.q_2.I(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.f_2.g
                androidx.compose.runtime.q_2.y(composerImpl, columnHash, setCompositeKeyHash)
                val nodeUpdate = androidx.compose.ui.node.f_2.h
                androidx.compose.runtime.q_2.E(composerImpl, nodeUpdate)
                val setModifier = androidx.compose.ui.node.f_2.d
                androidx.compose.runtime.q_2.I(composerImpl, columnModifier, setModifier)
                val linkLabel = e1.f_2.x(composerImpl, X2.i.referral_link_label)
                var referralLink: String? = state?.h
                composerImpl.b0(-488462976)
                // An empty link is replaced by the empty_referral_link text. A null link stays
                // null and is shown as "".
                if (referralLink != null && referralLink.length == 0) {
                    referralLink = e1.f_2.x(composerImpl, X2.i.empty_referral_link)
                }
                composerImpl.p(false)
                val displayedLink = referralLink ?: ""
                val isLinkEnabled = com.dordarix.vpn.ui.util.c_2.j(state?.e)
                composerImpl.b0(-1633490746)
                val stateBits = dirty and 0x70
                // 32 in state's slot (bits 4-6) means state changed, and the copy callback is
                // rebuilt then. A new context identity also rebuilds it.
                val copyInvalid = (stateBits == 32) or composerImpl.h(context)
                var copyHolder = composerImpl.P()
                val empty = androidx.compose.runtime.j.a
                if (copyInvalid || copyHolder == empty) {
                    copyHolder = E8.e_2(state, 4, context)
                    composerImpl.m0(copyHolder)
                }
                val onCopyClick = copyHolder as k8.a_2
                composerImpl.p(false)
                composerImpl.b0(-1746271574)
                // The share callback also depends on linkLabel, which it captures along with
                // context and state.
                val shareInvalid = (stateBits == 32) or (composerImpl.h(context) or composerImpl.f(linkLabel))
                var shareHolder = composerImpl.P()
                if (shareInvalid || shareHolder == empty) {
                    shareHolder = L_2(context, linkLabel, state, 3)
                    composerImpl.m0(shareHolder)
                }
                val onShareClick = shareHolder as k8.a_2
                composerImpl.p(false)
                Q4.a_2.e(null, displayedLink, isLinkEnabled, onCopyClick, onShareClick, composerImpl, 0)
                val modifierCompanion = androidx.compose.ui.l_2.b
                val spacing = 16f
                b_2.f(composerImpl, p0_2.d(modifierCompanion, spacing))
                com.dordarix.vpn.ui.component.c_2.j(
                    b_2.x(modifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7),
                    e1.f_2.x(composerImpl, X2.i.how_it_works_header),
                    e1.f_2.x(composerImpl, X2.i.how_it_works_description),
                    composerImpl,
                    6,
                    0,
                )
                val stepsArrangement = y.k_2.g(spacing)
                val stepsBaseModifier = b_2.x(p0_2.a, 0.0f, 4f, 0.0f, 0.0f, 13)
                val stepsPolicy = v_2.a(stepsArrangement, startAlignment, composerImpl, 6)
                val stepsHash = java.lang.Long.hashCode(composerImpl.T)
                val stepsLocals = composerImpl.l()
                val stepsModifier = androidx.compose.ui.a_2.c(composerImpl, stepsBaseModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, stepsPolicy, setMeasurePolicy)
                androidx.compose.runtime.q_2.I(composerImpl, stepsLocals, setLocals)
                S0_2.e(stepsHash, composerImpl, setCompositeKeyHash, composerImpl, nodeUpdate)
                androidx.compose.runtime.q_2.I(composerImpl, stepsModifier, setModifier)
                composerImpl.b0(1487477298)
                // One row per ReferralStep constant, in declaration order.
                for (step in ReferralStep.entries) {
                    R8.g_2.d(
                        e1.f_2.x(composerImpl, step.title),
                        e1.f_2.x(composerImpl, step.description),
                        e5.i.y(step.icon, composerImpl, 6),
                        null,
                        composerImpl,
                        0,
                    )
                }
                composerImpl.p(false)
                composerImpl.p(true)
                b_2.f(composerImpl, p0_2.d(modifierCompanion, 12f))
                val fillMaxWidth = p0_2.a
                // (dirty shr 3 and 0x70) moves onReferralProgramClicked from slot 2 down to slot
                // 1, its position in c_2.c.
                com.dordarix.vpn.ui.component.c_2.c(
                    e1.f_2.x(composerImpl, X2.i.learn_more),
                    onReferralProgramClicked,
                    fillMaxWidth,
                    false,
                    false,
                    false,
                    false,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    null,
                    0.0f,
                    composerImpl,
                    (dirty shr 3 and 0x70) or 0x180,
                    0,
                    16376,
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = O3.e_2(modifier, state, onReferralProgramClicked, changed, 0)
            }
        }

        @JvmStatic
        fun ProtectionStatusSection(
            state: G3.a_2,
            userEvent: k8.c_2,
            securityScoreName: SecurityScoreName,
            modifier: androidx.compose.ui.l_2?,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(496642266)
            var dirtyState = if ((changed and 6) == 0) {
                (if (composerImpl.f(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirtyState = dirtyState or (if (composerImpl.h(userEvent)) 32 else 16)
            }
            // 0xc00 puts 0b011 into slot 3, so the modifier counts as static.
            val dirty = (
                if ((changed and 0x180) == 0) {
                    dirtyState or (if (composerImpl.d(securityScoreName.ordinal)) 256 else 128)
                } else {
                    dirtyState
                }
                ) or 0xc00
            val actualModifier: androidx.compose.ui.l_2?
            if ((dirty and 0x493) == 1170 && composerImpl.E()) {
                composerImpl.V()
                actualModifier = modifier
            } else {
                actualModifier = androidx.compose.ui.l_2.b
                val backgroundColor = if (androidx.compose.foundation.i.s(composerImpl)) {
                    androidx.compose.ui.graphics.t_2.b
                } else {
                    androidx.compose.ui.graphics.t_2.e
                }
                val context = composerImpl.j(G.b) as Context
                composerImpl.b0(1849434622)
                var savedInitHolder = composerImpl.P()
                val empty = androidx.compose.runtime.j.a
                if (savedInitHolder == empty) {
                    savedInitHolder = androidx.compose.foundation.text.contextmenu.provider.f_2(22)
                    composerImpl.m0(savedInitHolder)
                }
                val savedInitializer = savedInitHolder as k8.a_2
                composerImpl.p(false)
                val savedState = T.p_2.c(arrayOf<Any?>(), savedInitializer, composerImpl) as Z_2
                composerImpl.b0(1849434622)
                var dialogInitHolder = composerImpl.P()
                if (dialogInitHolder == empty) {
                    dialogInitHolder = androidx.compose.foundation.text.contextmenu.provider.f_2(23)
                    composerImpl.m0(dialogInitHolder)
                }
                val dialogInitializer = dialogInitHolder as k8.a_2
                composerImpl.p(false)
                val showDialogState = T.p_2.c(arrayOf<Any?>(), dialogInitializer, composerImpl) as Z_2
                composerImpl.b0(531867529)
                // The dialog and its two remembered callbacks exist only while showDialogState
                // holds true.
                if (showDialogState.getValue() as Boolean) {
                    composerImpl.b0(-1224400529)
                    // The confirm callback is rebuilt when state changed (4 in slot 0) or
                    // userEvent changed (32 in slot 1), or when the identity of savedState or
                    // context changed.
                    val confirmInvalid = ((dirty and 0xe) == 4) or composerImpl.f(savedState) or
                        ((dirty and 0x70) == 32) or composerImpl.h(context)
                    var confirmHolder = composerImpl.P()
                    if (confirmInvalid || confirmHolder == empty) {
                        confirmHolder = androidx.compose.animation.core.C_2(state, userEvent, context, savedState, 2)
                        composerImpl.m0(confirmHolder)
                    }
                    val onConfirm = confirmHolder as k8.a_2
                    composerImpl.p(false)
                    composerImpl.b0(5004770)
                    val dismissInvalid = composerImpl.f(savedState)
                    var dismissHolder = composerImpl.P()
                    if (dismissInvalid || dismissHolder == empty) {
                        dismissHolder =
                            com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.h_2(savedState, 0)
                        composerImpl.m0(dismissHolder)
                    }
                    val onDismiss = dismissHolder as k8.a_2
                    composerImpl.p(false)
                    com.dordarix.vpn.ui.common.t_2.a(context, true, onConfirm, onDismiss, composerImpl, 48)
                }
                composerImpl.p(false)
                androidx.compose.material3.G0_2.a(
                    null,
                    Q.g_2.d(
                        1700483486,
                        androidx.navigation.compose.m_2(securityScoreName, 3, userEvent),
                        composerImpl,
                    ),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    Q.g_2.d(
                        568682345,
                        com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.i(
                            backgroundColor,
                            state,
                            securityScoreName,
                            userEvent,
                            showDialogState,
                            savedState,
                        ),
                        composerImpl,
                    ),
                    composerImpl,
                    805306416,
                    509,
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = Q.f_2(state, userEvent, securityScoreName, actualModifier, changed, 8)
            }
        }

        @JvmStatic
        fun VpnStatusPanel(
            state: X3.a_2,
            ipAddress: String?,
            pausedCity: String,
            connectedCity: String,
            connectedCountry: String,
            vpnUiState: VpnUiState,
            mapMarkers: List<*>,
            userEvent: k8.c_2,
            modifier: androidx.compose.ui.l_2?,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(318128613)
            val dirty = changed or (if (composerImpl.f(state)) 4 else 2) or
                (if (composerImpl.f(ipAddress)) 32 else 16) or
                (if (composerImpl.f(pausedCity)) 256 else 128) or
                (if (composerImpl.f(connectedCity)) 2048 else 1024) or
                (if (composerImpl.f(connectedCountry)) 16384 else 8192) or
                (if (composerImpl.d(vpnUiState.ordinal)) 131072 else 65536) or
                (if (composerImpl.h(mapMarkers)) 1048576 else 524288) or
                (if (composerImpl.h(userEvent)) 8388608 else 4194304) or
                // 0x6000000 puts 0b011 into slot 8, so the modifier counts as static and never
                // blocks skipping.
                0x6000000
            val actualModifier: androidx.compose.ui.l_2?
            if ((0x2492493 and dirty) == 38347922 && composerImpl.E()) {
                composerImpl.V()
                actualModifier = modifier
            } else {
                actualModifier = androidx.compose.ui.l_2.b
                if (state.b) {
                    composerImpl.b0(-1622966303)
                    // dirty shr 21 and 0x7e moves userEvent (bits 22-24) into slot 0 and the
                    // modifier (bits 25-27) into slot 1 of this call. Example: a changed userEvent
                    // has 0x800000, and 0x800000 shr 21 = 4.
                    u0_2.d(userEvent, composerImpl, dirty shr 21 and 0x7e)
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(-1622811954)
                    composerImpl.b0(5004770)
                    // 0x1c00000 isolates userEvent's slot. 8388608 (4 shl 21) means userEvent
                    // changed, and only then are the two remembered callbacks rebuilt.
                    val userEventBits = 0x1c00000 and dirty
                    val renewInvalid = userEventBits == 8388608
                    var renewHolder = composerImpl.P()
                    val empty = androidx.compose.runtime.j.a
                    if (renewInvalid || renewHolder == empty) {
                        renewHolder = AlertsHistoryEventDispatcher(userEvent, 18)
                        composerImpl.m0(renewHolder)
                    }
                    val onRenewSubscriptionClick = renewHolder as k8.a_2
                    composerImpl.p(false)
                    composerImpl.b0(5004770)
                    val skipInvalid = userEventBits == 8388608
                    var skipHolder = composerImpl.P()
                    if (skipInvalid || skipHolder == empty) {
                        skipHolder = AlertsHistoryEventDispatcher(userEvent, 19)
                        composerImpl.m0(skipHolder)
                    }
                    val onSkipSubscriptionClick = skipHolder as k8.a_2
                    composerImpl.p(false)
                    val shifted = dirty shl 3
                    val subscriptionDays = state.g
                    val isLoading = state.c
                    // Flags are remapped to StatisticsContent's parameter order. vpnUiState moves
                    // from slot 5 to slot 1 (shr 12). ipAddress through connectedCountry move up
                    // one slot (shl 3) to slots 2-5. Slot 0 (state.a) and the state-derived
                    // arguments are left 0, so StatisticsContent compares them itself. In the
                    // second word, mapMarkers moves from bits 19-21 to slot 0, and 0x6000 marks
                    // that call's modifier slot as static.
                    StatisticsContent(
                        state.a,
                        vpnUiState,
                        ipAddress,
                        pausedCity,
                        connectedCity,
                        connectedCountry,
                        state.d,
                        state.e,
                        state.f,
                        subscriptionDays,
                        mapMarkers,
                        onRenewSubscriptionClick,
                        onSkipSubscriptionClick,
                        isLoading,
                        composerImpl,
                        (dirty shr 12 and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                            (0xe000 and shifted) or (shifted and 0x70000),
                        (dirty shr 18 and 0xe) or 0x6000,
                    )
                    composerImpl.p(false)
                }
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = MapSectionLambda(
                    state,
                    ipAddress,
                    pausedCity,
                    connectedCity,
                    connectedCountry,
                    vpnUiState,
                    mapMarkers,
                    userEvent,
                    actualModifier,
                    changed,
                )
            }
        }

        @JvmStatic
        fun StatisticsContent(
            statistics: W3.b_2?,
            vpnUiState: VpnUiState,
            ipAddress: String?,
            pausedCity: String,
            connectedCity: String,
            connectedCountry: String,
            hasSubscription: Boolean,
            purchaseChannel: PurchaseChannel,
            subscriptionExpiration: d8.b_2,
            subscriptionDays: Int,
            mapMarkers: List<*>,
            onRenewSubscriptionClick: k8.a_2,
            onSkipSubscriptionClick: k8.a_2,
            isLoading: Boolean,
            composer: androidx.compose.runtime.k_2,
            changed: Int,
            changed1: Int,
        ) {
            // The modifier is fixed to the companion here, yet it still occupies slot 4 of
            // changed1.
            val modifier = androidx.compose.ui.l_2.b
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(1792880016)
            // changed carries the first ten parameters and changed1 the last five. One Int holds
            // bit 0 plus at most ten three-bit slots (31 bits).
            var dirtyFirst = if ((changed and 6) == 0) {
                changed or (if (composerImpl.f(statistics)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.d(vpnUiState.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.f(ipAddress)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.f(pausedCity)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.f(connectedCity)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.f(connectedCountry)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.g(hasSubscription)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.d(purchaseChannel.ordinal)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.f(subscriptionExpiration)) 67108864 else 33554432)
            }
            val dirty = if ((changed and 0x30000000) == 0) {
                dirtyFirst or (if (composerImpl.d(subscriptionDays)) 536870912 else 268435456)
            } else {
                dirtyFirst
            }
            var dirtySecond = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.h(mapMarkers)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirtySecond = dirtySecond or (if (composerImpl.h(onRenewSubscriptionClick)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirtySecond = dirtySecond or (if (composerImpl.h(onSkipSubscriptionClick)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirtySecond = dirtySecond or (if (composerImpl.g(isLoading)) 2048 else 1024)
            }
            val dirty1 = if ((changed1 and 0x6000) == 0) {
                dirtySecond or (if (composerImpl.f(modifier)) 16384 else 8192)
            } else {
                dirtySecond
            }
            // Both words must show every slot equal or static: 0x12492493 covers bit 0 and ten
            // slots, 0x2493 covers bit 0 and five.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2493) == 9362 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val clipboard = composerImpl.j(androidx.compose.ui.platform.b0_2.e) as androidx.compose.ui.platform.Z_2
                val colors = Z3.b_2.b
                val shimmerColor = (composerImpl.j(colors) as Z3.a_2).p
                val statusText: String
                // A non-empty pausedCity takes priority over vpnUiState for the text and for both
                // colors below. Any state other than CONNECTED or DISCONNECTED reads as stopped.
                // Each branch runs in its own b0 group, closed by p(false).
                if (pausedCity.length > 0) {
                    composerImpl.b0(675835925)
                    statusText = e1.f_2.x(composerImpl, X2.i.paused_state)
                    composerImpl.p(false)
                } else if (vpnUiState == VpnUiState.CONNECTED) {
                    composerImpl.b0(675838613)
                    statusText = e1.f_2.x(composerImpl, X2.i.active_state)
                    composerImpl.p(false)
                } else if (vpnUiState == VpnUiState.DISCONNECTED) {
                    composerImpl.b0(675841398)
                    statusText = e1.f_2.x(composerImpl, X2.i.stopped_state)
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(675843158)
                    statusText = e1.f_2.x(composerImpl, X2.i.stopped_state)
                    composerImpl.p(false)
                }
                val statusColor: Long
                if (pausedCity.length > 0) {
                    composerImpl.b0(675847834)
                    statusColor = (composerImpl.j(colors) as Z3.a_2).m
                    composerImpl.p(false)
                } else if (vpnUiState == VpnUiState.CONNECTED) {
                    composerImpl.b0(675850553)
                    statusColor = (composerImpl.j(colors) as Z3.a_2).h
                    composerImpl.p(false)
                } else if (vpnUiState == VpnUiState.DISCONNECTED) {
                    composerImpl.b0(675853347)
                    statusColor = (composerImpl.j(colors) as Z3.a_2).l
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(675855395)
                    statusColor = (composerImpl.j(colors) as Z3.a_2).l
                    composerImpl.p(false)
                }
                val statusTextColor: Long
                if (pausedCity.length > 0) {
                    composerImpl.b0(675859285)
                    statusTextColor = (composerImpl.j(colors) as Z3.a_2).s
                    composerImpl.p(false)
                } else if (vpnUiState != VpnUiState.CONNECTED && vpnUiState != VpnUiState.DISCONNECTED) {
                    composerImpl.b0(675865397)
                    statusTextColor = (composerImpl.j(colors) as Z3.a_2).r
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(675863797)
                    statusTextColor = (composerImpl.j(colors) as Z3.a_2).r
                    composerImpl.p(false)
                }
                composerImpl.b0(5004770)
                val markersChanged = composerImpl.f(mapMarkers)
                var markerHolder = composerImpl.P()
                val empty = androidx.compose.runtime.j.a
                // The marker is looked up again only when f(mapMarkers) reports a change. The
                // first marker whose j equals connectedCity wins. When none matches, the holder
                // keeps null and no leading icon is drawn. Every element is cast to z3.c_2.
                if (markersChanged || markerHolder == empty) {
                    val marker = mapMarkers.firstOrNull { (it as z3.c_2).j == connectedCity } as z3.c_2?
                    markerHolder = androidx.compose.runtime.q_2.A(marker?.h)
                    composerImpl.m0(markerHolder)
                }
                val markerIconState = markerHolder as Z_2
                composerImpl.p(false)
                val themeColors = Z3.b_2.b
                val backgroundColor = (composerImpl.j(themeColors) as Z3.a_2).k
                val rectangleShape = B_2.b
                val scrollableModifier = androidx.compose.foundation.i.w(
                    androidx.compose.foundation.i.f(modifier, backgroundColor, rectangleShape).j(p0_2.c),
                    androidx.compose.foundation.i.t(composerImpl),
                )
                val screenModifier = if (!(composerImpl.j(s3.p_2.a) as Boolean)) {
                    b_2.z(scrollableModifier)
                } else {
                    scrollableModifier
                }
                val horizontalPadding = 16f
                val paddedModifier = b_2.v(screenModifier, horizontalPadding, 0.0f, 2)
                val verticalArrangement = y.k_2.c
                val startAlignment = androidx.compose.ui.c_2.E
                val columnPolicy = v_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val columnHash = java.lang.Long.hashCode(composerImpl.T)
                val columnLocals = composerImpl.l()
                val columnModifier = androidx.compose.ui.a_2.c(composerImpl, paddedModifier)
                val constructor = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.f_2.f
                androidx.compose.runtime.q_2.I(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.f_2.e
                androidx.compose.runtime.q_2.I(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.f_2.g
                androidx.compose.runtime.q_2.y(composerImpl, columnHash, setCompositeKeyHash)
                val nodeUpdate = androidx.compose.ui.node.f_2.h
                androidx.compose.runtime.q_2.E(composerImpl, nodeUpdate)
                val setModifier = androidx.compose.ui.node.f_2.d
                androidx.compose.runtime.q_2.I(composerImpl, columnModifier, setModifier)
                l_2.b(
                    z_2.a,
                    e0.e_2.w(subscriptionExpiration, purchaseChannel, subscriptionDays),
                    null,
                    androidx.compose.animation.B_2.a,
                    y_2.d(null, 3).a(y_2.h(15)),
                    null,
                    Q.g_2.d(
                        -575005730,
                        pridanix.tv.ui.screens.splittunneling.g_2(
                            subscriptionExpiration,
                            onRenewSubscriptionClick,
                            onSkipSubscriptionClick,
                            4,
                        ),
                        composerImpl,
                    ),
                    composerImpl,
                    1597446,
                    18,
                )
                val statisticsTitle = e1.f_2.x(composerImpl, X2.i.statistics)
                val titleColor = (composerImpl.j(themeColors) as Z3.a_2).c
                val titleStyle = a4.a_2.c
                val smallSpacing = 8f
                l1.b(
                    statisticsTitle, b_2.x(modifier, 0.0f, 20f, 0.0f, smallSpacing, 5), titleColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 1572864, 65528,
                )
                l1.b(
                    e1.f_2.x(composerImpl, X2.i.vpn_mock_description), null,
                    (composerImpl.j(themeColors) as Z3.a_2).d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, a4.a_2.v, composerImpl, 0, 1572864, 65530,
                )
                val centerHorizontally = androidx.compose.ui.c_2.F
                val cardPadding = b_2.v(modifier, 0.0f, horizontalPadding, 1)
                val fillMaxWidth = p0_2.a
                val cardBaseModifier = cardPadding.j(fillMaxWidth)
                val borderWidth = 0.5f
                val borderColor = androidx.compose.ui.graphics.t_2.b(0.12f, (composerImpl.j(themeColors) as Z3.a_2).o)
                val cornerRadius = 12f
                val cardModifier = androidx.compose.foundation.i.f(
                    androidx.compose.ui.draw.f_2.b(
                        androidx.compose.foundation.i.i(cardBaseModifier, borderWidth, borderColor, B.f_2.a(cornerRadius)),
                        B.f_2.a(cornerRadius),
                    ),
                    (composerImpl.j(themeColors) as Z3.a_2).b,
                    rectangleShape,
                )
                val cardPolicy = v_2.a(verticalArrangement, centerHorizontally, composerImpl, 48)
                val cardHash = java.lang.Long.hashCode(composerImpl.T)
                val cardLocals = composerImpl.l()
                val cardMaterialized = androidx.compose.ui.a_2.c(composerImpl, cardModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, cardPolicy, setMeasurePolicy)
                androidx.compose.runtime.q_2.I(composerImpl, cardLocals, setLocals)
                S0_2.e(cardHash, composerImpl, setCompositeKeyHash, composerImpl, nodeUpdate)
                androidx.compose.runtime.q_2.I(composerImpl, cardMaterialized, setModifier)
                val statusColumnPolicy = v_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                // From here on, nodes open with f0 and close with r(). Each r() below must match
                // one of the card, status column, status row, badge box, shield box, connection
                // column, status badge and overview nodes, or the nesting shifts.
                val statusColumnHash = java.lang.Long.hashCode(androidx.compose.runtime.q_2.w(composerImpl))
                val statusColumnLocals = composerImpl.z()
                val statusColumnModifier = androidx.compose.ui.a_2.c(composerImpl, fillMaxWidth)
                val statusColumnConstructor = androidx.compose.ui.node.f_2.b()
                composerImpl.f0()
                if (composerImpl.D()) {
                    composerImpl.k(statusColumnConstructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, statusColumnPolicy, androidx.compose.ui.node.f_2.d())
                androidx.compose.runtime.q_2.I(composerImpl, statusColumnLocals, androidx.compose.ui.node.f_2.f())
                androidx.compose.runtime.q_2.y(composerImpl, statusColumnHash, androidx.compose.ui.node.f_2.c())
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.a())
                androidx.compose.runtime.q_2.I(composerImpl, statusColumnModifier, androidx.compose.ui.node.f_2.e())
                val statusRowBaseModifier = pridanix.tv.ui.util.l_2.k(
                    b_2.u(p0_2.c(modifier), horizontalPadding, 10f),
                    isLoading,
                    shimmerColor,
                    null,
                    composerImpl,
                    60,
                )
                val centerVertically = androidx.compose.ui.c_2.C
                val statusRowPolicy = k0_2.a(y.k_2.a, centerVertically, composerImpl, 48)
                val statusRowHash = java.lang.Long.hashCode(androidx.compose.runtime.q_2.w(composerImpl))
                val statusRowLocals = composerImpl.z()
                val statusRowModifier = androidx.compose.ui.a_2.c(composerImpl, statusRowBaseModifier)
                val statusRowConstructor = androidx.compose.ui.node.f_2.b()
                composerImpl.f0()
                if (composerImpl.D()) {
                    composerImpl.k(statusRowConstructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, statusRowPolicy, androidx.compose.ui.node.f_2.d())
                androidx.compose.runtime.q_2.I(composerImpl, statusRowLocals, androidx.compose.ui.node.f_2.f())
                androidx.compose.runtime.q_2.y(composerImpl, statusRowHash, androidx.compose.ui.node.f_2.c())
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.a())
                androidx.compose.runtime.q_2.I(composerImpl, statusRowModifier, androidx.compose.ui.node.f_2.e())
                val rowScope = y.n0_2.a
                val badgeBoxBaseModifier = b_2.x(modifier, 0.0f, 0.0f, cornerRadius, 0.0f, 11)
                val topStart = androidx.compose.ui.c_2.c
                val badgeBoxPolicy = y.o_2.d(topStart, false)
                val badgeBoxHash = java.lang.Long.hashCode(androidx.compose.runtime.q_2.w(composerImpl))
                val badgeBoxLocals = composerImpl.z()
                val badgeBoxModifier = androidx.compose.ui.a_2.c(composerImpl, badgeBoxBaseModifier)
                val badgeBoxConstructor = androidx.compose.ui.node.f_2.b()
                composerImpl.f0()
                if (composerImpl.D()) {
                    composerImpl.k(badgeBoxConstructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, badgeBoxPolicy, androidx.compose.ui.node.f_2.d())
                androidx.compose.runtime.q_2.I(composerImpl, badgeBoxLocals, androidx.compose.ui.node.f_2.f())
                androidx.compose.runtime.q_2.y(composerImpl, badgeBoxHash, androidx.compose.ui.node.f_2.c())
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.a())
                androidx.compose.runtime.q_2.I(composerImpl, badgeBoxModifier, androidx.compose.ui.node.f_2.e())
                val boxScope = y.t_2.a
                val shieldBoxBaseModifier = b_2.t(
                    androidx.compose.foundation.i.f(
                        androidx.compose.foundation.i.i(
                            p0_2.k(modifier, 36f),
                            1f,
                            androidx.compose.ui.graphics.t_2.b(0.12f, (composerImpl.j(Z3.b_2.a()) as Z3.a_2).a()),
                            B.f_2.a(smallSpacing),
                        ),
                        (composerImpl.j(Z3.b_2.a()) as Z3.a_2).C,
                        B.f_2.a(smallSpacing),
                    ),
                    smallSpacing,
                )
                val shieldBoxPolicy = y.o_2.d(androidx.compose.ui.c_2.w, false)
                val shieldBoxHash = java.lang.Long.hashCode(androidx.compose.runtime.q_2.w(composerImpl))
                val shieldBoxLocals = composerImpl.z()
                val shieldBoxModifier = androidx.compose.ui.a_2.c(composerImpl, shieldBoxBaseModifier)
                val shieldBoxConstructor = androidx.compose.ui.node.f_2.b()
                composerImpl.f0()
                if (composerImpl.D()) {
                    composerImpl.k(shieldBoxConstructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, shieldBoxPolicy, androidx.compose.ui.node.f_2.d())
                androidx.compose.runtime.q_2.I(composerImpl, shieldBoxLocals, androidx.compose.ui.node.f_2.f())
                androidx.compose.runtime.q_2.y(composerImpl, shieldBoxHash, androidx.compose.ui.node.f_2.c())
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.a())
                androidx.compose.runtime.q_2.I(composerImpl, shieldBoxModifier, androidx.compose.ui.node.f_2.e())
                val shieldModifier = p0_2.k(modifier, 22f)
                X_2.a(
                    e0.e_2.q(X2.b_2.ic_half_filled_shield, composerImpl, 0),
                    null,
                    shieldModifier,
                    (composerImpl.j(Z3.b_2.a()) as Z3.a_2).a(),
                    composerImpl,
                    440,
                    0,
                )
                composerImpl.r()
                y.o_2.a(
                    androidx.compose.foundation.i.f(
                        p0_2.k(b_2.q(boxScope.a(modifier, androidx.compose.ui.c_2.u), 2f, 0), smallSpacing),
                        statusColor,
                        B.f_2.a,
                    ),
                    composerImpl,
                    0,
                )
                composerImpl.r()
                val connectionColumnBaseModifier = m0_2.a(rowScope, 1.0f)
                val connectionColumnPolicy = v_2.a(y.k_2.e, startAlignment, composerImpl, 6)
                val connectionColumnHash = java.lang.Long.hashCode(androidx.compose.runtime.q_2.w(composerImpl))
                val connectionColumnLocals = composerImpl.z()
                val connectionColumnModifier = androidx.compose.ui.a_2.c(composerImpl, connectionColumnBaseModifier)
                val connectionColumnConstructor = androidx.compose.ui.node.f_2.b()
                composerImpl.f0()
                if (composerImpl.D()) {
                    composerImpl.k(connectionColumnConstructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, connectionColumnPolicy, androidx.compose.ui.node.f_2.d())
                androidx.compose.runtime.q_2.I(composerImpl, connectionColumnLocals, androidx.compose.ui.node.f_2.f())
                androidx.compose.runtime.q_2.y(composerImpl, connectionColumnHash, androidx.compose.ui.node.f_2.c())
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.a())
                androidx.compose.runtime.q_2.I(composerImpl, connectionColumnModifier, androidx.compose.ui.node.f_2.e())
                l1.b(
                    e1.f_2.x(composerImpl, X2.i.connection_status_description), null,
                    (composerImpl.j(Z3.b_2.a()) as Z3.a_2).d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, a4.a_2.A, composerImpl, 0, 1572864, 65530,
                )
                val tinySpacing = 4f
                b_2.f(composerImpl, p0_2.d(modifier, tinySpacing))
                val connected = VpnUiState.CONNECTED
                val placeholder = "-"
                // The city is shown only for CONNECTED with r8.e_2.b0(connectedCity) false.
                // DISCONNECTED shows "Not connected". Every other case, including CONNECTED with
                // b0 true, shows "-".
                l1.b(
                    if (vpnUiState == connected && !r8.e_2.b0(connectedCity)) {
                        connectedCity
                    } else if (vpnUiState == VpnUiState.DISCONNECTED) {
                        "Not connected"
                    } else {
                        "-"
                    },
                    null, (composerImpl.j(Z3.b_2.a()) as Z3.a_2).a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, a4.a_2.C, composerImpl, 0, 1572864, 65530,
                )
                composerImpl.r()
                val centerStart = androidx.compose.ui.c_2.B
                val statusBadgeBaseModifier = androidx.compose.foundation.i.g(
                    statusColor,
                    androidx.compose.ui.draw.f_2.b(y.z0_2(centerStart), B.f_2.a(tinySpacing)),
                )
                val statusBadgePolicy = y.o_2.d(topStart, false)
                val statusBadgeHash = java.lang.Long.hashCode(androidx.compose.runtime.q_2.w(composerImpl))
                val statusBadgeLocals = composerImpl.z()
                val statusBadgeModifier = androidx.compose.ui.a_2.c(composerImpl, statusBadgeBaseModifier)
                val statusBadgeConstructor = androidx.compose.ui.node.f_2.b()
                composerImpl.f0()
                if (composerImpl.D()) {
                    composerImpl.k(statusBadgeConstructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, statusBadgePolicy, androidx.compose.ui.node.f_2.d())
                androidx.compose.runtime.q_2.I(composerImpl, statusBadgeLocals, androidx.compose.ui.node.f_2.f())
                androidx.compose.runtime.q_2.y(composerImpl, statusBadgeHash, androidx.compose.ui.node.f_2.c())
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.a())
                androidx.compose.runtime.q_2.I(composerImpl, statusBadgeModifier, androidx.compose.ui.node.f_2.e())
                val statusStyle = a4.a_2.J
                l1.b(
                    statusText, b_2.t(modifier, tinySpacing), statusTextColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, statusStyle, composerImpl, 48, 1572864, 65528,
                )
                composerImpl.r()
                composerImpl.r()
                androidx.compose.material3.d_2.g(
                    null,
                    borderWidth,
                    androidx.compose.ui.graphics.t_2.b(0.12f, (composerImpl.j(Z3.b_2.a()) as Z3.a_2).a()),
                    composerImpl,
                    48,
                    1,
                )
                composerImpl.r()
                val countryLabel = e1.f_2.x(composerImpl, X2.i.country_label)
                val markerIcon = markerIconState.getValue() as Int?
                composerImpl.b0(320148916)
                val countryLeadingIcon: androidx.compose.runtime.internal.a_2? = if (markerIcon == null) {
                    null
                } else {
                    Q.g_2.d(1904956299, com.dordarix.vpn.ui.features.statistics.f_2(markerIcon), composerImpl)
                }
                composerImpl.s()
                val globeIcon = X2.b_2.ic_globe
                val countryColor = (composerImpl.j(Z3.b_2.a()) as Z3.a_2).a()
                val countryText = if (vpnUiState == connected && !r8.e_2.b0(connectedCountry)) connectedCountry else "-"
                // isLoading sits in bits 10-12 of dirty1. Shifting left by 18 lands it in bits
                // 28-30, the tenth slot of c_2.h, where isLoading is passed. Example: 2048 shl 18
                // = 0x20000000.
                val loadingBits = dirty1 shl 18 and 0x70000000
                // 0x6000000 additionally marks slot 8, the literal true argument, as static. The
                // protocol row passes false there and gets only loadingBits.
                val rowFlags = loadingBits or 0x6000000
                com.dordarix.vpn.ui.component.c_2.h(
                    null, countryText, globeIcon, countryLeadingIcon, countryColor, 0L, 0L, countryLabel, true,
                    isLoading, false, null, composerImpl, rowFlags, 0, 3169,
                )
                val ipLabel = e1.f_2.x(composerImpl, X2.i.ip_address_label)
                val ipColor = (composerImpl.j(Z3.b_2.a()) as Z3.a_2).a()
                val ipIcon = X2.b_2.ic_ip
                val ipText = if (vpnUiState == connected && !r8.e_2.b0(ipAddress)) ipAddress else "-"
                composerImpl.b0(-1633490746)
                // The copy callback is rebuilt when the clipboard identity changes or when
                // ipAddress changed (256 in slot 2). It captures the raw ipAddress, not the "-"
                // placeholder.
                val copyInvalid = composerImpl.h(clipboard) or ((dirty and 0x380) == 256)
                var copyHolder = composerImpl.P()
                if (copyInvalid || copyHolder == empty) {
                    copyHolder = com.dordarix.vpn.ui.features.statistics.m_2(clipboard, 1, ipAddress)
                    composerImpl.m0(copyHolder)
                }
                val onCopyIpClick = copyHolder as k8.a_2
                composerImpl.s()
                com.dordarix.vpn.ui.component.c_2.h(
                    null, ipText, ipIcon, null, ipColor, 0L, 0L, ipLabel, true, isLoading, false, onCopyIpClick,
                    composerImpl, rowFlags, 0, 1129,
                )
                val protocolLabel = e1.f_2.x(composerImpl, X2.i.protocol)
                val protocolColor = (composerImpl.j(Z3.b_2.a()) as Z3.a_2).a()
                val serverIcon = X2.b_2.ic_server
                composerImpl.b0(320210457)
                // This depends on vpnUiState only. PAUSED shows the protocol even when pausedCity
                // is empty.
                val protocolText = if (vpnUiState == connected || vpnUiState == VpnUiState.PAUSED) {
                    e1.f_2.x(composerImpl, X2.i.IKEV2)
                } else {
                    placeholder
                }
                composerImpl.s()
                com.dordarix.vpn.ui.component.c_2.h(
                    null, protocolText, serverIcon, null, protocolColor, 0L, 0L, protocolLabel, false, isLoading,
                    false, null, composerImpl, loadingBits, 0, 3433,
                )
                composerImpl.r()
                val overviewTitle = e1.f_2.x(composerImpl, X2.i.activity_overview)
                val overviewDescription = e1.f_2.x(composerImpl, X2.i.vpn_mock_description)
                com.dordarix.vpn.ui.component.c_2.j(
                    b_2.x(modifier, 0.0f, tinySpacing, 0.0f, 0.0f, 13),
                    overviewTitle,
                    overviewDescription,
                    composerImpl,
                    6,
                    0,
                )
                val overviewBorderModifier = androidx.compose.ui.draw.f_2.b(
                    androidx.compose.foundation.i.i(
                        p0_2.c(b_2.v(modifier, 0.0f, cornerRadius, 1)),
                        borderWidth,
                        androidx.compose.ui.graphics.t_2.b(0.12f, (composerImpl.j(Z3.b_2.a()) as Z3.a_2).o),
                        B.f_2.a(cornerRadius),
                    ),
                    B.f_2.a(cornerRadius),
                )
                val overviewBaseModifier = androidx.compose.foundation.i.g(
                    (composerImpl.j(Z3.b_2.a()) as Z3.a_2).b,
                    overviewBorderModifier,
                )
                val overviewPolicy = v_2.a(verticalArrangement, centerHorizontally, composerImpl, 48)
                val overviewHash = java.lang.Long.hashCode(androidx.compose.runtime.q_2.w(composerImpl))
                val overviewLocals = composerImpl.z()
                val overviewModifier = androidx.compose.ui.a_2.c(composerImpl, overviewBaseModifier)
                val overviewConstructor = androidx.compose.ui.node.f_2.b()
                composerImpl.f0()
                if (composerImpl.D()) {
                    composerImpl.k(overviewConstructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, overviewPolicy, androidx.compose.ui.node.f_2.d())
                androidx.compose.runtime.q_2.I(composerImpl, overviewLocals, androidx.compose.ui.node.f_2.f())
                androidx.compose.runtime.q_2.y(composerImpl, overviewHash, androidx.compose.ui.node.f_2.c())
                androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.a())
                androidx.compose.runtime.q_2.I(composerImpl, overviewModifier, androidx.compose.ui.node.f_2.e())
                val currentSessionLabel = e1.f_2.x(composerImpl, X2.i.current_session)
                val currentSessionColor = (composerImpl.j(Z3.b_2.a()) as Z3.a_2).a()
                val currentSessionIcon = X2.b_2.ic_current_session
                // With null statistics, all four rows show an empty string rather than "-".
                val currentSession = statistics?.e
                com.dordarix.vpn.ui.component.c_2.h(
                    null, currentSession ?: "", currentSessionIcon, null, currentSessionColor, 0L, 0L,
                    currentSessionLabel, true, isLoading, false, null, composerImpl, rowFlags, 0, 3177,
                )
                val todayLabel = e1.f_2.x(composerImpl, X2.i.today_connection_time)
                val todayColor = (composerImpl.j(Z3.b_2.a()) as Z3.a_2).a()
                val todayIcon = X2.b_2.ic_today_connection_time
                val todayTime = statistics?.j
                com.dordarix.vpn.ui.component.c_2.h(
                    null, todayTime ?: "", todayIcon, null, todayColor, 0L, 0L, todayLabel, true, isLoading, false,
                    null, composerImpl, rowFlags, 0, 3177,
                )
                val weeklyLabel = e1.f_2.x(composerImpl, X2.i.weekly_connection_time)
                val weeklyColor = (composerImpl.j(Z3.b_2.a()) as Z3.a_2).a()
                val weeklyIcon = X2.b_2.ic_weekly_connection_time
                val weeklyTime = statistics?.h
                com.dordarix.vpn.ui.component.c_2.h(
                    null, weeklyTime ?: "", weeklyIcon, null, weeklyColor, 0L, 0L, weeklyLabel, true, isLoading,
                    false, null, composerImpl, rowFlags, 0, 3177,
                )
                val longestLabel = e1.f_2.x(composerImpl, X2.i.longest_active_session)
                val longestColor = (composerImpl.j(Z3.b_2.a()) as Z3.a_2).a()
                val longestIcon = X2.b_2.ic_longest_active_session
                val longestSession = statistics?.i_2
                com.dordarix.vpn.ui.component.c_2.h(
                    null, longestSession ?: "", longestIcon, null, longestColor, 0L, 0L, longestLabel, false,
                    isLoading, false, null, composerImpl, rowFlags, 0, 3177,
                )
                composerImpl.r()
                // Without statistics, the fixed weekday initials are shown.
                val weekdays = statistics?.a ?: weekdayInitials()
                com.dordarix.vpn.ui.features.statistics.p_2.c(
                    weekdays,
                    b_2.x(modifier, 0.0f, 0.0f, 0.0f, horizontalPadding, 7),
                    composerImpl,
                    48,
                )
                composerImpl.r()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = com.dordarix.vpn.ui.features.statistics.e_2(
                    statistics,
                    vpnUiState,
                    ipAddress,
                    pausedCity,
                    connectedCity,
                    connectedCountry,
                    hasSubscription,
                    purchaseChannel,
                    subscriptionExpiration,
                    subscriptionDays,
                    mapMarkers,
                    onRenewSubscriptionClick,
                    onSkipSubscriptionClick,
                    isLoading,
                    changed,
                    changed1,
                )
            }
        }

        @JvmStatic
        fun SubscriptionWebView(
            changed: Int,
            composer: androidx.compose.runtime.k_2,
            modifier: androidx.compose.ui.o_2?,
            url: String?,
            onSuccess: k8.a_2,
        ) {
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.d0(1378330358)
            val actualModifier: androidx.compose.ui.o_2?
            val dirty = (if (composerImpl.f(url)) 4 else 2) or changed or
                (if (composerImpl.h(onSuccess)) 32 else 16) or 0x180
            if ((dirty and 0x93) == 146 && composerImpl.E()) {
                composerImpl.V()
                actualModifier = modifier
            } else {
                val modifierCompanion = androidx.compose.ui.l_2.b
                composerImpl.b0(1849434622)
                var loadingInitHolder = composerImpl.P()
                val empty = androidx.compose.runtime.j.a
                if (loadingInitHolder == empty) {
                    loadingInitHolder = androidx.compose.foundation.text.contextmenu.provider.f_2(24)
                    composerImpl.m0(loadingInitHolder)
                }
                val loadingInitializer = loadingInitHolder as k8.a_2
                composerImpl.p(false)
                val isLoadingState = T.p_2.c(arrayOf<Any?>(), loadingInitializer, composerImpl) as Z_2
                composerImpl.b0(1849434622)
                var canGoBackHolder = composerImpl.P()
                if (canGoBackHolder == empty) {
                    canGoBackHolder = androidx.compose.runtime.q_2.A(false)
                    composerImpl.m0(canGoBackHolder)
                }
                val canGoBackState = canGoBackHolder as Z_2
                composerImpl.p(false)
                val webViewRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                composerImpl.b0(1849434622)
                var resultHolder = composerImpl.P()
                if (resultHolder == empty) {
                    resultHolder = androidx.compose.runtime.q_2.A(null)
                    composerImpl.m0(resultHolder)
                }
                val resultState = resultHolder as Z_2
                composerImpl.p(false)
                var scopeHolder = composerImpl.P()
                // The coroutine scope is created once with EmptyCoroutineContext and reused on
                // later compositions.
                if (scopeHolder == empty) {
                    scopeHolder = androidx.compose.runtime.q_2.q(EmptyCoroutineContext, composerImpl)
                    composerImpl.m0(scopeHolder)
                }
                val coroutineScope = scopeHolder as kotlinx.coroutines.v_2
                val webViewModifier = b_2.D(modifierCompanion, l0.F_2(18))
                androidx.compose.ui.viewinterop.h_2.a(
                    androidx.navigation.compose.t_2(
                        webViewRef,
                        url,
                        resultState,
                        coroutineScope,
                        onSuccess,
                        canGoBackState,
                        isLoadingState,
                    ),
                    webViewModifier,
                    com.dordarix.vpn.ui.features.profile.subscriptions.r_2(webViewRef, 0),
                    composerImpl,
                    0,
                    0,
                )
                R8.g_2.a(
                    canGoBackState.getValue() as Boolean,
                    com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.c_2(4, webViewRef),
                    composerImpl,
                    0,
                    0,
                )
                // The loading indicator is drawn on top only while isLoadingState holds true.
                if (isLoadingState.getValue() as Boolean) {
                    com.dordarix.vpn.ui.component.custom.b_2.c(null, null, composerImpl, 0, 3)
                }
                actualModifier = modifierCompanion
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = pridanix.tv.ui.screens.settings.components.t_2(url, onSuccess, actualModifier, changed, 1)
            }
        }

        /**
         * index may range from 0 to size. Elements from index onward move right by two. Example:
         * [a, b, c] at 1 gives [a, first, second, b, c].
         */
        @JvmStatic
        fun insertTwoElements(source: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            val array = arrayOfNulls<Any>(source.size + 2)
            source.copyInto(array, 0, 0, index)
            source.copyInto(array, index + 2, index, source.size)
            array[index] = first
            array[index + 1] = second
            return array
        }

        /**
         * Drops the elements at index and index + 1, so index may be at most size - 2. Example:
         * [a, b, c, d] at 1 gives [a, d].
         */
        @JvmStatic
        fun removeTwoElements(index: Int, source: Array<Any?>): Array<Any?> {
            val array = arrayOfNulls<Any>(source.size - 2)
            source.copyInto(array, 0, 0, index)
            source.copyInto(array, index, index + 2, source.size)
            return array
        }

        /**
         * Drops the element at index; index must be in 0 until size.
         */
        @JvmStatic
        fun removeElement(index: Int, source: Array<Any?>): Array<Any?> {
            val array = arrayOfNulls<Any>(source.size - 1)
            source.copyInto(array, 0, 0, index)
            source.copyInto(array, index, index + 1, source.size)
            return array
        }

        @JvmStatic
        fun toListenableFuture(deferred: kotlinx.coroutines.B_2): androidx.concurrent.futures.k_2 {
            return androidx.concurrent.futures.l_2.e(
                androidx.privacysandbox.ads.adservices.java.internal.a_2(deferred),
            )
        }

        @JvmStatic
        fun awaitTask(task: e5.p_2, continuation: a8.c_2): Any? {
            // A completed task is answered without suspending. Its exception is checked first,
            // then the cancelled flag d, and only then is its result returned.
            if (task.i()) {
                val exception = task.g()
                if (exception != null) {
                    throw exception
                }
                if (task.d) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.h()
            }
            // Otherwise the caller suspends until the listener registered on D8.a_2.c resumes
            // cancellable.
            val cancellable = kotlinx.coroutines.g_2(1, e1.f_2.o(continuation))
            cancellable.r()
            task.b(D8.a_2.c, C6.c_2(cancellable))
            return cancellable.q()
        }

        @JvmStatic
        fun collectSlotValues(writer: K0_2, parentData: Int?, group: Int, parentGroup: Int?): List<*> {
            // Returns an empty list when writer.w is set or p() is 0.
            if (!writer.w && writer.p() != 0) {
                val collector = i(writer)
                var data: Any? = parentData
                var current = group
                var next: Int
                // The parent comes from parentGroup when given, else writer.v, else it is looked
                // up with E from current.
                if (parentGroup != null) {
                    next = parentGroup
                } else {
                    next = writer.v
                    if (next < 0) {
                        next = writer.E(writer.b, current)
                    }
                }
                // Without parentData, the data for the first group is writer.i minus N(...) plus
                // the count that s holds for current, or 0 when s has no entry.
                if (parentData == null) {
                    val slotIndex = writer.i - writer.N(writer.b, writer.r(current))
                    val slotMap = writer.s
                    val extra = (slotMap?.b(current) as androidx.collection.J_2?)?.b ?: 0
                    data = slotIndex + extra
                }
                val address = writer.r(current) * 5
                val groups = writer.b
                var key: Int
                // When current's address lies past the end of groups, recording starts at its
                // parent instead.
                if (address < groups.size) {
                    key = writer.s(current)
                } else {
                    val following = if (next >= 0) writer.E(groups, next) else next
                    key = writer.s(next)
                    current = next
                    next = following
                }
                while (current >= 0) {
                    val groupAddress = writer.r(current)
                    // Bit 0x20000000 of the group's second int says the group has a slot to read
                    // through t.
                    val slot = if ((writer.b[groupAddress * 5 + 1] and 0x20000000) != 0) {
                        writer.t(current)
                    } else {
                        androidx.compose.runtime.j.a
                    }
                    collector.s(key, slot, writer.O(current), data)
                    // Each following group is recorded with the b() value of the group recorded
                    // before it.
                    data = writer.b(current)
                    if (next >= 0) {
                        val following = writer.E(writer.b, next)
                        key = writer.s(next)
                        current = next
                        next = following
                    } else {
                        current = next
                    }
                }
                return collector.t as ArrayList<*>
            }
            return emptyList<Any?>()
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Throws without a message.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // size itself is rejected here. checkPositionIndex accepts it as an insertion point.
            // Example: with size 3, index 3 fails here but passes there.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(E0.i.o("index: ", index, size, ", size: "))
            }
        }

        @JvmStatic
        fun checkKeyAndValueNotNull(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the message reports a null key.
            if (key == null) {
                val valueText = value.toString()
                throw NullPointerException("null key in entry: null=$valueText")
            }
            if (value == null) {
                val keyText = key.toString()
                throw NullPointerException("null value in entry: $keyText=null")
            }
        }

        @JvmStatic
        fun requireNonNegative(value: Int, name: String) {
            // Zero passes; only negative values fail.
            require(value >= 0) {
                "$name cannot be negative but was: $value"
            }
        }

        @JvmStatic
        fun checkProvidesNotNull(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(E0.i.o("index: ", index, size, ", size: "))
            }
        }

        @JvmStatic
        fun checkRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
            // Bounds are checked before order. So (3, 1, 4) throws IllegalArgumentException, while
            // (3, 1, 0) throws IndexOutOfBoundsException although the range is also reversed.
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $startIndex, toIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException(E0.i.o("fromIndex: ", startIndex, endIndex, " > toIndex: "))
            }
        }

        @JvmStatic
        fun applyTranslationResponses(
            contentCapture: androidx.compose.ui.contentcapture.c_2,
            responses: LongSparseArray<*>,
        ) {
            val size = responses.size()
            // An entry missing its response, translated text, semantics node or action is skipped,
            // and the remaining entries are still applied.
            for (index in 0 until size) {
                val key: Long = responses.keyAt(index)
                val response = responses.get(key) as ViewTranslationResponse? ?: continue
                val translated = L2.g_2.p(response) ?: continue
                val text = translated.text ?: continue
                // The Long key is truncated to Int for the node lookup.
                val node = contentCapture.g().b(key.toInt()) as androidx.compose.ui.semantics.t_2? ?: continue
                val semanticsNode = node.a ?: continue
                val action = n_2.d(
                    semanticsNode.d,
                    androidx.compose.ui.semantics.l_2.l,
                ) as androidx.compose.ui.semantics.a_2? ?: continue
                val callback = action.b as k8.c_2? ?: continue
                // The text goes to the callback of the l_2.l action, wrapped by l0.h_2.
                callback.invoke(l0.h_2(text.toString()))
            }
        }

        @JvmStatic
        fun areLongsEqual(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun findViewByIdRecursive(view: View, id: Int): View? {
            // The view itself is never matched. A non-ViewGroup returns null even when its own id
            // equals id.
            if (view !is ViewGroup) {
                return null
            }

            val childCount = view.childCount
            for (index in 0 until childCount) {
                // findViewById on a child checks that child and its descendants. The first child
                // in order that yields a match wins.
                val found: View? = view.getChildAt(index).findViewById(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }
    }
}
