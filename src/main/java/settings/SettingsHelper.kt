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

/**
 * Bundles several small implementations; [variant] selects the behaviour where
 * more than one is possible.
 */
open class SettingsHelper(@JvmField val variant: Int) :
    ValueSupplier, Preference.SummaryProvider<Preference>, Transformer<Any?, Any?>, EngineWrapper<Any>, Mapper<Any?, Any> {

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
            // A null view gives an all-zero rect, so that edge of the indicator sits at x = 0.
            target == null -> RectF()
            !tabLayout.isTabIndicatorFullWidth && target is TabLayout.TabView -> {
                val childViewWidth = TabViewBounds.contentWidth(target)
                val childViewHeight = TabViewBounds.contentHeight(target)
                val minWidth = ViewUtils.dpToPx(target.getContext(), 24).toInt()
                val contentWidth = when {
                    // Narrower content is widened to the minimum around the same centre.
                    childViewWidth < minWidth -> minWidth
                    else -> childViewWidth
                }
                // Integer centre: left 100 and right 301 give 200, and contentWidth 51 then gives
                // 175..225, so odd widths lose a pixel.
                val centerX = (target.left + target.right) / 2
                val centerY = (target.top + target.bottom) / 2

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

    // Reads the measurement flag selected by [variant]. Google measurement is not in this build, so
    // every variant throws.
    override fun getFlag(): Any? = when (variant) {
        11 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        12 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        // Variants 13, 18, 25, 26 and the default read a Long flag narrowed with toInt(), which
        // keeps only its low 32 bits.
        13 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        14 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        15 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        16 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        17 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        18 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        19 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        20 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        21 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        22 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        23 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        24 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        25 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        26 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        // Variants 27 and 28 read a String flag that may be null.
        27 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        28 -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
        }
        else -> {
            throw UnsupportedOperationException("Google measurement flag (not in this build)")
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

    fun c(fraction: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * Variant 9 returns a Cipher and every other variant returns a MessageDigest. A null provider
     * leaves the choice of provider to the platform, and an unknown algorithm throws
     * NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any = when (variant) {
        9 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
        else -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
    }

    fun e(): Float = 0.0f

    fun f(): Keyframe<Any?> {
        throw IllegalStateException("not implemented")
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        // Any preference that is not an EditTextPreference makes the cast throw.
        val editTextPreference: Preference = preference as EditTextPreference
        if (TextUtils.isEmpty(null)) {
            val notSet = androidx.preference.R.string.not_set
            return editTextPreference.context.getString(notSet)
        }
        return null
    }

    fun h(fraction: Float): Boolean = false

    fun isEmpty(): Boolean = true

    open fun updateIndicator(
        layout: TabLayout,
        startTitle: View?,
        endTitle: View?,
        fraction: Float,
        indicator: Drawable
    ) {
        // Both tabs' bounds are computed before the indicator is changed, so the fraction can move
        // each edge from start to end.
        val startBounds = tabBounds(layout, startTitle)
        val endBounds = tabBounds(layout, endTitle)
        // Only left and right come from the tab bounds; top and bottom keep the indicator's
        // current values.
        indicator.setBounds(
            AnimationUtils.lerp(startBounds.left.toInt(), endBounds.left.toInt(), fraction), indicator.bounds.top,
            AnimationUtils.lerp(startBounds.right.toInt(), endBounds.right.toInt(), fraction), indicator.bounds.bottom
        )
    }

    override fun map(unmapped: Any?): Any {
        // Throws unless given a SettingInformationDomain.
        val domain = unmapped as SettingInformationDomain
        val settingsName = domain.settingsName
        val subtitle = domain.subtitle
        val settingsState = domain.settingsState
        val switcherEnabled = domain.isSwitcherEnabled
        val settingsIcon = domain.settingsIcon
        // SettingInformation takes the icon before the switcher flag, the reverse of the order
        // they are read above.
        return SettingInformation(settingsName, subtitle, settingsState, settingsIcon, switcherEnabled)
    }
}
