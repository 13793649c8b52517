/*
 * Gathers several unrelated interface implementations in one class, whose integer variant picks
 * the behaviour of getFlag and getInstance; the other methods ignore it. The companion object
 * computes tab indicator bounds, and updateIndicator uses them to slide a drawable between two
 * tabs. provideSummary labels edit-text preferences, and map turns a domain setting record into
 * the UI SettingInformation. The companion also keeps three nullable shared instances that nothing
 * in this class assigns.
 */
package settings

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.dordarix.vpn.domain.model.settings.SettingInformationDomain
import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.play_billing.zzfv
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabViewBounds
import com.airbnb.lottie.value.Keyframe
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.android.material.tabs.TabLayout
import app.ui.state.SettingInformation
import app.supplier.ValueSupplier
import mapping.Mapper
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import com.google.android.gms.internal.measurement.H2_2
import com.google.android.gms.internal.measurement.I2_2
import com.google.android.gms.internal.measurement.J2_2
import com.google.android.gms.internal.measurement.K2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.R3
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2

/**
 * Bundles several small implementations; [variant] selects the behaviour where
 * more than one is possible.
 */
open class SettingsHelper(@JvmField val variant: Int) :
    ValueSupplier, Preference.SummaryProvider<Preference>, Transformer<Any?, Any?>, EngineWrapper<Any>, Mapper<Any?, Any> {

    /**
     * Static members, so tabBounds can be called without an instance.
     */
    companion object {
        // Shared instances of this class.
        @JvmField var firstInstance: SettingsHelper? = null
        @JvmField var secondInstance: SettingsHelper? = null
        @JvmField var thirdInstance: SettingsHelper? = null

        /**
         * Returns the bounds the indicator should cover for [target]. When the indicator is not
         * full width and [target] is a tab view, the content bounds are used, at least 24dp wide.
         */
        @JvmStatic fun tabBounds(tabLayout: TabLayout, target: View?): RectF = when {
            // A null target yields an all-zero RectF, so an animated edge moves from or to the
            // origin.
            target == null -> RectF()
            // A full-width indicator or a view that is not a TabView falls through to the view's
            // own left, top, right and bottom.
            !tabLayout.isTabIndicatorFullWidth && target is TabLayout.TabView -> {
                val childViewWidth = TabViewBounds.contentWidth(target)
                val childViewHeight = TabViewBounds.contentHeight(target)
                // 24dp converted to pixels and truncated; at a density of 2.0 this is 48px.
                val minWidth = ViewUtils.dpToPx(target.getContext(), 24).toInt()
                val contentWidth = when {
                    // For example, content 30px wide with a 48px minimum gives a width of 48.
                    childViewWidth < minWidth -> minWidth
                    else -> childViewWidth
                }
                // Integer midpoints in parent coordinates; left 100 and right 300 give 200, so a
                // width of 48 spans 176 to 224.
                val centerX = (target.left + target.right) / 2
                val centerY = (target.top + target.bottom) / 2

                // Halves are taken with integer division before conversion to float, so an odd
                // width loses a pixel.
                RectF(
                    (centerX - contentWidth / 2).toFloat(),
                    (centerY - childViewHeight / 2).toFloat(),
                    (centerX + contentWidth / 2).toFloat(),
                    (centerX / 2 + centerY).toFloat()
                )
            }
            else -> RectF(target.left.toFloat(), target.top.toFloat(), target.right.toFloat(), target.bottom.toFloat())
        }
    }

    // Reads the measurement flag selected by [variant]; the cast makes sure the flag source is present.
    override fun getFlag(): Any? = when (variant) {
        // Each branch casts the flag value to a fixed type, and a ClassCastException is thrown if
        // the stored value has another type.
        11 -> {
            I2_2.t.get() as K2
            K2.a.a() as Long
        }
        12 -> {
            P3_2.t.get() as R3
            R3.e.a() as Boolean
        }
        // Branches 13, 18, 25, 26 and the default narrow the Long with toInt, which keeps only the
        // low 32 bits.
        13 -> {
            I2_2.t.get() as K2
            (K2.Q.a() as Long).toInt()
        }
        14 -> {
            Z2_2.t.get() as b3_2
            b3_2.c.a() as Boolean
        }
        15 -> {
            f3_2.t.get() as h3_2
            h3_2.b.a() as Boolean
        }
        16 -> {
            H2_2.t.get() as J2_2
            J2_2.a.a() as Boolean
        }
        17 -> {
            P3_2.t.get() as R3
            R3.f.a() as Boolean
        }
        18 -> {
            I2_2.t.get() as K2
            (K2.p.a() as Long).toInt()
        }
        19 -> {
            I2_2.t.get() as K2
            K2.N.a() as Long
        }
        20 -> {
            I2_2.t.get() as K2
            K2.x.a() as Long
        }
        21 -> {
            I2_2.t.get() as K2
            K2.C.a() as Long
        }
        22 -> {
            I2_2.t.get() as K2
            K2.k.a() as Long
        }
        23 -> {
            I2_2.t.get() as K2
            K2.D.a() as Long
        }
        24 -> {
            I2_2.t.get() as K2
            K2.e.a() as Long
        }
        25 -> {
            I2_2.t.get() as K2
            (K2.s.a() as Long).toInt()
        }
        26 -> {
            I2_2.t.get() as K2
            (K2.n.a() as Long).toInt()
        }
        27 -> {
            I2_2.t.get() as K2
            // Branches 27 and 28 cast to a nullable String, so a null value passes through instead
            // of throwing.
            K2.G.a() as String?
        }
        28 -> {
            I2_2.t.get() as K2
            K2.J.a() as String?
        }
        else -> {
            // Any variant outside 11 to 28, including 9, lands here.
            I2_2.t.get() as K2
            (K2.t.a() as Long).toInt()
        }
    }

    /**
     * Any value that is not a billing message (zzfv), including null, makes the cast throw.
     */
    override fun apply(value: Any?): Any? = (value as zzfv<*, *>).zzh()

    // b, c, e, f, h and isEmpty are Lottie's empty KeyframesWrapper (getEndProgress, isCachedValueEnabled,
    // getStartDelayProgress, getCurrentKeyframe, isValueChanged, isEmpty); that interface is package-private
    // in Lottie, so they are plain members here.
    fun b(): Float = 1.0f

    /**
     * Always throws, so any caller that reaches it fails with IllegalStateException.
     */
    fun c(fraction: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * NoSuchPaddingException can only come from the Cipher path.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any = when (variant) {
        // Variant 9 returns a Cipher for a transformation; every other variant returns a
        // MessageDigest. A null provider means the default provider lookup is used.
        9 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
        else -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
    }

    /**
     * Together with b returning 1, the empty wrapper spans the whole 0 to 1 progress range.
     */
    fun e(): Float = 0.0f

    /**
     * There is no keyframe to return, so this always throws.
     */
    fun f(): Keyframe<Any?> {
        throw IllegalStateException("not implemented")
    }

    /**
     * A preference that is not an EditTextPreference makes the cast throw.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference: EditTextPreference = preference as EditTextPreference
        // TextUtils.isEmpty is true for both null and "", so an unset value and an empty one both
        // show the library's not-set string.
        if (TextUtils.isEmpty(editTextPreference.text)) {
            val notSet = androidx.preference.R.string.not_set
            return editTextPreference.context.getString(notSet)
        }
        return editTextPreference.text
    }

    /**
     * Never reports a change and always reports empty, matching a wrapper with no keyframes.
     */
    fun h(fraction: Float): Boolean = false

    fun isEmpty(): Boolean = true

    /**
     * Only the horizontal edges are interpolated; top and bottom keep the drawable's current
     * values. With lefts of 100 and 300 at fraction 0.5, the new left is 200. Fraction 0 gives the
     * start tab and 1 gives the end tab.
     */
    open fun updateIndicator(
        layout: TabLayout,
        startTitle: View?,
        endTitle: View?,
        fraction: Float,
        indicator: Drawable
    ) {
        // Both bounds are recomputed on every call, so a change in tab layout is picked up during
        // the animation.
        val startBounds = tabBounds(layout, startTitle)
        val endBounds = tabBounds(layout, endTitle)
        indicator.setBounds(
            AnimationUtils.lerp(startBounds.left.toInt(), endBounds.left.toInt(), fraction), indicator.bounds.top,
            AnimationUtils.lerp(startBounds.right.toInt(), endBounds.right.toInt(), fraction), indicator.bounds.bottom
        )
    }

    /**
     * Any input that is not a SettingInformationDomain makes the cast throw.
     */
    override fun map(unmapped: Any?): Any {
        val domain = unmapped as SettingInformationDomain
        val settingsName = domain.settingsName
        val subtitle = domain.subtitle
        val settingsState = domain.settingsState
        val switcherEnabled = domain.isSwitcherEnabled
        val settingsIcon = domain.settingsIcon
        // The constructor takes the icon before the switcher flag, which is the reverse of the
        // order the fields are read above.
        return SettingInformation(settingsName, subtitle, settingsState, settingsIcon, switcherEnabled)
    }
}
