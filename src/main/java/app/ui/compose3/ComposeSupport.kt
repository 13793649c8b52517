@file:OptIn(InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose3

import app.support.unreachable
import app.support.asActionFunction
import app.ui.lambdas.ComposeBlockWrapper
import pridanix.tv.ui.screens.settings.components.SettingsContentLambda
import com.dordarix.vpn.ui.features.map.component.MapSectionLambda
import app.support.callComposable as composable
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import app.theme.ColorCollection
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import com.dordarix.vpn.ui.features.map.backgroundColor
import com.dordarix.vpn.ui.features.map.borderDp
import com.dordarix.vpn.ui.util.Icon
import com.dordarix.vpn.ui.util.Text
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.statistics.StatisticsInfo
import app.util4.AppUtils
import com.dordarix.vpn.ui.component.CopyableInfoRow
import com.dordarix.vpn.ui.component.SectionHeader
import com.dordarix.vpn.ui.features.map.component.SubscriptionExpirationCard
import com.dordarix.vpn.ui.features.statistics.DailyUsageChart
import com.dordarix.vpn.ui.features.statistics.StatisticsIconContent
import common.LocalEdgeToEdge
import expiration.NotExpiring
import expiration.SubscriptionExpiration
import com.dordarix.vpn.ui.util.ShimmerModifier
import uistate.StatisticsUiState
import vpn.data.MapMarker
import vpnsettings.LogoutEvent
import vpnsettings.ServerEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.work.Logger
import app.statistics.DailyUsage
import okio.Buffer
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.getOrNull
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import com.dordarix.vpn.ui.component.ActionButton
import com.dordarix.vpn.ui.component.IconBadge
import com.dordarix.vpn.ui.features.settings.killswitch.KillSwitchComposables
import android.content.ClipData
import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.painterResource
import profile.model.UserInformation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.saveable.rememberSaveable
import com.dordarix.vpn.ui.common.VpnPermissionsHandler
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.SecurityFeatureUiState
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.ui.viewinterop.AndroidView
import com.dordarix.vpn.ui.component.custom.LoadingIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.OnOptionSelected
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.featureDescriptionContent
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dordarix.vpn.R
import com.dordarix.vpn.domain.model.SecurityScoreName
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import com.dordarix.vpn.domain.model.user.ReferralStep
import com.dordarix.vpn.ui.common.VpnUiState
import com.dordarix.vpn.ui.features.map.heightDp
import com.dordarix.vpn.ui.features.map.sizeDp
import com.dordarix.vpn.ui.util.padding
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import java.io.EOFException
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.TimeoutCancellationException
import pridanix.tv.ui.screens.splittunneling.SplitTunnelingLambda

abstract class ComposeSupport {

    /**
     * Returning null hands the class name to the reflective path in
     * createWorkerWithDefaultFallback. A non-null result must be a fresh worker, because the
     * caller rejects any instance whose isUsed flag is already set.
     */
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
    open fun createWorkerWithDefaultFallback(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker {
        // A var, because the reflective branch below replaces the null result with the instance it
        // builds.
        var worker = createWorker(appContext, workerClassName, workerParameters)
        if (worker == null) {
            val workerClass = try {
                // asSubclass throws ClassCastException when the named class exists but does not
                // extend ListenableWorker. The Throwable catch below logs that case as an invalid
                // class too, then rethrows it.
                Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
            } catch (e: Throwable) {
                Logger.get().error(Logger.tagWithPrefix("WorkerFactory"), "Invalid class: $workerClassName", e)
                throw e
            }
            // Only a constructor taking exactly (Context, WorkerParameters) is accepted. A worker
            // with any other constructor shape fails here with NoSuchMethodException, which is
            // logged and rethrown.
            worker = try {
                workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(appContext, workerParameters)
            } catch (e: Throwable) {
                Logger.get().error(Logger.tagWithPrefix("WorkerFactory"), "Could not instantiate $workerClassName", e)
                throw e
            }
        }
        // The non-null assertion holds on both paths, since createWorker returned non-null or the
        // reflective branch either assigned an instance or threw. A worker that already ran cannot
        // be started again, so it is rejected before WorkManager can use it.
        if (worker!!.isUsed) {
            val message = "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" +
                workerClassName +
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
            // The message names this factory's concrete class through javaClass.name, so a
            // subclass that caches worker instances is identified in the crash.
            throw IllegalStateException(message)
        }
        return worker
    }

    companion object {
        /**
         * Takes the composer explicitly because its callers are plain functions that receive a
         * Composer, not composable functions; the lookup itself is done by ComposeSupportNodes.
         */
        private fun stringResource(composer: Composer, id: Int): String = ComposeSupportNodes.stringResource(composer, id)

        // material3 Text as compiled (text, modifier, color, ... style, composer, flags): the unused
        // slots keep the library defaults; a 0L color takes the style's colour.
        @Suppress("UNUSED_PARAMETER")
        private fun text(
            text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
            fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
            overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle,
            composer: Composer, changed: Int, changed1: Int, default: Int,
        ) = composable(composer) { Text(text, modifier, color.takeIf { it != 0L }, null, style) }

        // material3 Icon(painter, contentDescription, modifier, tint) as compiled.
        @Suppress("UNUSED_PARAMETER")
        private fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, default: Int) =
            composable(composer) { Icon(painter, contentDescription, modifier, tint) }

        // Modifier.clip(shape).
        private fun clipShape(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

        // Color.copy(alpha) on a packed colour.
        private fun colorCopy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        // statusBarsPadding, applied where edge-to-edge insets are not consumed.
        private fun statusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()

        // Modifier.offset(x.dp) (y stays 0.dp).
        private fun offsetDp(modifier: Modifier, x: Float): Modifier = modifier.offset(x = x.dp)

        // The loading shimmer of a row: the app's ShimmerModifier (its own shimmer colours) while
        // enabled, else the modifier unchanged.
        @Suppress("UNUSED_PARAMETER")
        private fun shimmerIf(modifier: Modifier, enabled: Boolean, highlightColor: Long, shape: Any?, composer: Composer, changed: Int): Modifier =
            if (enabled) composable(composer) { ShimmerModifier(modifier) } else modifier

        // The statistics screen's expiry reminder is shown while the subscription ends soon or has ended
        // and the user has not skipped this very reminder value (the purchase channel does not change it).
        @Suppress("UNUSED_PARAMETER")
        private fun isExpirationReminderVisible(expiration: SubscriptionExpiration, purchaseChannel: PurchaseChannel, skippedValue: Int): Boolean =
            expiration !is NotExpiring && expiration.toValue() != skippedValue

        // ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content) as compiled.
        @Suppress("UNUSED_PARAMETER")
        private fun animatedVisibility(
            scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition,
            label: String?, content: ComposableLambda, composer: Composer, changed: Int, default: Int,
        ) = composable(composer) {
            // The AnimatedVisibility overload with a ColumnScope receiver is an extension, so it
            // needs the scope in context; a null modifier becomes the empty Modifier and a null
            // label the text "AnimatedVisibility".
            with(scope) {
                AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
                    // The content lambda is called with the AnimatedVisibilityScope as its
                    // receiver, the current composer and changed 0, so it always re-evaluates its
                    // own arguments.
                    content.invoke(this, currentComposer, 0)
                }
            }
        }

        // material3 HorizontalDivider(modifier, thickness, color) as compiled.
        @Suppress("UNUSED_PARAMETER")
        private fun horizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
            composable(composer) { HorizontalDivider(modifier ?: Modifier, thickness.dp, Color(color.toULong())) }

        // CopyableInfoRow as compiled: the icon background and highlight colours always keep their
        // defaults here.
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        private fun infoRow(
            modifier: Modifier?, data: String, icon: Int, iconContent: Any?, iconTint: Long, iconBackground: Long,
            highlightColor: Long, label: String?, showDivider: Boolean, highlighted: Boolean, showTrialBadge: Boolean,
            onCopyClick: Function0<Any?>?, composer: Composer, changed: Int, changed1: Int, default: Int,
        ) = composable(composer) {
            // The colour slots iconBackground and highlightColor are never forwarded. A null
            // onCopyClick stays null, so the row has no copy action, while a non-null one is
            // wrapped to drop its Any? result.
            CopyableInfoRow(
                modifier ?: Modifier, data, icon, iconContent as (@Composable () -> Unit)?, Color(iconTint.toULong()),
                label = label, showDivider = showDivider, highlighted = highlighted, showTrialBadge = showTrialBadge,
                onCopyClick = onCopyClick?.let { { it() } },
            )
        }

        // Crossfade(targetState, modifier, animationSpec, label, content) as compiled; null slots take
        // the library defaults.
        @Suppress("UNUSED_PARAMETER")
        private fun crossfade(
            targetState: Boolean, modifier: Modifier?, animationSpec: Any?, label: String, content: ComposableLambda,
            composer: Composer, changed: Int, default: Int,
        ) = composable(composer) {
            // The animationSpec argument is not forwarded, so the fade uses Crossfade's default
            // spec. The content receives the Boolean target state, which is isMinScore in
            // SecurityScoreCard.
            Crossfade(targetState, modifier ?: Modifier, label = label) { state -> content.invoke(state, currentComposer, 0) }
        }

        // The security score card's body (the merged content lambda's kind 3): the feature's name,
        // the penalty reason when there is one, and, unless the score is already at its minimum for
        // this feature, the button that turns the feature on.
        private fun securityScoreCardContent(
            securityScoreName: SecurityScoreName,
            onButtonClicked: Function0<Any?>,
            penaltyReason: String?,
        ): Function3<Boolean, Composer, Int, Unit> = { isMinScore, c, _ ->
            composable(c) {
                // Column with default arrangement and alignment. The feature's display name comes
                // from SecurityScoreName.value, used here as a string resource id.
                Column {
                    Text(stringResource(securityScoreName.value), null, null, null, TypographyStyles.medium18x22)
                    // Only null hides the reason line; an empty string still emits an empty Text
                    // and its height.
                    if (penaltyReason != null) {
                        Text(penaltyReason, null, null, null, TypographyStyles.book14x20)
                    }
                    // isMinScore arrives from the enclosing Crossfade, so when it flips to true
                    // the whole column, button included, fades out and a button-less column fades
                    // in.
                    if (!isMinScore) {
                        ActionButton(stringResource(R.string.turn_on), { onButtonClicked() }, Modifier.fillMaxWidth())
                    }
                }
            }
        }

        // material3 ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content) as compiled.
        @Suppress("UNUSED_PARAMETER")
        @OptIn(ExperimentalMaterial3Api::class)
        private fun exposedDropdownMenuBox(
            expanded: Boolean, onExpandedChange: Function1<Any?, Any?>, modifier: Modifier, content: ComposableLambda,
            composer: Composer, changed: Int, default: Int,
        ) = composable(composer) {
            // Adapts the untyped Function1 to the (Boolean) -> Unit the dropdown expects, and runs
            // the content with ExposedDropdownMenuBoxScope as receiver so menu items can anchor to
            // the box.
            ExposedDropdownMenuBox(expanded, { onExpandedChange(it) }, modifier) { content.invoke(this, currentComposer, 0) }
        }

        // material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content) as compiled.
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        private fun iconButton(
            onClick: Function0<Any?>, modifier: Modifier, enabled: Boolean, colors: Any?, interactionSource: Any?,
            content: Any, composer: Composer, changed: Int, default: Int,
        ) = composable(composer) {
            // Bit 4 of default marks enabled as left at its default of true, which overrides the
            // passed value. Example: KillSwitchScreen passes enabled false with default 28; 28 and
            // 4 is 4, so the back button is enabled. The colors and interactionSource arguments
            // are not forwarded.
            IconButton(onClick = { onClick() }, modifier = modifier, enabled = enabled || (default and 4) != 0, content = content as @Composable () -> Unit)
        }

        // IconBadge(imageVector, color, modifier) as compiled.
        @Suppress("UNUSED_PARAMETER")
        private fun iconBadge(imageVector: ImageVector, color: Long, modifier: Modifier, composer: Composer, changed: Int) =
            composable(composer) { IconBadge(imageVector, Color(color.toULong()), modifier) }

        // ActionButton(buttonText, onClick, modifier) as compiled: every other slot keeps its default
        // (all call sites here set those default bits).
        @Suppress("UNUSED_PARAMETER")
        private fun actionButton(
            buttonText: String, onClick: Function0<Any?>, modifier: Modifier, enabled: Boolean, loading: Boolean,
            outlined: Boolean, useBorder: Boolean, containerColor: Long, disabledContainerColor: Long, contentColor: Long,
            disabledContentColor: Long, borderColor: Long, textStyle: TextStyle?, borderWidth: Float,
            composer: Composer, changed: Int, changed1: Int, default: Int,
        ) = composable(composer) { ActionButton(buttonText, { onClick() }, modifier) }

        // The referral link field: the link, then copy and share buttons (usable while enabled). The
        // caller passes the share action (ActionDispatcher kind 4) first and the copy action
        // (BackgroundTask kind 3) second.
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun referralLinkField(
            modifier: Modifier?, link: String, enabled: Boolean, onShareClick: Function0<Any?>, onCopyClick: Function0<Any?>,
            composer: Composer, changed: Int,
        ) = composable(composer) {
            // Colours come from the app theme's ThemeLocals.LocalColors, not from MaterialTheme.
            val colors = ThemeLocals.LocalColors.current
            // fillMaxWidth is applied only when the caller passes null; a caller's modifier
            // replaces it rather than being combined with it.
            Row(modifier ?: Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives the link all width left after the two icon buttons, so a long
                // link shrinks or wraps instead of pushing the buttons off screen.
                Text(link, with(ComposeSupportNodes.rowScope()) { Modifier.weight(1.0f) }, colors.textAndIconsPrimaryText, null, TypographyStyles.book16x22)
                // Both buttons share the enabled flag; while it is false neither onCopyClick nor
                // onShareClick can fire.
                IconButton(onClick = { onCopyClick() }, enabled = enabled) {
                    Icon(painterResource(R.drawable.ic_copy), null, Modifier, colors.blueApexBlueMain)
                }
                IconButton(onClick = { onShareClick() }, enabled = enabled) {
                    Icon(painterResource(R.drawable.ic_share), null, Modifier, colors.blueApexBlueMain)
                }
            }
        }

        // One "how it works" step of the referral program: its icon, then its title over its
        // description.
        @Suppress("UNUSED_PARAMETER")
        private fun referralStepRow(title: String, description: String, icon: ImageVector, modifier: Modifier?, composer: Composer, changed: Int) =
            composable(composer) {
                // Reads the theme colours once for the icon tint and both text colours.
                val colors = ThemeLocals.LocalColors.current
                // A null modifier falls back to the empty Modifier, so each step row is only as
                // wide as its content unless the caller widens it.
                Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                    // The 36 dp icon and the 12 dp spacer fix the text column's start offset at 48
                    // dp for every step.
                    Icon(icon, null, sizeDp(Modifier, 36f), colors.blueApexBlueMain)
                    Spacer(sizeDp(Modifier, 12f))
                    // Title over description inside a plain Column, primary then secondary text
                    // colour, so the pair is centred vertically against the icon by the Row.
                    Column {
                        Text(title, null, colors.textAndIconsPrimaryText, null, TypographyStyles.medium16x22)
                        Text(description, null, colors.textAndIconsSecondaryText, null, TypographyStyles.book14x20)
                    }
                }
            }

        // material3 Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, ...,
        // content) as compiled; null slots and set default bits take the library defaults.
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        private fun scaffold(
            modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
            floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
            content: ComposableLambda, composer: Composer, changed: Int, default: Int,
        ) = composable(composer) {
            // Shared empty slot used when a bar or action argument is null, matching what Scaffold
            // uses when those slots are omitted.
            val none: @Composable () -> Unit = {}
            // Only modifier and the four slot lambdas are forwarded; position, colours and insets
            // keep Scaffold's defaults whatever is passed. The content receives the PaddingValues
            // that keep it clear of the bars.
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = (topBar as (@Composable () -> Unit)?) ?: none,
                bottomBar = (bottomBar as (@Composable () -> Unit)?) ?: none,
                snackbarHost = (snackbarHost as (@Composable () -> Unit)?) ?: none,
                floatingActionButton = (floatingActionButton as (@Composable () -> Unit)?) ?: none,
            ) { padding -> content.invoke(padding, currentComposer, 0) }
        }

        // The security feature screen's top bar: the feature's name as title and the compiled back
        // icon. Leaving the screen is the fragment's own navigation (system back).
        @OptIn(ExperimentalMaterial3Api::class)
        private fun featureTopBar(securityScoreName: SecurityScoreName): Function2<Composer, Int, Unit> = { c, _ ->
            composable(c) {
                // Only the title slot is set, with the feature's name in the medium 18/22 style.
                TopAppBar(title = { Text(stringResource(securityScoreName.value), null, null, null, TypographyStyles.medium18x22) })
            }
        }

        // AndroidView(factory, modifier, update) as compiled.
        @Suppress("UNUSED_PARAMETER")
        private fun androidViewCall(
            factory: (Context) -> View, modifier: Modifier, update: (View) -> Unit, composer: Composer, changed: Int, default: Int,
        ) = composable(composer) { AndroidView(factory, modifier, update) }

        // activity-compose BackHandler(enabled, onBack) as compiled.
        @Suppress("UNUSED_PARAMETER")
        private fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
            composable(composer) { BackHandler(enabled, onBack) }

        // The subscription web view (the merged factory lambda): loads url with JavaScript on, keeps
        // isLoading and canGoBack current, and once a page of the purchase flow reports success (its
        // URL contains "success") stores that URL in resultState and calls onSuccess on the main
        // scope once.
        private fun subscriptionWebViewFactory(
            webViewRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
            url: String?,
            resultState: MutableState<Any?>,
            coroutineScope: CoroutineScope,
            onSuccess: Function0<Any?>,
            canGoBackState: MutableState<Any?>,
            isLoadingState: MutableState<Any?>,
        ): (Context) -> View = { context ->
            val webView = WebView(context)
            @Suppress("SetJavaScriptEnabled")
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = object : WebViewClient() {
                // Runs on every navigation, redirects included, so the loading indicator in
                // SubscriptionWebView reappears for each page of the flow.
                override fun onPageStarted(view: WebView, pageUrl: String?, favicon: Bitmap?) {
                    isLoadingState.value = true
                }

                // Loading ends and canGoBack is refreshed after each finished page; canGoBackState
                // decides whether the BackHandler intercepts system back.
                override fun onPageFinished(view: WebView, pageUrl: String?) {
                    isLoadingState.value = false
                    canGoBackState.value = view.canGoBack()
                    // The match ignores case, so a URL ending in /SUCCESS counts. Because
                    // resultState must still be null, only the first matching page is stored and
                    // onSuccess runs once even if later pages also match.
                    if (pageUrl != null && pageUrl.contains("success", true) && resultState.value == null) {
                        resultState.value = pageUrl
                        // onSuccess runs in a coroutine on the remembered scope rather than inside
                        // the WebView callback.
                        coroutineScope.launch { onSuccess() }
                    }
                }
            }
            if (url != null) {
                // With a null url the view is created but nothing is loaded, and the ref below is
                // still set so back handling can reach it.
                webView.loadUrl(url)
            }
            webViewRef.element = webView
            webView
        }

        // SectionHeader(modifier, title, description) as compiled.
        @Suppress("UNUSED_PARAMETER")
        private fun sectionHeader(modifier: Modifier, title: String, description: String, composer: Composer, changed: Int, default: Int) =
            composable(composer) { SectionHeader(modifier, title, description) }
        /**
         * Filled by getArrowBackIcon on its first call and returned on later calls; null until
         * then.
         */
        @JvmField
        var cachedIconA: ImageVector? = null

        @JvmField
        var cachedIconB: ImageVector? = null

        @JvmField
        var cachedIconC: ImageVector? = null

        @JvmField
        var cachedIconD: ImageVector? = null

        // The dark web monitor home screen (HomeScreenKt) builds its close icon once and keeps it here.
        @JvmField
        var cachedCloseIcon: ImageVector? = null

        const val DEFAULT_FLAGS: Int = 0
        const val DEFAULT_STATE: Int = 0
        const val DEFAULT_MASK: Int = 0

        /** Finds the group (key 206) whose composition context reference holds [context]. */
        @JvmStatic
        fun findCompositionContextGroup(reader: Any, context: CompositionContext, start: Int, end: Int): Int? {
            // Scans sibling groups from start up to end and returns the first matching group
            // index, or null when none matches in this range or below it.
            var index = start
            while (true) {
                if (index >= end) {
                    return null
                }
                val groups = unreachable<IntArray>("SlotReader.groups of $reader")
                // Each group takes five ints in the groups table, and the fourth holds the group's
                // size, so groupEnd is the index of the next sibling. Example: index 2 with size 4
                // gives groupEnd 6.
                val groupEnd = groups[index * 5 + 3] + index
                // A match needs an object key, key 206 and that key equal to the reference key. Only then is
                // the held reference compared with context by identity.
                if (unreachable<Boolean>("SlotReader.hasObjectKey($index)") && unreachable<Int>("SlotReader.groupKey($index)") == 206 && unreachable<Any?>("SlotReader.groupObjectKey($index)") == unreachable<Any?>("reference key")) {
                    val holder = unreachable<Any?>("SlotReader.groupGet($index, 0) as RememberObserverHolder")
                    val reference = unreachable<Any?>("RememberObserverHolder.wrapped of $holder as CompositionContextHolder")
                    if (reference != null && unreachable<CompositionContext>("CompositionContextHolder.ref of $reference") == context) {
                        return index
                    }
                }
                // Children are searched only when the group contains a mark, and only within groupEnd. The
                // first match in document order wins, before any later sibling is examined.
                if (unreachable<Boolean>("SlotReader.containsMark($index)")) {
                    // The first child always sits right after its parent, so the nested search
                    // starts at index plus one and stops at the parent's groupEnd.
                    index++
                    val nested = findCompositionContextGroup(reader, context, index, groupEnd)
                    if (nested != null) {
                        return nested
                    }
                }
                // Jumps over the whole subtree to the next sibling, so groups already searched
                // through recursion are not visited again.
                index = groupEnd
            }
        }

        /**
         * Builds the 24 dp back arrow once and caches it in cachedIconA. The viewport equals the
         * 24 dp size, so path units map one to one onto dp.
         */
        @JvmStatic
        fun getArrowBackIcon(): ImageVector {
            val cached = cachedIconA
            if (cached != null) {
                return cached
            }
            // autoMirror true makes the arrow flip horizontally in right-to-left layouts, so it
            // always points toward the start edge.
            val builder = ImageVector.Builder("AutoMirrored.Filled.ArrowBack", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = true)
            // Black is only the path fill; an Icon that draws this vector with a tint colours it
            // with that tint instead.
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            // The path draws the shaft from the right edge, the upper and lower strokes of the
            // head, and back to the shaft, then close() joins it into one filled outline.
            path.moveTo(20.0f, 11.0f)
            path.horizontalLineTo(7.83f)
            path.lineToRelative(5.59f, -5.59f)
            path.lineTo(12.0f, 4.0f)
            path.lineToRelative(-8.0f, 8.0f)
            path.lineToRelative(8.0f, 8.0f)
            path.lineToRelative(1.41f, -1.41f)
            path.lineTo(7.83f, 13.0f)
            path.horizontalLineTo(20.0f)
            path.verticalLineToRelative(-2.0f)
            path.close()
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            // The cache write has no lock; two first callers may each build an arrow, and the last
            // write is the one kept.
            cachedIconA = icon
            return icon
        }

        /**
         * Seven single-letter day labels starting on Sunday. StatisticsContent passes them to
         * DailyUsageChart when there are no statistics, so the chart still draws its week axis.
         */
        @JvmStatic
        fun weekdayInitials(): List<DailyUsage> = listOf(
            DailyUsage("S"),
            DailyUsage("M"),
            DailyUsage("T"),
            DailyUsage("W"),
            DailyUsage("T"),
            DailyUsage("F"),
            DailyUsage("S"),
        )

        /**
         * Infix calls bind left to right, so this is (value shr shift) and 0x1F, a 5-bit field.
         * Example: value 704 (0b1011000000), shift 6 gives 11. The arithmetic shift of a negative
         * value is harmless because the mask keeps only five bits.
         */
        @JvmStatic
        fun readBitField(value: Int, shift: Int): Int = value shr shift and 0x1F

        /**
         * Inspects at most the first 64 bytes and 16 code points without consuming source. An
         * empty buffer counts as printable; an EOFException from a multi-byte sequence cut at the
         * 64-byte boundary makes it not printable.
         */
        @JvmStatic
        fun isTextPrintable(source: Buffer): Boolean {
            return try {
                val prefix = Buffer()
                val size = source.size
                // Copies instead of reading so the caller's buffer keeps its position and content.
                source.copyTo(prefix, 0L, if (size <= 64L) size else 64L)
                for (index in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    // Tab, newline and carriage return are control characters but whitespace, so
                    // they pass; a NUL byte or ESC returns false at once.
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
        fun setOperationObject(operations: Any, offset: Int, value: Any?) {
            // Writes into the last queued operation's object arguments: base is the array size
            // minus that operation's object count. Example: 10 objects in use and a last operation
            // with 3 gives base 7, so offset 1 writes index 8.
            unreachable<Array<Any?>>("Operations.objectArgs of $operations")[unreachable<Int>("Operations.objectArgsSize") - unreachable<Int>("Operations.opCodes[opCodesSize - 1].objects") + offset] = value
        }

        @JvmStatic
        fun setOperationObjects(operations: Any, firstOffset: Int, firstValue: Any?, secondOffset: Int, secondValue: Any?) {
            // Same base as setOperationObject, computed once for two writes into the same last
            // operation.
            val base = unreachable<Int>("Operations.objectArgsSize of $operations") - unreachable<Int>("Operations.opCodes[opCodesSize - 1].objects")
            val objects = unreachable<Array<Any?>>("Operations.objectArgs")
            objects[firstOffset + base] = firstValue
            objects[base + secondOffset] = secondValue
        }

        /** Runs [block] undispatched; a timeout of this very coroutine is ignored unless [alwaysRethrow]. */
        @JvmStatic
        fun startUndispatchedOrReturn(
            scope: Any,
            alwaysRethrow: Boolean,
            receiver: Any,
            block: Function2<Any?, Any?, Any?>?,
        ): Any? {
            // result ends as the block's value, COROUTINE_SUSPENDED, or a CompletedExceptionally
            // wrapping what the block threw.
            var result: Any?
            try {
                result = if (block == null) {
                    unreachable<Any?>("startCoroutineUninterceptedOrReturn of a null block")
                } else {
                    // The scope is passed as the block's continuation, so a resumed block
                    // completes this scope coroutine.
                    block.invoke(receiver, scope)
                }
            } catch (e: Throwable) {
                // DispatchException (internal to kotlinx.coroutines) is recognised by its name.
                if (e.javaClass.name == "kotlinx.coroutines.DispatchException") {
                    unreachable<Unit>("ScopeCoroutine.makeCompletingOnce(CompletedExceptionally(DispatchException.cause)) of $scope")
                    // The dispatch failure is rethrown as its cause after the scope is completed
                    // with that cause, so callers never see the wrapper.
                    throw e.cause!!
                }
                // Any other throwable is not rethrown here but turned into an exceptional result,
                // so the completion checks below decide what the caller sees.
                result = unreachable<Any?>("CompletedExceptionally($e)")
            }
            // A suspended block returns COROUTINE_SUSPENDED straight away; the scope completes
            // later when the block resumes.
            if (result !== COROUTINE_SUSPENDED) {
                val state = unreachable<Any?>("ScopeCoroutine.makeCompletingOnce($result)")
                // COMPLETING_WAITING_CHILDREN also ends in COROUTINE_SUSPENDED. afterCompletion runs only when it produced a
                // final state.
                if (state !== unreachable<Any?>("JobSupport COMPLETING_WAITING_CHILDREN")) {
                    unreachable<Unit>("ScopeCoroutine.afterCompletionUndispatched")
                    if (unreachable<Boolean>("$state is CompletedExceptionally")) {
                        // With alwaysRethrow true every exceptional state is rethrown. With false,
                        // only a timeout of this very scope gets the special handling below.
                        if (!alwaysRethrow) {
                            val cause = unreachable<Throwable>("CompletedExceptionally.cause of $state")
                            // A timeout raised by a different coroutine is compared by identity
                            // with scope and fails that test, so it falls through and is rethrown.
                            if (cause is TimeoutCancellationException && unreachable<Any?>("TimeoutCancellationException.coroutine of $cause") === scope) {
                                if (unreachable<Boolean>("$result is CompletedExceptionally")) {
                                    // When the block itself threw, its own exception is rethrown
                                    // instead of the timeout; otherwise the block's plain result
                                    // is returned as if no timeout occurred.
                                    throw unreachable<Throwable>("CompletedExceptionally.cause of $result")
                                }
                                return result
                            }
                        }
                        throw unreachable<Throwable>("CompletedExceptionally.cause of $state")
                    }
                    // A normal completion returns the unboxed state value.
                    return unreachable<Any?>("unboxState($state)")
                }
            }
            return COROUTINE_SUSPENDED
        }

        @JvmStatic
        fun cornerRadiusToString(packedValue: Long): String {
            // The packed value holds x in the high 32 bits and y in the low 32 bits, both as raw
            // float bits.
            val xBits = (packedValue shr 32).toInt()
            val x = Float.fromBits(xBits)
            val yBits = (packedValue and 0xffffffffL).toInt()
            // Equal radii print as circular with one value, different ones as elliptical with
            // both, each formatted to one decimal. The float comparison treats 0.0 and -0.0 as
            // equal, and NaN never equals itself, so a NaN radius prints as elliptical.
            return if (x == Float.fromBits(yBits)) {
                "CornerRadius.circular(" + unreachable<String>("toStringAsFixed(${Float.fromBits(xBits)}, 1)") + ")"
            } else {
                "CornerRadius.elliptical(" + unreachable<String>("toStringAsFixed(${Float.fromBits(xBits)}, 1)") + ", " +
                    unreachable<String>("toStringAsFixed(${Float.fromBits(yBits)}, 1)") + ")"
            }
        }

        /**
         * Walks from group up through its ancestors to the root, adding one collector entry per
         * group, innermost first, and returns the collector's list.
         */
        @JvmStatic
        fun collectReaderSlotValues(reader: Any, group: Int, parentData: Int?): ArrayList<*> {
            // The starting group is recorded with parentData, and each ancestor with the anchor
            // of the group below it. Example: group 5 under 2 under root 0 records (5,
            // parentData), (2, a(5)), (0, a(2)).
            var data: Any? = parentData
            val collector = unreachable<Any>("SourceInformation slot collector of $reader")
            var current = group
            var parent = unreachable<Int>("SlotReader.parent($current)")
            var anchor: Any? = unreachable<Any?>("SlotReader.anchor($current)")
            // The root's parent is negative, so the walk ends after the root's entry is added.
            while (current >= 0) {
                // Slot data is read only when the group has an object key. Otherwise Composer.Empty is
                // recorded.
                val slot = if (unreachable<Boolean>("SlotReader.hasObjectKey($current)")) unreachable<Any?>("SlotReader.objectKey($current)") else Composer.Empty
                unreachable<Unit>("collector.add(SlotReader.groupKey($current), $slot, SlotTable.sourceInformationOf($current), $data) of $collector")
                // Each step moves one level up and passes along the anchor of the group just
                // recorded, which becomes the next entry's data.
                if (parent >= 0) {
                    val parentAnchor = unreachable<Any?>("SlotReader.anchor($parent)")
                    val grandParent = unreachable<Int>("SlotReader.parent($parent)")
                    val previousAnchor = anchor
                    anchor = parentAnchor
                    current = parent
                    parent = grandParent
                    data = previousAnchor
                } else {
                    // At the root, current takes the negative parent and the loop exits after this
                    // pass.
                    current = parent
                    data = anchor
                }
            }
            return unreachable<Any>("collector.values of $collector") as ArrayList<*>
        }

        /**
         * A null bundle writes nothing, not even a header, so a reader finds the field absent and
         * keeps its default.
         */
        @JvmStatic
        fun writeBundleField(parcel: Parcel, field: Int, value: Bundle?) {
            if (value == null) {
                return
            }

            // The header's size placeholder must be back-filled by finishObjectHeader after the
            // payload; writing anything else between the two calls counts toward this field's
            // size.
            val sizePosition = beginObjectHeader(parcel, field)
            parcel.writeBundle(value)
            finishObjectHeader(parcel, sizePosition)
        }

        /**
         * Same header pattern as writeBundleField, carrying a strong binder reference; null writes
         * no header at all.
         */
        @JvmStatic
        fun writeBinderField(parcel: Parcel, field: Int, value: IBinder?) {
            if (value == null) {
                return
            }

            val sizePosition = beginObjectHeader(parcel, field)
            parcel.writeStrongBinder(value)
            finishObjectHeader(parcel, sizePosition)
        }

        /**
         * Lets the value write itself with the caller's flags inside a sized header, so a reader
         * can skip the field by its size without knowing the type.
         */
        @JvmStatic
        fun writeParcelableField(parcel: Parcel, field: Int, value: Parcelable?, flags: Int) {
            if (value == null) {
                return
            }

            val sizePosition = beginObjectHeader(parcel, field)
            value.writeToParcel(parcel, flags)
            finishObjectHeader(parcel, sizePosition)
        }

        /**
         * A null string is omitted entirely, which differs from writing an empty string: an empty
         * string still gets a header and payload.
         */
        @JvmStatic
        fun writeStringField(parcel: Parcel, field: Int, value: String?) {
            if (value == null) {
                return
            }

            val sizePosition = beginObjectHeader(parcel, field)
            parcel.writeString(value)
            finishObjectHeader(parcel, sizePosition)
        }

        /**
         * Layout: header, element count, then per element either 0 for null or the element's byte
         * length followed by its bytes. A null array writes nothing.
         */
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
            // The count includes null elements, so a reader gets one marker per slot and keeps the
            // array's length and positions.
            parcel.writeInt(length)
            for (item in values) {
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }

                val itemSizePosition = parcel.dataPosition()
                // The 1 is a placeholder that marks the element as present; it is overwritten
                // below with the element's byte length.
                parcel.writeInt(1)
                val itemStart = parcel.dataPosition()
                item.writeToParcel(parcel, flags)
                val itemEnd = parcel.dataPosition()
                parcel.setDataPosition(itemSizePosition)
                // Back-fills the length, then returns to the end. Example: the placeholder at
                // position 200, the element written from 204 to 216, so 12 goes at 200 and writing
                // continues at 216.
                parcel.writeInt(itemEnd - itemStart)
                parcel.setDataPosition(itemEnd)
            }

            finishObjectHeader(parcel, sizePosition)
        }

        /** Writes a header holding the field id in the low and the size in the high 16 bits. */
        @JvmStatic
        fun writeShortPairHeader(parcel: Parcel, upper: Int, lower: Int) {
            // Neither value is masked, so both must fit in 16 bits. Example: upper 5 and lower 8
            // give 0x00080005; an upper above 0xFFFF would spill into the size half.
            parcel.writeInt(upper or (lower shl 16))
        }

        /** Writes a header with a size placeholder; returns where the payload starts. */
        @JvmStatic
        fun beginObjectHeader(parcel: Parcel, field: Int): Int {
            // The all-ones high half marks that the real size follows in the next int; field must
            // fit in 16 bits. Example: field 3 writes 0xFFFF0003, then a zero placeholder.
            parcel.writeInt(field or 0xFFFF0000.toInt())
            parcel.writeInt(0)
            // Returns the position just after the placeholder, which finishObjectHeader needs to
            // find the placeholder and measure the payload.
            return parcel.dataPosition()
        }

        /** Back-fills the size placeholder written by [beginObjectHeader]. */
        @JvmStatic
        fun finishObjectHeader(parcel: Parcel, sizePosition: Int) {
            val end = parcel.dataPosition()
            // The placeholder sits four bytes before sizePosition. Example: payload from 108 to
            // 140 writes 32 at 104, then writing resumes at 140. Nested headers must be finished
            // innermost first.
            parcel.setDataPosition(sizePosition - 4)
            parcel.writeInt(end - sizePosition)
            parcel.setDataPosition(end)
        }

        /**
         * A padded full-width box holding a Crossfade on isMinScore whose content is
         * securityScoreCardContent; the restart scope recomposes it through SettingsContentLambda
         * with the same arguments.
         */
        @JvmStatic
        fun SecurityScoreCard(
            securityScoreName: SecurityScoreName,
            isMinScore: Boolean,
            onButtonClicked: Function0<Any?>,
            modifier: Modifier,
            penaltyReason: String?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer
            composerImpl.startRestartGroup(1230039935)
            // Every argument is compared on each call, regardless of the caller's bits, and the
            // results are ORed with changed. Each slot gets 0b01 when equal or 0b10 when different
            // at its own three-bit position.
            val dirty = (if (composerImpl.changed(securityScoreName.ordinal)) 4 else 2) or changed or
                (if (composerImpl.changed(isMinScore)) 32 else 16) or
                (if (composerImpl.changedInstance(onButtonClicked)) 256 else 128) or
                (if (composerImpl.changed(modifier)) 2048 else 1024) or
                (if (composerImpl.changed(penaltyReason)) 16384 else 8192)
            // The body is skipped only when bit 0 is clear and the low bit of every masked slot is
            // set (equal or static), and skipping holds. 0x2493 covers bit 0 and five slots.
            // 9362 = 2 + 16 + 128 + 1024 + 8192 is the value when all five compared equal.
            if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The card fills the available width with 24 dp padding, wrapping whatever
                // modifier the caller passed.
                val paddedModifier = padding(modifier.fillMaxWidth(), 24f)
                val boxPolicy = ComposeSupportNodes.boxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxModifier = composerImpl.materialize(paddedModifier)
                val constructor = ComposeSupportNodes.constructor()
                // Emits one layout node by hand: create it on first insertion, otherwise reuse the
                // existing one, then set measure policy, composition locals, key hash and modifier
                // through updaters; endNode below must close it.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, boxPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, boxLocals, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, boxHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, boxModifier, ComposeSupportNodes.setModifier())
                // The flags move isMinScore's bits (3 to 5) into Crossfade's target slot. Example:
                // isMinScore changed sets 32; 32 shr 3 and 0xe is 4, the changed bit of slot 0.
                // 0x6c00 sets bits in the label and content slots.
                crossfade(
                    isMinScore,
                    null,
                    null,
                    "",
                    ComposeSupportNodes.rememberComposableLambda(
                        2021066330,
                        securityScoreCardContent(securityScoreName, onButtonClicked, penaltyReason),
                        composerImpl,
                    ),
                    composerImpl,
                    (dirty shr 3 and 0xe) or 0x6c00,
                    6,
                )
                composerImpl.endNode()
            }
            // A null scope means nothing read here can invalidate this group, so no restart lambda
            // is needed.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SettingsContentLambda(
                    securityScoreName,
                    isMinScore,
                    (onButtonClicked as () -> Unit).asActionFunction(),
                    modifier,
                    penaltyReason,
                    changed,
                ) as (Composer, Int) -> Unit)
            }
        }

        /**
         * A full-width dropdown box whose open state is remembered locally; its content is drawn
         * by SplitTunnelingLambda, which receives the type, theme flag, open state and userEvent.
         */
        @JvmStatic
        fun AutoConnectSection(
            type: AutoConnectNetworkType?,
            userEvent: Function1<Any?, Any?>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer
            composerImpl.startRestartGroup(913898472)
            // A null type maps to ordinal -1 so that null and the first entry compare as
            // different.
            val dirty = (if (composerImpl.changed(type?.ordinal ?: -1)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(userEvent)) 32 else 16)
            // 146 is 2 + 16 + 128. modifier is never compared here, so the body is skipped only
            // when the caller's changed already marks the modifier slot (bit 7) as unchanged.
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // Read before the remember groups and passed into the content, so the menu follows
                // the system dark setting rather than an app theme flag.
                val isDarkTheme = composable(composerImpl) { isSystemInDarkTheme() }
                composerImpl.startReplaceGroup(1849434622)
                // rememberedValue() returns the stored slot, or Composer.Empty on first composition. The
                // state is then created once, stored with updateRememberedValue, and read back on every later
                // composition.
                var expandedHolder = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (expandedHolder == empty) {
                    expandedHolder = mutableStateOf(false)
                    composerImpl.updateRememberedValue(expandedHolder)
                }
                val expandedState = expandedHolder as MutableState<Any?>
                composerImpl.endReplaceGroup()
                val isExpanded = expandedState.value as Boolean
                composerImpl.startReplaceGroup(5004770)
                // The setter lambda captures only the remembered state, so it is created once and
                // keeps the same identity, and the dropdown box does not see a new callback on
                // each recomposition.
                var expandedChangeHolder = composerImpl.rememberedValue()
                if (expandedChangeHolder == empty) {
                    expandedChangeHolder = { expanded: Any? -> expandedState.value = expanded }
                    composerImpl.updateRememberedValue(expandedChangeHolder)
                }
                val onExpandedChange = expandedChangeHolder as Function1<Any?, Any?>
                composerImpl.endReplaceGroup()
                exposedDropdownMenuBox(
                    isExpanded,
                    onExpandedChange,
                    padding(modifier.fillMaxWidth(), 0.0f, 24f, 1),
                    ComposeSupportNodes.rememberComposableLambda(
                        -1651502190,
                        // SplitTunnelingLambda is a class with a composable invoke(scope), not a
                        // function type: the dropdown's content calls it with its scope.
                        { scope: ExposedDropdownMenuBoxScope, c: Composer, _: Int ->
                            composable(c) { SplitTunnelingLambda(type, isDarkTheme, expandedState as MutableState<Boolean>, userEvent)(scope) }
                        },
                        composerImpl,
                    ),
                    composerImpl,
                    3120,
                    0,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // changed or 1 sets bit 0, so the masked value becomes odd and can never equal
                // 146, which forces the body to run on restart instead of skipping.
                scope.updateScope { c, _ -> AutoConnectSection(type, userEvent, modifier, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * A scrolling guide: back button and title, a kill switch badge, three setup steps, a
         * button to open the system settings, then three notes. Only the two callbacks are
         * compared for skipping.
         */
        @JvmStatic
        fun KillSwitchScreen(
            changed: Int,
            composer: Composer,
            modifier: Modifier?,
            onBackClick: Function0<Any?>,
            onOpenAndroidSettingsClick: Function0<Any?>,
        ) {
            val composerImpl = composer
            composerImpl.startRestartGroup(1092228417)
            // A callback is compared only when the caller left its slot bits at zero; otherwise
            // the caller's verdict is trusted as is.
            val dirtyBack = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changedInstance(onBackClick)) 4 else 2)
            } else {
                changed
            }
            // 0x180 marks the modifier slot as static, so bit 7 is always present and skipping
            // depends on the two callbacks alone.
            val dirty = (
                if ((changed and 0x30) == 0) {
                    dirtyBack or (if (composerImpl.changedInstance(onOpenAndroidSettingsClick)) 32 else 16)
                } else {
                    dirtyBack
                }
                ) or 0x180
            // When skipped, the passed modifier goes to the restart lambda. Otherwise the
            // Modifier companion is passed.
            val actualModifier: Modifier?
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                actualModifier = modifier
            } else {
                val screenModifier = Modifier
                actualModifier = screenModifier
                // The step and note texts are read once per composition before any node is
                // emitted, each through the composer-passing stringResource.
                val steps = listOf(
                    stringResource(composerImpl, R.string.open_android_system_settings),
                    stringResource(composerImpl, R.string.locate_dordarix_and_access_its_settings),
                    stringResource(composerImpl, R.string.activate_always_on_vpn),
                )
                val notes = listOf(
                    stringResource(composerImpl, R.string.if_certain_options_arent_visible_your_device_doesnt_support),
                    stringResource(composerImpl, R.string.if_the_vpn_disconnects_unexpectedly),
                    stringResource(composerImpl, R.string.apps_allowed_through_split_tunneling),
                )
                val colors = ThemeLocals.LocalColors
                val backgroundModifier = backgroundColor(
                    screenModifier,
                    (composerImpl.consume(colors) as ColorCollection).backgroundBackground,
                    RectangleShape,
                ).fillMaxSize()
                val horizontalPadding = 16f
                val paddedModifier = padding(backgroundModifier, horizontalPadding, 0.0f, 2)
                // Status bar padding is added only when LocalEdgeToEdge is false; navigation bar
                // padding is always added. Both sit outside verticalScroll, so the content scrolls
                // inside the insets.
                val scrollableModifier = (
                    if (!(composerImpl.consume(LocalEdgeToEdge) as Boolean)) statusBarsPadding(paddedModifier) else paddedModifier
                    ).navigationBarsPadding().verticalScroll(
                    composable(composerImpl) { rememberScrollState() },
                )
                val verticalArrangement = Arrangement.Top
                val startAlignment = Alignment.Start
                val columnPolicy = ComposeSupportNodes.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0)
                val columnHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = composerImpl.materialize(scrollableModifier)
                val constructor = ComposeSupportNodes.constructor()
                // Opens the outer column node; the header row, steps column, action button and
                // notes below are its children until the endNode after the notes loop.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                updaterSet(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = ComposeSupportNodes.setCompositeKeyHash()
                updaterInit(composerImpl, columnHash, setCompositeKeyHash)
                val nodeUpdate = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                updaterReconcile(composerImpl, nodeUpdate)
                val setModifier = ComposeSupportNodes.setModifier()
                updaterSet(composerImpl, columnModifier, setModifier)
                val centerVertically = Alignment.CenterVertically
                // Header row padding; it is emitted as a child of the column and closed by the
                // endNode after the title.
                val headerModifier = padding(screenModifier, 0.0f, 20f, 0.0f, 8f, 5)
                val rowPolicy = ComposeSupportNodes.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
                val rowHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = composerImpl.materialize(headerModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, rowPolicy, setMeasurePolicy)
                updaterSet(composerImpl, rowLocals, setLocals)
                updaterInit(composerImpl, rowHash, setCompositeKeyHash); updaterReconcile(composerImpl, nodeUpdate)
                updaterSet(composerImpl, rowModifier, setModifier)
                val iconSize = 24f
                // enabled is passed false, but default 28 has bit 4 set, so iconButton enables the
                // button. The flags keep onBackClick's slot-0 bits as they are, since it is slot 0
                // in both functions.
                iconButton(
                    onBackClick,
                    sizeDp(screenModifier, iconSize),
                    false,
                    null,
                    null,
                    KillSwitchComposables.backIcon,
                    composerImpl,
                    (dirty and 0xe) or 0x30030,
                    28,
                )
                val title = stringResource(composerImpl, R.string.kill_switch)
                val titleColor = (composerImpl.consume(colors) as ColorCollection).textAndIconsPrimaryText
                val titleStyle = TypographyStyles.book28x36
                // The title is indented 16 dp so it sits apart from the back icon; 48 in the
                // changed flags marks its modifier slot static.
                text(
                    title, padding(screenModifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14), titleColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 1572864, 65528,
                )
                // Closes the header row; the spacer that follows is a child of the outer column.
                composerImpl.endNode()
                ComposeSupportNodes.spacer(composerImpl, heightDp(screenModifier, horizontalPadding))
                // Packs Color.Transparent into the Long colour form that iconBadge turns back into
                // a Color.
                val iconTint = Color.Transparent.value.toLong()
                val icon = composable(composerImpl) { ImageVector.vectorResource(R.drawable.ic_kill_switch) }
                val iconModifier = padding(screenModifier, 0.0f, 28f, 0.0f, 0.0f, 13)
                val centerHorizontally = Alignment.CenterHorizontally
                // align comes from ColumnScope, obtained from ComposeSupportNodes, which centres
                // the badge horizontally inside the start-aligned outer column.
                iconBadge(
                    icon,
                    iconTint,
                    with(ComposeSupportNodes.columnScope()) { iconModifier.align(centerHorizontally) },
                    composerImpl,
                    48,
                )
                ComposeSupportNodes.spacer(composerImpl, heightDp(screenModifier, iconSize))
                val fillMaxWidth = Modifier.fillMaxWidth()
                val stepsPolicy = ComposeSupportNodes.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0)
                val stepsHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val stepsLocals = composerImpl.currentCompositionLocalMap
                val stepsModifier = composerImpl.materialize(fillMaxWidth)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, stepsPolicy, setMeasurePolicy)
                updaterSet(composerImpl, stepsLocals, setLocals)
                updaterInit(composerImpl, stepsHash, setCompositeKeyHash); updaterReconcile(composerImpl, nodeUpdate)
                updaterSet(composerImpl, stepsModifier, setModifier)
                // The loop runs inside its own replace group, which must be closed by endReplaceGroup() before
                // the column's endNode().
                composerImpl.startReplaceGroup(1295397786)
                for (step in steps) {
                    val stepStyle = TypographyStyles.book16x24
                    // The colour is read inside the loop, once per step, from the same theme
                    // local.
                    val stepColor = (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).schemesOnSurface
                    text(
                        step, padding(screenModifier, horizontalPadding), stepColor, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, stepStyle, composerImpl, 48, 1572864, 65528,
                    )
                }
                composerImpl.endReplaceGroup()
                // Closes the steps column; the action button below belongs to the outer column
                // again.
                composerImpl.endNode()
                // Flags keep onOpenAndroidSettingsClick's slot-1 bits (0x70) in actionButton's
                // onClick slot. Example: a changed callback sets 32 and it stays 32. 0x180 marks
                // the modifier slot static.
                actionButton(
                    stringResource(composerImpl, R.string.open_android_settings),
                    onOpenAndroidSettingsClick,
                    padding(Modifier.fillMaxWidth(), 0.0f, horizontalPadding, 0.0f, iconSize, 5),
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
                composerImpl.startReplaceGroup(400435093)
                // Each note is followed by a 10 dp spacer, the last one included, so the column
                // ends with that gap.
                for (note in notes) {
                    text(
                        note, screenModifier, (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).textAndIconsSecondaryText, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, TypographyStyles.book12x18Secondary, composerImpl, 48, 1572864, 65528,
                    )
                    ComposeSupportNodes.spacer(composerImpl, heightDp(screenModifier, 10f))
                }
                composerImpl.endReplaceGroup()
                // Closes the outer column opened at the top of the body.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ComposeBlockWrapper((onBackClick as () -> Unit).asActionFunction(), (onOpenAndroidSettingsClick as () -> Unit).asActionFunction(), actualModifier, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows the referral link with copy and share buttons, a how-it-works header, one row per
         * ReferralStep, and a learn-more button. Skipping depends on the modifier, the state and
         * the callback.
         */
        @JvmStatic
        fun ReferralProgramSection(
            modifier: Modifier?,
            state: UserInformation?,
            onReferralProgramClicked: Function0<Any?>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer
            composerImpl.startRestartGroup(-929722978)
            // Each argument is compared only when the caller's bits for its slot are zero; the
            // mask below then needs all three slots marked unchanged.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onReferralProgramClicked)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val context = composerImpl.consume(LocalContext) as Context
                val verticalArrangement = Arrangement.Top
                val startAlignment = Alignment.Start
                val columnPolicy = ComposeSupportNodes.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0)
                val columnHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = composerImpl.materialize(modifier ?: Modifier)
                val constructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                updaterSet(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = ComposeSupportNodes.setCompositeKeyHash()
                updaterInit(composerImpl, columnHash, setCompositeKeyHash)
                val nodeUpdate = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                updaterReconcile(composerImpl, nodeUpdate)
                val setModifier = ComposeSupportNodes.setModifier()
                updaterSet(composerImpl, columnModifier, setModifier)
                val linkLabel = stringResource(composerImpl, R.string.referral_link_label)
                var referralLink: String? = state?.referralLink
                composerImpl.startReplaceGroup(-488462976)
                // An empty link is replaced by the placeholder text, while a null link or null
                // state becomes an empty string below. The stringResource call sits in its own
                // replace group, so the slot layout stays the same whether or not the branch runs.
                if (referralLink != null && referralLink.length == 0) {
                    referralLink = stringResource(composerImpl, R.string.empty_referral_link)
                }
                composerImpl.endReplaceGroup()
                val displayedLink = referralLink ?: ""
                // A null state counts as not subscribed, which disables both link buttons.
                val isLinkEnabled = state?.isUserSubscribed == true
                composerImpl.startReplaceGroup(-1633490746)
                // 32 in the state slot means state changed, which forces both remembered actions
                // to be rebuilt with the new state.
                val stateBits = dirty and 0x70
                // The non-short-circuit or calls changedInstance(context) every time; with || the
                // call would be skipped whenever state changed, shifting the composer's remembered
                // slots on later compositions.
                val copyInvalid = (stateBits == 32) or composerImpl.changedInstance(context)
                var copyHolder = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (copyInvalid || copyHolder == empty) {
                    copyHolder = ui.dispatch.ActionDispatcher(state, 4, context)
                    composerImpl.updateRememberedValue(copyHolder)
                }
                val onCopyClick = copyHolder as Function0<Any?>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1746271574)
                // The second action also depends on linkLabel, so a locale change that alters the
                // label rebuilds it.
                val shareInvalid = (stateBits == 32) or (composerImpl.changedInstance(context) or composerImpl.changed(linkLabel))
                var shareHolder = composerImpl.rememberedValue()
                if (shareInvalid || shareHolder == empty) {
                    shareHolder = app.tasks.BackgroundTask(context, linkLabel, state, 3)
                    composerImpl.updateRememberedValue(shareHolder)
                }
                val onShareClick = shareHolder as Function0<Any?>
                composerImpl.endReplaceGroup()
                // The holder named onCopyClick (ActionDispatcher kind 4) fills the onShareClick
                // parameter and onShareClick (BackgroundTask kind 3) fills onCopyClick, the order
                // referralLinkField's comment describes.
                referralLinkField(null, displayedLink, isLinkEnabled, onCopyClick, onShareClick, composerImpl, 0)
                val modifierCompanion = Modifier
                val spacing = 16f
                ComposeSupportNodes.spacer(composerImpl, heightDp(modifierCompanion, spacing))
                sectionHeader(
                    padding(modifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7),
                    stringResource(composerImpl, R.string.how_it_works_header),
                    stringResource(composerImpl, R.string.how_it_works_description),
                    composerImpl,
                    6,
                    0,
                )
                // The steps are spaced 16 dp apart by the arrangement rather than by spacer nodes.
                val stepsArrangement = Arrangement.spacedBy(spacing.dp)
                val stepsBaseModifier = padding(Modifier.fillMaxWidth(), 0.0f, 4f, 0.0f, 0.0f, 13)
                val stepsPolicy = ComposeSupportNodes.columnMeasurePolicy(stepsArrangement, startAlignment, composerImpl, 6)
                val stepsHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val stepsLocals = composerImpl.currentCompositionLocalMap
                val stepsModifier = composerImpl.materialize(stepsBaseModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, stepsPolicy, setMeasurePolicy)
                updaterSet(composerImpl, stepsLocals, setLocals)
                updaterInit(composerImpl, stepsHash, setCompositeKeyHash); updaterReconcile(composerImpl, nodeUpdate)
                updaterSet(composerImpl, stepsModifier, setModifier)
                composerImpl.startReplaceGroup(1487477298)
                // Steps appear in ReferralStep declaration order, each taking its title,
                // description and icon resource from the entry.
                for (step in ReferralStep.entries) {
                    referralStepRow(
                        stringResource(composerImpl, step.title),
                        stringResource(composerImpl, step.description),
                        composable(composerImpl) { ImageVector.vectorResource(step.icon) },
                        null,
                        composerImpl,
                        0,
                    )
                }
                composerImpl.endReplaceGroup()
                // Closes the steps column; the spacer and button that follow belong to the outer
                // column.
                composerImpl.endNode()
                ComposeSupportNodes.spacer(composerImpl, heightDp(modifierCompanion, 12f))
                val fillMaxWidth = Modifier.fillMaxWidth()
                // (dirty shr 3 and 0x70) moves onReferralProgramClicked from slot 2 down to slot
                // 1, its position in actionButton.
                actionButton(
                    stringResource(composerImpl, R.string.learn_more),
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
                // Closes the outer column.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ComposeBlockWrapper(modifier, state, onReferralProgramClicked, changed, 0) as (Composer, Int) -> Unit)
            }
        }

        /**
         * A scaffold screen for one security feature: top bar with its name, the description
         * content, and a permission dialog that opens while showDialogState is true. Skipping
         * depends on state, userEvent and securityScoreName.
         */
        @JvmStatic
        fun ProtectionStatusSection(
            state: SecurityFeatureUiState,
            userEvent: Function1<Any?, Any?>,
            securityScoreName: SecurityScoreName,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer
            composerImpl.startRestartGroup(496642266)
            var dirtyState = if ((changed and 6) == 0) {
                (if (composerImpl.changed(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirtyState = dirtyState or (if (composerImpl.changedInstance(userEvent)) 32 else 16)
            }
            // 0xc00 marks the modifier slot static, so bit 10 is always set and the mask value
            // 1170 (2 + 16 + 128 + 1024) needs only the three compared slots to be unchanged.
            val dirty = (
                if ((changed and 0x180) == 0) {
                    dirtyState or (if (composerImpl.changed(securityScoreName.ordinal)) 256 else 128)
                } else {
                    dirtyState
                }
                ) or 0xc00
            val actualModifier: Modifier?
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                actualModifier = modifier
            } else {
                actualModifier = Modifier
                // The screen background follows the system dark setting directly, black or white,
                // not a colour from the app theme.
                val backgroundColor = if (composable(composerImpl) { isSystemInDarkTheme() }) {
                    Color.Black.value.toLong()
                } else {
                    Color.White.value.toLong()
                }
                val context = composerImpl.consume(LocalContext) as Context
                // The initializer lambda is remembered so that rememberSaveable gets the same
                // factory each time; the saved flag starts false and survives configuration
                // changes.
                composerImpl.startReplaceGroup(1849434622)
                var savedInitHolder = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (savedInitHolder == empty) {
                    savedInitHolder = { mutableStateOf(false) }
                    composerImpl.updateRememberedValue(savedInitHolder)
                }
                val savedInitializer = savedInitHolder as Function0<Any?>
                composerImpl.endReplaceGroup()
                val savedState = composable(composerImpl) { rememberSaveable { savedInitializer() as MutableState<Any?> } }
                composerImpl.startReplaceGroup(1849434622)
                var dialogInitHolder = composerImpl.rememberedValue()
                if (dialogInitHolder == empty) {
                    dialogInitHolder = { mutableStateOf(false) }
                    composerImpl.updateRememberedValue(dialogInitHolder)
                }
                val dialogInitializer = dialogInitHolder as Function0<Any?>
                composerImpl.endReplaceGroup()
                // A second saved flag that controls whether the permission dialog is composed,
                // also starting false.
                val showDialogState = composable(composerImpl) { rememberSaveable { dialogInitializer() as MutableState<Any?> } }
                composerImpl.startReplaceGroup(531867529)
                // The dialog and its two remembered handlers live in their own replace groups, so
                // they exist in the slot table only while the flag is true.
                if (showDialogState.value as Boolean) {
                    composerImpl.startReplaceGroup(-1224400529)
                    // The confirm action is rebuilt when state changes (4 in slot 0), userEvent
                    // changes (32 in slot 1), or savedState or context differ. The
                    // non-short-circuit or keeps every changed call running.
                    val confirmInvalid = ((dirty and 0xe) == 4) or composerImpl.changed(savedState) or
                        ((dirty and 0x70) == 32) or composerImpl.changedInstance(context)
                    var confirmHolder = composerImpl.rememberedValue()
                    if (confirmInvalid || confirmHolder == empty) {
                        // Builds the confirm action as a C_2 of kind 2 from state, userEvent,
                        // context and the saved flag.
                        confirmHolder = androidx.compose.animation.core.C_2(state, userEvent, context, savedState, 2)
                        composerImpl.updateRememberedValue(confirmHolder)
                    }
                    val onConfirm = confirmHolder as Function0<Any?>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(5004770)
                    val dismissInvalid = composerImpl.changed(savedState)
                    var dismissHolder = composerImpl.rememberedValue()
                    if (dismissInvalid || dismissHolder == empty) {
                        dismissHolder = {
                            // Permission refused: the request ends without turning anything on.
                            savedState.value = false
                            showDialogState.value = false
                        }
                        composerImpl.updateRememberedValue(dismissHolder)
                    }
                    val onDismiss = dismissHolder as Function0<Any?>
                    composerImpl.endReplaceGroup()
                    // The permission handler gets the context, true, and adapters that drop the
                    // Any? results of both actions.
                    composable(composerImpl) { VpnPermissionsHandler(context, true, { onConfirm() }, { onDismiss() }) }
                }
                composerImpl.endReplaceGroup()
                // Only the top bar and the content are supplied; the other slots are null or zero
                // and fall back to Scaffold's defaults.
                scaffold(
                    null,
                    ComposeSupportNodes.rememberComposableLambda(
                        1700483486,
                        featureTopBar(securityScoreName),
                        composerImpl,
                    ),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    ComposeSupportNodes.rememberComposableLambda(
                        568682345,
                        featureDescriptionContent(
                            Color(backgroundColor.toULong()),
                            state,
                            securityScoreName,
                            { type -> userEvent(OnOptionSelected(type)) },
                            composable(composerImpl) { rememberUpdatedState(state.autoConnectNetworkType) },
                            savedState as State<Boolean>,
                            androidx.compose.animation.core.C_2(securityScoreName, userEvent, showDialogState, savedState, 3),
                        ).let { body -> { paddingValues: PaddingValues, c: Composer, _: Int -> composable(c) { body(paddingValues) } } },
                        composerImpl,
                    ),
                    composerImpl,
                    805306416,
                    509,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Restarts with changed or 1 so the body always runs, and passes on
                // actualModifier, which is the caller's modifier only when this pass skipped.
                scope.updateScope { c, _ -> ProtectionStatusSection(state, userEvent, securityScoreName, actualModifier, c, ComposeSupportNodes.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Chooses between an error screen and StatisticsContent, mapping fields of the statistics
         * state and the connection arguments onto StatisticsContent's parameters.
         */
        @JvmStatic
        fun VpnStatusPanel(
            state: StatisticsUiState,
            ipAddress: String?,
            pausedCity: String,
            connectedCity: String,
            connectedCountry: String,
            vpnUiState: VpnUiState,
            mapMarkers: List<*>,
            userEvent: Function1<Any?, Any?>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer
            composerImpl.startRestartGroup(318128613)
            // All eight arguments are compared on every call. 0x6000000 marks slot 8, the
            // modifier, as static.
            val dirty = changed or (if (composerImpl.changed(state)) 4 else 2) or
                (if (composerImpl.changed(ipAddress)) 32 else 16) or
                (if (composerImpl.changed(pausedCity)) 256 else 128) or
                (if (composerImpl.changed(connectedCity)) 2048 else 1024) or
                (if (composerImpl.changed(connectedCountry)) 16384 else 8192) or
                (if (composerImpl.changed(vpnUiState.ordinal)) 131072 else 65536) or
                (if (composerImpl.changedInstance(mapMarkers)) 1048576 else 524288) or
                (if (composerImpl.changedInstance(userEvent)) 8388608 else 4194304) or
                0x6000000
            val actualModifier: Modifier?
            if ((0x2492493 and dirty) == 38347922 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                actualModifier = modifier
            } else {
                actualModifier = Modifier
                // The error branch and the content branch have different replace-group keys, so
                // switching between them replaces the whole subtree.
                if (state.isError) {
                    composerImpl.startReplaceGroup(-1622966303)
                    // dirty shr 21 and 0x7e moves userEvent's slot 7 bits into slot 0 and the
                    // modifier's slot 8 bits into slot 1. Example: a changed userEvent, 8388608,
                    // becomes 4.
                    AppUtils.StatisticsContent(userEvent, composerImpl, dirty shr 21 and 0x7e)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1622811954)
                    composerImpl.startReplaceGroup(5004770)
                    val userEventBits = 0x1c00000 and dirty
                    // 8388608 is the changed bit of userEvent's slot; only then are the two
                    // handlers rebuilt around the new userEvent.
                    val renewInvalid = userEventBits == 8388608
                    var renewHolder = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (renewInvalid || renewHolder == empty) {
                        // The renew handler sends ServerEvent and the skip handler below sends
                        // LogoutEvent.
                        renewHolder = { userEvent(ServerEvent) }
                        composerImpl.updateRememberedValue(renewHolder)
                    }
                    val onRenewSubscriptionClick = renewHolder as Function0<Any?>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(5004770)
                    val skipInvalid = userEventBits == 8388608
                    var skipHolder = composerImpl.rememberedValue()
                    if (skipInvalid || skipHolder == empty) {
                        skipHolder = { userEvent(LogoutEvent) }
                        composerImpl.updateRememberedValue(skipHolder)
                    }
                    val onSkipSubscriptionClick = skipHolder as Function0<Any?>
                    composerImpl.endReplaceGroup()
                    val shifted = dirty shl 3
                    // The skipped-reminder value and isRegistered fill StatisticsContent's
                    // subscriptionDays and isLoading parameters.
                    val subscriptionDays = state.skippedSubscriptionExpirationValue
                    val isLoading = state.isRegistered
                    // shifted moves ipAddress, pausedCity, connectedCity and connectedCountry one
                    // slot up, where StatisticsContent has them; dirty shr 12 puts vpnUiState in
                    // slot 1. Example: a changed vpnUiState, 131072, shr 12 is 32. In changed1,
                    // mapMarkers lands in slot 0 and 0x6000 marks the modifier static.
                    StatisticsContent(
                        state.statisticsInfo,
                        vpnUiState,
                        ipAddress,
                        pausedCity,
                        connectedCity,
                        connectedCountry,
                        state.isRecurring,
                        state.purchaseChannel,
                        state.subscriptionExpirationDate,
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
                    composerImpl.endReplaceGroup()
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart object holds every argument and the original changed value.
                scope.updateScope(MapSectionLambda(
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
                ) as (Composer, Int) -> Unit)
            }
        }

        /**
         * The statistics screen: an animated expiry reminder, a title, a connection card with
         * status badge, country, IP and protocol rows, an activity overview card, and a daily
         * usage chart. Every row shimmers while isLoading is true.
         */
        @JvmStatic
        fun StatisticsContent(
            statistics: StatisticsInfo?,
            vpnUiState: VpnUiState,
            ipAddress: String?,
            pausedCity: String,
            connectedCity: String,
            connectedCountry: String,
            hasSubscription: Boolean,
            purchaseChannel: PurchaseChannel,
            subscriptionExpiration: SubscriptionExpiration,
            subscriptionDays: Int,
            mapMarkers: List<*>,
            onRenewSubscriptionClick: Function0<Any?>,
            onSkipSubscriptionClick: Function0<Any?>,
            isLoading: Boolean,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            // The modifier is always the empty Modifier companion, never a caller's value, yet it
            // is still compared as slot 4 of the second flag word.
            val modifier = Modifier
            val composerImpl = composer
            composerImpl.startRestartGroup(1792880016)
            // Each of the fourteen value arguments is compared only when the caller left its slot
            // bits at zero; ten slots go into the first word and five into changed1.
            var dirtyFirst = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changed(statistics)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.changed(vpnUiState.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.changed(ipAddress)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.changed(pausedCity)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.changed(connectedCity)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.changed(connectedCountry)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.changed(hasSubscription)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.changed(purchaseChannel.ordinal)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirtyFirst = dirtyFirst or (if (composerImpl.changed(subscriptionExpiration)) 67108864 else 33554432)
            }
            val dirty = if ((changed and 0x30000000) == 0) {
                dirtyFirst or (if (composerImpl.changed(subscriptionDays)) 536870912 else 268435456)
            } else {
                dirtyFirst
            }
            var dirtySecond = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changedInstance(mapMarkers)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirtySecond = dirtySecond or (if (composerImpl.changedInstance(onRenewSubscriptionClick)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirtySecond = dirtySecond or (if (composerImpl.changedInstance(onSkipSubscriptionClick)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirtySecond = dirtySecond or (if (composerImpl.changed(isLoading)) 2048 else 1024)
            }
            val dirty1 = if ((changed1 and 0x6000) == 0) {
                dirtySecond or (if (composerImpl.changed(modifier)) 16384 else 8192)
            } else {
                dirtySecond
            }
            // Skips only when all ten slots of the first word and all five of the second are
            // unchanged, with neither bit 0 set, and the composer is skipping.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val clipboard = composerImpl.consume(LocalClipboardManager) as ClipboardManager
                val colors = ThemeLocals.LocalColors
                val shimmerColor = (composerImpl.consume(colors) as ColorCollection).textAndIconsSeparators
                val statusText: String
                // A non-empty pausedCity takes priority over vpnUiState for the text and for both
                // colors below. Any state other than CONNECTED or DISCONNECTED reads as stopped.
                // Each branch runs in its own replace group, closed by endReplaceGroup().
                if (pausedCity.length > 0) {
                    // A non-empty pausedCity wins even when vpnUiState is CONNECTED, so a paused
                    // connection reads as paused.
                    composerImpl.startReplaceGroup(675835925)
                    statusText = stringResource(composerImpl, R.string.paused_state)
                    composerImpl.endReplaceGroup()
                } else if (vpnUiState == VpnUiState.CONNECTED) {
                    composerImpl.startReplaceGroup(675838613)
                    statusText = stringResource(composerImpl, R.string.active_state)
                    composerImpl.endReplaceGroup()
                } else if (vpnUiState == VpnUiState.DISCONNECTED) {
                    composerImpl.startReplaceGroup(675841398)
                    statusText = stringResource(composerImpl, R.string.stopped_state)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(675843158)
                    statusText = stringResource(composerImpl, R.string.stopped_state)
                    composerImpl.endReplaceGroup()
                }
                // The same precedence picks the colour used for both the dot on the shield and the
                // status badge background: yellow for paused, green for connected, red otherwise.
                val statusColor: Long
                if (pausedCity.length > 0) {
                    composerImpl.startReplaceGroup(675847834)
                    statusColor = (composerImpl.consume(colors) as ColorCollection).yellowMain
                    composerImpl.endReplaceGroup()
                } else if (vpnUiState == VpnUiState.CONNECTED) {
                    composerImpl.startReplaceGroup(675850553)
                    statusColor = (composerImpl.consume(colors) as ColorCollection).mainGreen
                    composerImpl.endReplaceGroup()
                } else if (vpnUiState == VpnUiState.DISCONNECTED) {
                    composerImpl.startReplaceGroup(675853347)
                    statusColor = (composerImpl.consume(colors) as ColorCollection).textAndIconsTextRed
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(675855395)
                    statusColor = (composerImpl.consume(colors) as ColorCollection).textAndIconsTextRed
                    composerImpl.endReplaceGroup()
                }
                // Only a paused state changes the badge text colour, to black; every other case
                // uses white.
                val statusTextColor: Long
                if (pausedCity.length > 0) {
                    composerImpl.startReplaceGroup(675859285)
                    statusTextColor = (composerImpl.consume(colors) as ColorCollection).black
                    composerImpl.endReplaceGroup()
                } else if (vpnUiState != VpnUiState.CONNECTED && vpnUiState != VpnUiState.DISCONNECTED) {
                    composerImpl.startReplaceGroup(675865397)
                    statusTextColor = (composerImpl.consume(colors) as ColorCollection).white
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(675863797)
                    statusTextColor = (composerImpl.consume(colors) as ColorCollection).white
                    composerImpl.endReplaceGroup()
                }
                composerImpl.startReplaceGroup(5004770)
                val markersChanged = composerImpl.changed(mapMarkers) or composerImpl.changed(connectedCity)
                var markerHolder = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // The marker is looked up again only when f(mapMarkers) or f(connectedCity) reports a change. The
                // first marker whose j equals connectedCity wins. When none matches, the holder
                // keeps null and no leading icon is drawn. Every element is cast to MapMarker.
                if (markersChanged || markerHolder == empty) {
                    // Looks up the marker whose city equals connectedCity and keeps its flagId for
                    // the country row's leading icon.
                    val marker = mapMarkers.firstOrNull { (it as MapMarker).city == connectedCity } as MapMarker?
                    markerHolder = mutableStateOf(marker?.flagId)
                    composerImpl.updateRememberedValue(markerHolder)
                }
                val markerIconState = markerHolder as MutableState<Any?>
                composerImpl.endReplaceGroup()
                val themeColors = ThemeLocals.LocalColors
                val backgroundColor = (composerImpl.consume(themeColors) as ColorCollection).backgroundBackground
                val rectangleShape = RectangleShape
                // Fully qualified because the local val backgroundColor above shadows the imported
                // function of the same name.
                val scrollableModifier = com.dordarix.vpn.ui.features.map.backgroundColor(modifier, backgroundColor, rectangleShape).fillMaxSize().verticalScroll(
                    composable(composerImpl) { rememberScrollState() },
                )
                // Status bar padding is added only when edge-to-edge is off. Unlike the kill
                // switch screen there is no navigation bar padding, and it is applied after
                // verticalScroll.
                val screenModifier = if (!(composerImpl.consume(LocalEdgeToEdge) as Boolean)) {
                    statusBarsPadding(scrollableModifier)
                } else {
                    scrollableModifier
                }
                val horizontalPadding = 16f
                val paddedModifier = padding(screenModifier, horizontalPadding, 0.0f, 2)
                val verticalArrangement = Arrangement.Top
                val startAlignment = Alignment.Start
                val columnPolicy = ComposeSupportNodes.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0)
                val columnHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = composerImpl.materialize(paddedModifier)
                val constructor = ComposeSupportNodes.constructor()
                // Opens the outer column that holds every later section; it is closed by the last
                // endNode of the body.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                updaterSet(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = ComposeSupportNodes.setCompositeKeyHash()
                updaterInit(composerImpl, columnHash, setCompositeKeyHash)
                val nodeUpdate = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                updaterReconcile(composerImpl, nodeUpdate)
                val setModifier = ComposeSupportNodes.setModifier()
                updaterSet(composerImpl, columnModifier, setModifier)
                // The reminder appears with no enter animation and leaves by fading and shrinking,
                // so dismissing or renewing collapses it smoothly.
                animatedVisibility(
                    ComposeSupportNodes.columnScope(),
                    isExpirationReminderVisible(subscriptionExpiration, purchaseChannel, subscriptionDays),
                    null,
                    EnterTransition.None,
                    fadeOut().plus(shrinkVertically()),
                    null,
                    ComposeSupportNodes.rememberComposableLambda(
                        -575005730,
                        { _: AnimatedVisibilityScope, c: Composer, _: Int ->
                            composable(c) {
                                SubscriptionExpirationCard(Modifier, subscriptionExpiration, { onRenewSubscriptionClick() }, { onSkipSubscriptionClick() })
                            }
                        },
                        composerImpl,
                    ),
                    composerImpl,
                    1597446,
                    18,
                )
                val statisticsTitle = stringResource(composerImpl, R.string.statistics)
                val titleColor = (composerImpl.consume(themeColors) as ColorCollection).textAndIconsPrimaryText
                val titleStyle = TypographyStyles.book28x36
                val smallSpacing = 8f
                text(
                    statisticsTitle, padding(modifier, 0.0f, 20f, 0.0f, smallSpacing, 5), titleColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 1572864, 65528,
                )
                // The description has no modifier and takes the 65530 default mask, unlike the
                // title, whose padding is passed.
                text(
                    stringResource(composerImpl, R.string.vpn_mock_description), null,
                    (composerImpl.consume(themeColors) as ColorCollection).textAndIconsSecondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, TypographyStyles.book14x20, composerImpl, 0, 1572864, 65530,
                )
                val centerHorizontally = Alignment.CenterHorizontally
                // Shared by the card: padding, full width, a 0.5 dp border with 12 dp rounded
                // corners, a clip to the same shape, then the table background. The background
                // comes after the clip, so it fills only the rounded shape.
                val cardPadding = padding(modifier, 0.0f, horizontalPadding, 1)
                val fillMaxWidth = Modifier.fillMaxWidth()
                val cardBaseModifier = cardPadding.then(fillMaxWidth)
                val borderWidth = 0.5f
                // A 12 percent alpha copy of the disabled-button colour, so the border stays faint
                // in both themes.
                val borderColor = colorCopy(0.12f, (composerImpl.consume(themeColors) as ColorCollection).blueDisabledButton)
                val cornerRadius = 12f
                val cardModifier = backgroundColor(
                    clipShape(
                        borderDp(cardBaseModifier, borderWidth, borderColor, RoundedCornerShape(cornerRadius)),
                        RoundedCornerShape(cornerRadius),
                    ),
                    (composerImpl.consume(themeColors) as ColorCollection).backgroundBgForTables,
                    rectangleShape,
                )
                // The card column centres its children horizontally, unlike the outer
                // start-aligned column.
                val cardPolicy = ComposeSupportNodes.columnMeasurePolicy(verticalArrangement, centerHorizontally, composerImpl, 48)
                val cardHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val cardLocals = composerImpl.currentCompositionLocalMap
                val cardMaterialized = composerImpl.materialize(cardModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, cardPolicy, setMeasurePolicy)
                updaterSet(composerImpl, cardLocals, setLocals)
                updaterInit(composerImpl, cardHash, setCompositeKeyHash); updaterReconcile(composerImpl, nodeUpdate)
                updaterSet(composerImpl, cardMaterialized, setModifier)
                val statusColumnPolicy = ComposeSupportNodes.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0)
                // From here on, nodes open with startReusableNode and close with endNode(). Each endNode() below must match
                // one of the card, status column, status row, badge box, shield box, connection
                // column, status badge and overview nodes, or the nesting shifts.
                val statusColumnHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val statusColumnLocals = composerImpl.currentCompositionLocalMap
                val statusColumnModifier = composerImpl.materialize(fillMaxWidth)
                val statusColumnConstructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(statusColumnConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, statusColumnPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, statusColumnLocals, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, statusColumnHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, statusColumnModifier, ComposeSupportNodes.setModifier())
                // The whole status row shimmers while isLoading is true and is left as is
                // otherwise.
                val statusRowBaseModifier = shimmerIf(
                    padding(modifier.fillMaxWidth(), horizontalPadding, 10f, 0),
                    isLoading,
                    shimmerColor,
                    null,
                    composerImpl,
                    60,
                )
                val centerVertically = Alignment.CenterVertically
                // The row centres the badge, the connection text and the status chip vertically.
                val statusRowPolicy = ComposeSupportNodes.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
                val statusRowHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val statusRowLocals = composerImpl.currentCompositionLocalMap
                val statusRowModifier = composerImpl.materialize(statusRowBaseModifier)
                val statusRowConstructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(statusRowConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, statusRowPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, statusRowLocals, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, statusRowHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, statusRowModifier, ComposeSupportNodes.setModifier())
                val rowScope = ComposeSupportNodes.rowScope()
                // The badge box holds the shield and the small status dot layered over it.
                val badgeBoxBaseModifier = padding(modifier, 0.0f, 0.0f, cornerRadius, 0.0f, 11)
                val topStart = Alignment.TopStart
                val badgeBoxPolicy = ComposeSupportNodes.boxMeasurePolicy(topStart, false)
                val badgeBoxHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val badgeBoxLocals = composerImpl.currentCompositionLocalMap
                val badgeBoxModifier = composerImpl.materialize(badgeBoxBaseModifier)
                val badgeBoxConstructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(badgeBoxConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, badgeBoxPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, badgeBoxLocals, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, badgeBoxHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, badgeBoxModifier, ComposeSupportNodes.setModifier())
                val boxScope = ComposeSupportNodes.boxScope()
                // A 36 dp square with a 1 dp faint border, the tab bar selected background in 8 dp
                // rounded corners, and 8 dp padding, which leaves room for the 22 dp shield.
                val shieldBoxBaseModifier = padding(
                    backgroundColor(
                        borderDp(
                            sizeDp(modifier, 36f),
                            1f,
                            colorCopy(0.12f, (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).defaultColor),
                            RoundedCornerShape(smallSpacing),
                        ),
                        (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).backgroundTabBarSelectedBg,
                        RoundedCornerShape(smallSpacing),
                    ),
                    smallSpacing,
                )
                val shieldBoxPolicy = ComposeSupportNodes.boxMeasurePolicy(Alignment.Center, false)
                val shieldBoxHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val shieldBoxLocals = composerImpl.currentCompositionLocalMap
                val shieldBoxModifier = composerImpl.materialize(shieldBoxBaseModifier)
                val shieldBoxConstructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(shieldBoxConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, shieldBoxPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, shieldBoxLocals, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, shieldBoxHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, shieldBoxModifier, ComposeSupportNodes.setModifier())
                val shieldModifier = sizeDp(modifier, 22f)
                icon(
                    ComposeSupportNodes.painterResource(R.drawable.ic_half_filled_shield, composerImpl, 0),
                    null,
                    shieldModifier,
                    (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).defaultColor,
                    composerImpl,
                    440,
                    0,
                )
                // Closes the shield box; the status dot below is the badge box's second child.
                composerImpl.endNode()
                // An 8 dp circle in the status colour, aligned to the badge box's top end and
                // nudged 2 dp along x.
                ComposeSupportNodes.box(
                    backgroundColor(
                        sizeDp(offsetDp(with(boxScope) { modifier.align(Alignment.TopEnd) }, 2f), smallSpacing),
                        statusColor,
                        CircleShape,
                    ),
                    composerImpl,
                    0,
                )
                // Closes the badge box; the connection column below is the status row's next
                // child.
                composerImpl.endNode()
                // Weight 1 makes the connection text take the width between the badge and the
                // status chip.
                val connectionColumnBaseModifier = with(rowScope) { Modifier.weight(1.0f) }
                val connectionColumnPolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Center, startAlignment, composerImpl, 6)
                val connectionColumnHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val connectionColumnLocals = composerImpl.currentCompositionLocalMap
                val connectionColumnModifier = composerImpl.materialize(connectionColumnBaseModifier)
                val connectionColumnConstructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(connectionColumnConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, connectionColumnPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, connectionColumnLocals, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, connectionColumnHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, connectionColumnModifier, ComposeSupportNodes.setModifier())
                text(
                    stringResource(composerImpl, R.string.connection_status_description), null,
                    (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).textAndIconsSecondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, TypographyStyles.book13x18, composerImpl, 0, 1572864, 65530,
                )
                val tinySpacing = 4f
                ComposeSupportNodes.spacer(composerImpl, heightDp(modifier, tinySpacing))
                val connected = VpnUiState.CONNECTED
                val placeholder = "-"
                // The city is shown only for CONNECTED with connectedCity.isNullOrBlank() false.
                // DISCONNECTED shows "Not connected". Every other case, including CONNECTED with
                // a blank city, shows "-".
                text(
                    if (vpnUiState == connected && !connectedCity.isNullOrBlank()) {
                        connectedCity
                    } else if (vpnUiState == VpnUiState.DISCONNECTED) {
                        "Not connected"
                    } else {
                        "-"
                    },
                    null, (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).defaultColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, TypographyStyles.regular15x18, composerImpl, 0, 1572864, 65530,
                )
                // Closes the connection column.
                composerImpl.endNode()
                // The chip aligns to the top of the row rather than being centred with the other
                // children.
                val centerStart = Alignment.Top
                // The chip is clipped to 4 dp rounded corners before being filled with the status
                // colour, so the background shows the rounded shape.
                val statusBadgeBaseModifier = backgroundColor(
                    clipShape(with(rowScope) { Modifier.align(centerStart) }, RoundedCornerShape(tinySpacing)),
                    statusColor, RectangleShape,
                )
                val statusBadgePolicy = ComposeSupportNodes.boxMeasurePolicy(topStart, false)
                val statusBadgeHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val statusBadgeLocals = composerImpl.currentCompositionLocalMap
                val statusBadgeModifier = composerImpl.materialize(statusBadgeBaseModifier)
                val statusBadgeConstructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(statusBadgeConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, statusBadgePolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, statusBadgeLocals, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, statusBadgeHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, statusBadgeModifier, ComposeSupportNodes.setModifier())
                val statusStyle = TypographyStyles.regular11x13
                text(
                    statusText, padding(modifier, tinySpacing), statusTextColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, statusStyle, composerImpl, 48, 1572864, 65528,
                )
                // The first endNode closes the status chip, the second the status row.
                composerImpl.endNode()
                composerImpl.endNode()
                // A 0.5 dp divider in a 12 percent alpha default colour separates the status row
                // from the info rows.
                horizontalDivider(
                    null,
                    borderWidth,
                    colorCopy(0.12f, (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).defaultColor),
                    composerImpl,
                    48,
                    1,
                )
                // Closes the status column; the info rows that follow belong to the card column.
                composerImpl.endNode()
                val countryLabel = stringResource(composerImpl, R.string.country_label)
                val markerIcon = markerIconState.value as Int?
                composerImpl.startReplaceGroup(320148916)
                // With no matching marker the country row gets no leading icon. The lambda is
                // created inside a replace group so the slot layout is the same for both branches.
                val countryLeadingIcon: ComposableLambda? = if (markerIcon == null) {
                    null
                } else {
                    ComposeSupportNodes.rememberComposableLambda(1904956299, StatisticsIconContent(markerIcon), composerImpl)
                }
                composerImpl.endReplaceGroup()
                val globeIcon = R.drawable.ic_globe
                val countryColor = (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).defaultColor
                // Country and IP show a dash unless connected with a non-blank value, even while
                // paused.
                val countryText = if (vpnUiState == connected && !connectedCountry.isNullOrBlank()) connectedCountry else "-"
                // isLoading sits in bits 10-12 of dirty1. Shifting left by 18 lands it in bits
                // 28-30, the tenth slot of infoRow, where isLoading is passed. Example: 2048 shl 18
                // = 0x20000000.
                val loadingBits = dirty1 shl 18 and 0x70000000
                // 0x6000000 marks infoRow's slot 8, showDivider, as static; the protocol row
                // passes loadingBits alone and has showDivider false.
                val rowFlags = loadingBits or 0x6000000
                infoRow(
                    null, countryText, globeIcon, countryLeadingIcon, countryColor, 0L, 0L, countryLabel, true,
                    isLoading, false, null, composerImpl, rowFlags, 0, 3169,
                )
                val ipLabel = stringResource(composerImpl, R.string.ip_address_label)
                val ipColor = (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).defaultColor
                val ipIcon = R.drawable.ic_ip
                val ipText = if (vpnUiState == connected && !ipAddress.isNullOrBlank()) ipAddress else "-"
                composerImpl.startReplaceGroup(-1633490746)
                // Rebuilt when the clipboard instance or ipAddress changes; 256 in slot 2 is
                // ipAddress's changed bit.
                val copyInvalid = composerImpl.changedInstance(clipboard) or ((dirty and 0x380) == 256)
                var copyHolder = composerImpl.rememberedValue()
                if (copyInvalid || copyHolder == empty) {
                    // Copies the raw ipAddress, not the displayed text, so a null address copies
                    // an empty string even while the row shows a dash.
                    copyHolder = { clipboard.setText(AnnotatedString(ipAddress ?: "")) }
                    composerImpl.updateRememberedValue(copyHolder)
                }
                val onCopyIpClick = copyHolder as Function0<Any?>
                composerImpl.endReplaceGroup()
                infoRow(
                    null, ipText, ipIcon, null, ipColor, 0L, 0L, ipLabel, true, isLoading, false, onCopyIpClick,
                    composerImpl, rowFlags, 0, 1129,
                )
                val protocolLabel = stringResource(composerImpl, R.string.protocol)
                val protocolColor = (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).defaultColor
                val serverIcon = R.drawable.ic_server
                composerImpl.startReplaceGroup(320210457)
                // PAUSED here is the vpnUiState value; the paused status text above depends on
                // pausedCity instead.
                val protocolText = if (vpnUiState == connected || vpnUiState == VpnUiState.PAUSED) {
                    stringResource(composerImpl, R.string.IKEV2)
                } else {
                    placeholder
                }
                composerImpl.endReplaceGroup()
                infoRow(
                    null, protocolText, serverIcon, null, protocolColor, 0L, 0L, protocolLabel, false, isLoading,
                    false, null, composerImpl, loadingBits, 0, 3433,
                )
                // Closes the connection card; the overview header below sits in the outer column.
                composerImpl.endNode()
                val overviewTitle = stringResource(composerImpl, R.string.activity_overview)
                val overviewDescription = stringResource(composerImpl, R.string.vpn_mock_description)
                sectionHeader(
                    padding(modifier, 0.0f, tinySpacing, 0.0f, 0.0f, 13),
                    overviewTitle,
                    overviewDescription,
                    composerImpl,
                    6,
                    0,
                )
                // Same border, clip and background chain as the connection card, with 12 dp
                // padding on the card's top side.
                val overviewBorderModifier = clipShape(
                    borderDp(
                        padding(modifier, 0.0f, cornerRadius, 1).fillMaxWidth(),
                        borderWidth,
                        colorCopy(0.12f, (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).blueDisabledButton),
                        RoundedCornerShape(cornerRadius),
                    ),
                    RoundedCornerShape(cornerRadius),
                )
                val overviewBaseModifier = backgroundColor(
                    overviewBorderModifier,
                    (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).backgroundBgForTables,
                    RectangleShape,
                )
                val overviewPolicy = ComposeSupportNodes.columnMeasurePolicy(verticalArrangement, centerHorizontally, composerImpl, 48)
                val overviewHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val overviewLocals = composerImpl.currentCompositionLocalMap
                val overviewModifier = composerImpl.materialize(overviewBaseModifier)
                val overviewConstructor = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(overviewConstructor)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, overviewPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composerImpl, overviewLocals, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composerImpl, overviewHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composerImpl, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composerImpl, overviewModifier, ComposeSupportNodes.setModifier())
                val currentSessionLabel = stringResource(composerImpl, R.string.current_session)
                val currentSessionColor = (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).defaultColor
                val currentSessionIcon = R.drawable.ic_current_session
                // Each overview row shows an empty string while statistics is null, so only the
                // shimmer marks it as loading.
                val currentSession = statistics?.currentSessionConnectionTime
                infoRow(
                    null, currentSession ?: "", currentSessionIcon, null, currentSessionColor, 0L, 0L,
                    currentSessionLabel, true, isLoading, false, null, composerImpl, rowFlags, 0, 3177,
                )
                val todayLabel = stringResource(composerImpl, R.string.today_connection_time)
                val todayColor = (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).defaultColor
                val todayIcon = R.drawable.ic_today_connection_time
                val todayTime = statistics?.todayConnectionTime
                infoRow(
                    null, todayTime ?: "", todayIcon, null, todayColor, 0L, 0L, todayLabel, true, isLoading, false,
                    null, composerImpl, rowFlags, 0, 3177,
                )
                val weeklyLabel = stringResource(composerImpl, R.string.weekly_connection_time)
                val weeklyColor = (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).defaultColor
                val weeklyIcon = R.drawable.ic_weekly_connection_time
                val weeklyTime = statistics?.lastWeekSessionTime
                infoRow(
                    null, weeklyTime ?: "", weeklyIcon, null, weeklyColor, 0L, 0L, weeklyLabel, true, isLoading,
                    false, null, composerImpl, rowFlags, 0, 3177,
                )
                val longestLabel = stringResource(composerImpl, R.string.longest_active_session)
                val longestColor = (composerImpl.consume(ThemeLocals.LocalColors) as ColorCollection).defaultColor
                val longestIcon = R.drawable.ic_longest_active_session
                val longestSession = statistics?.longestSessionTime
                infoRow(
                    null, longestSession ?: "", longestIcon, null, longestColor, 0L, 0L, longestLabel, false,
                    isLoading, false, null, composerImpl, rowFlags, 0, 3177,
                )
                // Closes the overview card.
                composerImpl.endNode()
                // Falls back to the placeholder day labels when statistics or its daily usages are
                // null.
                val weekdays = statistics?.dailyUsages ?: weekdayInitials()
                composable(composerImpl) {
                    DailyUsageChart(
                    weekdays,
                    padding(modifier, 0.0f, 0.0f, 0.0f, horizontalPadding, 7),
                )
                }
                // Closes the outer column.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Restarts with bit 0 set in the first word, forcing the body to run; changed1 is
                // passed through without bit 0.
                scope.updateScope { c, _ ->
                    StatisticsContent(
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
                    c,
                    ComposeSupportNodes.updateChangedFlags(changed or 1),
                    ComposeSupportNodes.updateChangedFlags(changed1),
                )
                }
            }
        }

        /**
         * Hosts a WebView for the subscription flow, routes system back into the page history
         * while it can go back, shows a loading indicator during page loads, and reports the first
         * success page through onSuccess.
         */
        @JvmStatic
        fun SubscriptionWebView(
            changed: Int,
            composer: Composer,
            modifier: Modifier?,
            url: String?,
            onSuccess: Function0<Any?>,
        ) {
            val composerImpl = composer
            composerImpl.startRestartGroup(1378330358)
            val actualModifier: Modifier?
            val dirty = (if (composerImpl.changed(url)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(onSuccess)) 32 else 16) or 0x180
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                actualModifier = modifier
            } else {
                val modifierCompanion = Modifier
                composerImpl.startReplaceGroup(1849434622)
                var loadingInitHolder = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (loadingInitHolder == empty) {
                    // Loading starts true so the indicator shows before the first page begins, and
                    // the saved value survives configuration changes.
                    loadingInitHolder = { mutableStateOf(true) }
                    composerImpl.updateRememberedValue(loadingInitHolder)
                }
                val loadingInitializer = loadingInitHolder as Function0<Any?>
                composerImpl.endReplaceGroup()
                val isLoadingState = composable(composerImpl) { rememberSaveable { loadingInitializer() as MutableState<Any?> } }
                composerImpl.startReplaceGroup(1849434622)
                var canGoBackHolder = composerImpl.rememberedValue()
                if (canGoBackHolder == empty) {
                    canGoBackHolder = mutableStateOf(false)
                    composerImpl.updateRememberedValue(canGoBackHolder)
                }
                val canGoBackState = canGoBackHolder as MutableState<Any?>
                composerImpl.endReplaceGroup()
                // Created fresh on every composition; the update lambda passed to the AndroidView
                // below sets it to the live view on each update pass, so the back handler of the
                // current composition reaches the WebView.
                val webViewRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                composerImpl.startReplaceGroup(1849434622)
                var resultHolder = composerImpl.rememberedValue()
                if (resultHolder == empty) {
                    resultHolder = mutableStateOf(null)
                    composerImpl.updateRememberedValue(resultHolder)
                }
                val resultState = resultHolder as MutableState<Any?>
                composerImpl.endReplaceGroup()
                // The coroutine scope is remembered without its own replace group and created once
                // from an empty context; onSuccess launches on it.
                var scopeHolder = composerImpl.rememberedValue()
                if (scopeHolder == empty) {
                    scopeHolder = ComposeSupportNodes.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(scopeHolder)
                }
                val coroutineScope = scopeHolder as CoroutineScope
                val webViewModifier = modifierCompanion.fillMaxSize()
                // The factory runs only when the view is first created, so a later url change does
                // not reload the page.
                androidViewCall(
                    subscriptionWebViewFactory(
                        webViewRef,
                        url,
                        resultState,
                        coroutineScope,
                        onSuccess,
                        canGoBackState,
                        isLoadingState,
                    ),
                    webViewModifier,
                    { view: View -> webViewRef.element = view },
                    composerImpl,
                    0,
                    0,
                )
                // Intercepts system back only while the page history allows going back; otherwise
                // back goes to the host.
                backHandler(
                    canGoBackState.value as Boolean,
                    { (webViewRef.element as WebView?)?.goBack() },
                    composerImpl,
                    0,
                    0,
                )
                // The indicator is composed after the web view only while a page is loading.
                if (isLoadingState.value as Boolean) {
                    composable(composerImpl) { LoadingIndicator() }
                }
                actualModifier = modifierCompanion
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SubscriptionWebView(ComposeSupportNodes.updateChangedFlags(changed or 1), c, actualModifier, url, onSuccess) }
            }
        }

        /**
         * Returns a new array two longer with first and second at index and index + 1. Example:
         * [a, b, c] with index 1 gives [a, first, second, b, c]. index must be between 0 and size.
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
         * Returns a new array two shorter without the pair at index. Example: [a, b, c, d] with
         * index 1 gives [a, d]. index plus 2 must not exceed size.
         */
        @JvmStatic
        fun removeTwoElements(index: Int, source: Array<Any?>): Array<Any?> {
            val array = arrayOfNulls<Any>(source.size - 2)
            source.copyInto(array, 0, 0, index)
            source.copyInto(array, index, index + 2, source.size)
            return array
        }

        /**
         * Returns a new array one shorter without the element at index. Example: [a, b, c] with
         * index 0 gives [b, c].
         */
        @JvmStatic
        fun removeElement(index: Int, source: Array<Any?>): Array<Any?> {
            val array = arrayOfNulls<Any>(source.size - 1)
            source.copyInto(array, 0, 0, index)
            source.copyInto(array, index, index + 1, source.size)
            return array
        }

        /**
         * Wraps the deferred in a ListenableFuture through CallbackToFutureAdapter, whose resolver
         * attaches to the deferred.
         */
        @JvmStatic
        fun toListenableFuture(deferred: Deferred<*>): ListenableFuture<Any?> {
            return CallbackToFutureAdapter.getFuture(
                unreachable<CallbackToFutureAdapter.Resolver<Any?>>("privacysandbox CoroutineAdapter asListenableFuture resolver($deferred) (internal)"),
            )
        }

        @JvmStatic
        fun awaitTask(task: Task<*>, continuation: Continuation<Any?>): Any? {
            // A finished task is answered without suspending: its exception first, then a
            // cancellation, then its result.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    // A cancelled task surfaces as a CancellationException naming the task, which
                    // a coroutine treats as cancellation rather than failure.
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // Otherwise the caller suspends until the task's completion listener resumes it
            // (kotlinx-coroutines-play-services' await, whose cancellable continuation is internal).
            return ComposeSupportNodes.awaitTask(task, continuation)
        }

        /**
         * Like collectReaderSlotValues but for a slot writer: walks from group up to the root and
         * records one entry per group. A closed or empty writer returns an empty list.
         */
        @JvmStatic
        fun collectSlotValues(writer: Any, parentData: Int?, group: Int, parentGroup: Int?): List<*> {
            if (!unreachable<Boolean>("SlotWriter.closed of $writer") && unreachable<Int>("SlotWriter.size") != 0) {
                val collector = unreachable<Any>("SourceInformation slot collector of $writer")
                var data: Any? = parentData
                var current = group
                var next: Int
                // The walk's next group is parentGroup when given, otherwise the writer's current
                // parent, and when that is negative, the parent of group.
                if (parentGroup != null) {
                    next = parentGroup
                } else {
                    next = unreachable<Int>("SlotWriter.parent")
                    if (next < 0) {
                        next = unreachable<Int>("SlotWriter.parent(groups, $current)")
                    }
                }
                // Without parentData, the first entry's data is the slot offset of the current
                // slot within the group plus the size of the group's entry in the calledBy map, or
                // 0 when there is no entry.
                if (parentData == null) {
                    val slotIndex = unreachable<Int>("SlotWriter.currentSlot") - unreachable<Int>("SlotWriter.slotIndex(groups, groupIndexToAddress($current))")
                    val slotMap = unreachable<Any?>("SlotWriter.calledByMap")
                    val extra = (slotMap?.let { unreachable<Any?>("calledByMap.get($current)") } as androidx.collection.MutableIntSet?)?.size ?: 0
                    data = slotIndex + extra
                }
                val address = unreachable<Int>("SlotWriter.groupIndexToAddress($current)") * 5
                val groups = unreachable<IntArray>("SlotWriter.groups")
                var key: Int
                // An address beyond the groups table means the group is not stored yet, so the
                // walk starts from next instead, keeping data as computed.
                if (address < groups.size) {
                    key = unreachable<Int>("SlotWriter.groupKey($current)")
                } else {
                    val following = if (next >= 0) unreachable<Int>("SlotWriter.parent(groups, $next)") else next
                    key = unreachable<Int>("SlotWriter.groupKey($next)")
                    current = next
                    next = following
                }
                while (current >= 0) {
                    val groupAddress = unreachable<Int>("SlotWriter.groupIndexToAddress($current)")
                    // The 0x20000000 flag in the group's second int marks an object key; groups
                    // without one record Composer.Empty, as in the reader version.
                    val slot = if ((unreachable<IntArray>("SlotWriter.groups")[groupAddress * 5 + 1] and 0x20000000) != 0) {
                        unreachable<Any?>("SlotWriter.groupObjectKey($current)")
                    } else {
                        Composer.Empty
                    }
                    unreachable<Unit>("collector.add($key, $slot, SlotWriter.sourceInformationOf($current), $data) of $collector")
                    // The anchor of the group just recorded becomes the next entry's data, so each
                    // ancestor's entry points at its child.
                    data = unreachable<Any?>("SlotWriter.anchor($current)")
                    if (next >= 0) {
                        val following = unreachable<Int>("SlotWriter.parent(groups, $next)")
                        key = unreachable<Int>("SlotWriter.groupKey($next)")
                        current = next
                        next = following
                    } else {
                        current = next
                    }
                }
                return unreachable<Any>("collector.values of $collector") as ArrayList<*>
            }
            return emptyList<Any?>()
        }

        /**
         * Throws IllegalArgumentException with no message for any negative value; zero passes.
         */
        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Valid indexes run from 0 to size minus 1. Example: index 3 with size 3 throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: " + index + ", size: " + size)
            }
        }

        @JvmStatic
        fun checkKeyAndValueNotNull(key: Any?, value: Any?) {
            // A null key is reported first, showing the value's text; a non-null key with a null
            // value is reported with the key's text.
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
            // The message names the argument, for example "count cannot be negative but was: -1".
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
            // Position checks allow index equal to size, the insertion point at the end. Example:
            // index 3 with size 3 passes, 4 throws.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: " + index + ", size: " + size)
            }
        }

        @JvmStatic
        fun checkRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
            // Bounds are checked before order. Example: (-1, 5, 3) throws
            // IndexOutOfBoundsException, while (2, 1, 3) is in bounds and throws
            // IllegalArgumentException.
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $startIndex, toIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("fromIndex: " + startIndex + " > toIndex: " + endIndex)
            }
        }

        /**
         * Applies translated text from view translation responses to the matching semantics nodes.
         * Each key that lacks a response, text, node or substitution action is skipped without
         * error.
         */
        @JvmStatic
        fun applyTranslationResponses(
            contentCapture: Any,
            responses: LongSparseArray<*>,
        ) {
            val size = responses.size()
            for (index in 0 until size) {
                val key: Long = responses.keyAt(index)
                val response = responses.get(key) as ViewTranslationResponse? ?: continue
                // Only the value under the "android:text" key is used; other translated properties
                // are ignored.
                val translated = response.getValue("android:text") ?: continue
                val text = translated.text ?: continue
                // The response key is narrowed to Int and used as the semantics node id in the
                // current nodes map.
                val node = unreachable<Any?>("AndroidContentCaptureManager.currentSemanticsNodes[${key.toInt()}] of $contentCapture (internal)") ?: continue
                val semanticsNode = unreachable<SemanticsNode?>("SemanticsNodeWithAdjustedBounds.semanticsNode of $node (internal)") ?: continue
                val action = unreachable<SemanticsConfiguration>("SemanticsNode.unmergedConfig of $semanticsNode (internal)").getOrNull(
                    SemanticsActions.SetTextSubstitution,
                ) as AccessibilityAction<*>? ?: continue
                // Nodes without a SetTextSubstitution action, or with a null action lambda, are
                // skipped.
                val callback = action.action as Function1<Any?, Any?>? ?: continue
                // The text goes to the callback of the SetTextSubstitution action, as an AnnotatedString.
                callback.invoke(AnnotatedString(text.toString()))
            }
        }

        @JvmStatic
        fun areLongsEqual(first: Long, second: Long): Boolean = first == second

        /**
         * Searches only inside the children of view. findViewById on each child covers that child
         * and its subtree, so the first match in child order wins, and a view that is not a
         * ViewGroup returns null even when its own id matches.
         */
        @JvmStatic
        fun findViewByIdRecursive(view: View, id: Int): View? {
            if (view !is ViewGroup) {
                return null
            }

            val childCount = view.childCount
            for (index in 0 until childCount) {
                val found: View? = view.getChildAt(index).findViewById(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }
    }
}
