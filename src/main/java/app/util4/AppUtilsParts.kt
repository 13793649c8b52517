package app.util4

import app.support.unreachable
import app.support.callComposable as composable
import app.ui.compose3.ComposeSupportNodes
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.statistics.DailyUsage
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorComposables
import com.dordarix.vpn.ui.features.statistics.DailyUsageChart
import com.dordarix.vpn.ui.util.padding
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/*
 * The small layout, resource and DI helpers that AppUtils' decompiled composables call under the
 * minifier's merged names, written with the real Compose / Hilt members (only AppUtils uses them).
 */

/** Modifier sizes (foundation-layout). */
internal object Sizes {
    val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
    val fillMaxSize: Modifier = Modifier.fillMaxSize()
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

internal object Arrangements {
    val start: Arrangement.Horizontal = Arrangement.Start
    val top: Arrangement.Vertical = Arrangement.Top
    val center: Arrangement.Vertical = Arrangement.Center
}

internal object Shapes {
    val circle: Shape = CircleShape
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

internal object LayoutHelpers {
    /** Modifier.padding(horizontal, vertical); a set bit of defaults leaves that side at 0.dp. */
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        padding(modifier, horizontal, vertical, defaults)

    /** Modifier.padding(start, top, end, bottom); a set bit of defaults leaves that side at 0.dp. */
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        padding(modifier, start, top, end, bottom, defaults)

    fun spacer(composer: Composer, modifier: Modifier) = composable(composer) { Spacer(modifier) }

    /** The status-bar inset, for screens drawn without the edge-to-edge host padding them. */
    fun insetsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}

internal object ColumnLayout {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ComposeSupportNodes.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

internal object RowLayout {
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposeSupportNodes.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

internal object BoxLayout {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeSupportNodes.boxMeasurePolicy(alignment, propagateMinConstraints)
}

/** RowScope.weight(weight, fill) of a Row child. */
internal fun WeightModifier(weight: Float, fill: Boolean): Modifier = AppUtilsNodes.weight(weight, fill)

internal object NodeUpdates {
    /** Updater.init(compositeKeyHash, SetCompositeKeyHash), then reconcile(ApplyOnDeactivatedNodeAssertion). */
    fun applyKeyHash(
        keyHash: Int,
        composer: Composer,
        setKeyHash: Function2<Any?, Any?, Unit>,
        applier: Composer,
        applyNode: Function1<Any?, Unit>
    ) {
        updaterInit<Any?, Int>(composer, keyHash) { value -> setKeyHash(this, value) }
        updaterReconcile<Any?>(applier) { applyNode(this) }
    }
}

internal object StringResources {
    fun stringResource(composer: Composer, id: Int): String = composable(composer) { stringResource(id) }
}

internal object IconPainters {
    fun rememberIconPainter(drawable: Drawable?, composer: Composer) =
        composable(composer) { rememberDrawablePainter(drawable) }
}

internal object ComposableLambdaCache {
    fun remember(key: Int, block: Any, composer: Composer) = ComposeSupportNodes.rememberComposableLambda(key, block, composer)
}

internal object InsetLocals {
    /** True where the host already pads the screen for the system bars. */
    val localInsetsHandled = common.LocalEdgeToEdge
}

internal object Preconditions {
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

internal object TraceApi29 {
    @RequiresApi(Build.VERSION_CODES.Q)
    fun isEnabled(): Boolean = android.os.Trace.isEnabled()
}

internal object HeaderRules {
    /** The headers whose values are left out of messages (as okhttp does). */
    fun isSensitiveHeader(name: String): Boolean =
        name.equals("Authorization", ignoreCase = true) || name.equals("Cookie", ignoreCase = true) ||
            name.equals("Proxy-Authorization", ignoreCase = true) || name.equals("Set-Cookie", ignoreCase = true)
}

internal object ComponentAccess {
    /** The Hilt entry point cls of the component that holder (an application, activity, fragment) owns. */
    fun <T> unwrapComponent(cls: Class<T>, holder: Any): T = dagger.hilt.EntryPoints.get(holder, cls)
}

internal object ComposableLambdas {
    val dialogTitle = DarkWebMonitorComposables.contentLambda
    val dialogText = DarkWebMonitorComposables.previewLambda
}

/** ConfirmDialog's buttons: 0 the confirm ("Turn off") button, any other kind the dismiss button. */
internal class DialogButton(val kind: Int, val onClick: () -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composable(composer) {
                TextButton(onClick) {
                    val label = if (kind == 0) DarkWebMonitorComposables.darkWebTitleLambda else DarkWebMonitorComposables.turnOffDescriptionLambda
                    label.invoke(this, currentComposer, 0)
                }
            }
        }
    }
}

internal object StatisticsCharts {
    fun chart(items: List<DailyUsage>, modifier: Modifier, composer: Composer, changed: Int) =
        composable(composer) { DailyUsageChart(items, modifier) }
}

internal object PreviewData {
    /** A week of sample usage for the signed-out statistics preview. */
    fun statistics(): List<DailyUsage> = listOf(
        DailyUsage(1.5, "Mon", "Mon", "1 h 30 min"),
        DailyUsage(0.5, "Tue", "Tue", "30 min"),
        DailyUsage(2.0, "Wed", "Wed", "2 h"),
        DailyUsage(1.0, "Thu", "Thu", "1 h"),
        DailyUsage(3.0, "Fri", "Fri", "3 h"),
        DailyUsage(0.25, "Sat", "Sat", "15 min"),
        DailyUsage("Sun")
    )
}

/**
 * What AppUtils.createViewModel reads from the generated Hilt fragment component (Dagger's
 * FragmentCImpl -> ActivityCImpl). The app builds its graph by hand (AppContainer) and has no
 * generated Hilt components, so nothing implements these and the cast there fails.
 */
internal interface FragmentComponent {
    val activityComponent: ActivityComponentDeps
}

internal interface ActivityComponentDeps {
    fun viewModelKeys(): Map<Class<*>, Boolean>
    val retainedComponent: Any
    val singletonComponent: Any
}

/** Dagger's generated ViewModelCBuilder(singletonC, activityRetainedC): generated code only. */
internal fun ViewModelComponentBuilder(singleton: Any, retained: Any): dagger.hilt.android.internal.builders.ViewModelComponentBuilder =
    unreachable("generated Hilt ViewModelCBuilder($singleton, $retained)")
