package androidx.navigation.compose

import android.app.ActionBar
import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.WebView
// import androidx.collection.E_2  (used only by variant 0, which now throws)
// import androidx.compose.animation.B_2  (used only by variant 0, which now throws)
// import androidx.compose.animation.D_2  (used only by variant 0, which now throws)
// import androidx.compose.animation.Q_2  (used only by variant 0, which now throws)
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import com.dordarix.vpn.ui.features.map.MapViewModel
import com.dordarix.vpn.ui.features.profile.subscriptions.PopupWindowChromeClient
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionWebViewClient
import com.dordarix.vpn.ui.features.profile.subscriptions.model.SubscriptionScreenType
import kotlin.jvm.internal.Ref
import app.map.state.MapUiState
import app.map.state.OnConnectClicked
import vpn.data.MapMarker

class t_2 : (Any?) -> Any?
{
	/**
	 * The variant records which constructor filled the slots, and each invoke branch casts the
	 * slots back to that constructor's types.
	 */
	val variant: Int
	val firstCapture: Any?
	val secondCapture: Any?
	val thirdCapture: Any?
	val fourthCapture: Function<*>
	val fifthCapture: Any?
	val sixthCapture: State<*>
	val seventhCapture: MutableState<*>

	// Variant 0 constructor: its types are navigation/animation-internal names; nothing calls it. Kept:
	// constructor(
	//     zIndices: E_2,
	//     transition: i,
	//     enterTransition: (androidx.compose.animation.i) -> Any?,
	//     exitTransition: (androidx.compose.animation.i) -> Any?,
	//     sizeTransform: (androidx.compose.animation.i) -> Any?,
	//     visibleEntries: U0_2,
	//     isPop: Z_2)
	// {
	// 	variant = 0
	// 	firstCapture = zIndices
	// 	secondCapture = transition
	// 	thirdCapture = enterTransition
	// 	fourthCapture = exitTransition
	// 	fifthCapture = sizeTransform
	// 	sixthCapture = visibleEntries
	// 	seventhCapture = isPop
	// }

	constructor(
	    navigateToCoupon: () -> Unit,
	    navigateToSubscriptions: () -> Unit,
	    mapViewModel: MapViewModel,
	    onBack: () -> Unit,
	    mapUiState: MutableState<*>,
	    subscriptionScreenType: MutableState<*>,
	    isPlaying: MutableState<*>)
	{
		variant = 1
		firstCapture = navigateToCoupon
		secondCapture = navigateToSubscriptions
		thirdCapture = mapViewModel
		fourthCapture = onBack
		// Slots do not follow parameter order: mapUiState is seventh, subscriptionScreenType
		// fifth, isPlaying sixth, matching the reads in variant 1.
		seventhCapture = mapUiState
		fifthCapture = subscriptionScreenType
		sixthCapture = isPlaying
	}

	constructor(
	    webViewRef: Ref.ObjectRef<WebView>,
	    url: String,
	    chromeClientState: MutableState<*>,
	    scope: kotlinx.coroutines.CoroutineScope,
	    callback: () -> Unit,
	    firstClientState: MutableState<*>,
	    secondClientState: MutableState<*>)
	{
		variant = 2
		firstCapture = webViewRef
		secondCapture = url
		// chromeClientState goes to the seventh slot and scope to the third; variant 2 reads them
		// from those slots.
		seventhCapture = chromeClientState
		thirdCapture = scope
		fourthCapture = callback
		fifthCapture = firstClientState
		sixthCapture = secondClientState
	}

	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(o: Any?): Any?
	{
		return when (variant)
		{
			0 ->
			{
				// NavHost-internal copy (AnimatedContent transitionSpec with z-indices; minified names exist
				// nowhere); nothing builds variant 0. Original lines kept below.
				throw UnsupportedOperationException("t_2 variant 0: navigation-compose's NavHost internals (its AnimatedContent transitionSpec with z-indices over minified animation classes i, r_2, B_2, D_2); no app code builds it")
				// val scope = o as androidx.compose.animation.i
				// val transform: androidx.compose.animation.r_2
				// // An initial entry no longer in the visible list gets the plain B_2.a/D_2.a
				// // transform, and its lambdas are not called.
				// if ((sixthCapture.value as List<*>).contains(scope.a()))
				// {
				// 	val initialId = (scope.a() as w1.h_2).x
				// 	val zIndices = firstCapture as E_2
				// 	val index = zIndices.b(initialId)
				// 	var zIndex: Float
				// 	if (index >= 0)
				// 	{
				// 		zIndex = zIndices.c[index]
				// 	}
				// 	else
				// 	{
				// 		// An initial id without a stored z-index is recorded at 0 so later
				// 		// transitions build on it.
				// 		zIndices.d(initialId, 0.0f)
				// 		zIndex = 0.0f
				// 	}
				// 	// a new entry goes above the initial one, a popped-to entry below it
				// 	if ((scope.c() as w1.h_2).x != (scope.a() as w1.h_2).x)
				// 	{
				// 		if (!((secondCapture as i).c.value as Boolean) && !(seventhCapture.value as Boolean))
				// 		{
				// 			zIndex += 1.0f
				// 		}
				// 		else
				// 		{
				// 			zIndex -= 1.0f
				// 		}
				// 	}
				// 	// Stored under the target id for the next transition to read; for example,
				// 	// initial 2.0 gives 3.0 when pushing and 1.0 when popping.
				// 	zIndices.d((scope.c() as w1.h_2).x, zIndex)
				// 	val enter = (thirdCapture as (androidx.compose.animation.i) -> Any?)(scope) as B_2
				// 	val exit = (fourthCapture as (androidx.compose.animation.i) -> Any?)(scope) as D_2
				// 	val size = (fifthCapture as (androidx.compose.animation.i) -> Any?)(scope) as Q_2
				// 	transform = androidx.compose.animation.r_2(enter, exit, zIndex, size)
				// }
				// else
				// {
				// 	transform = androidx.compose.animation.c_2.c(B_2.a, D_2.a)
				// }
				// transform
			}
			1 ->
			{
				// Unregistered users go to coupon or subscriptions by screen type; registered
				// users connect only when isPlaying is set, otherwise onBack runs.
				val marker = o as MapMarker
				if (!(seventhCapture.value as MapUiState).isRegistered)
				{
					if ((fifthCapture as MutableState<*>).value as SubscriptionScreenType == SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS)
					{
						(firstCapture as () -> Unit)()
					}
					else
					{
						(secondCapture as () -> Unit)()
					}
				}
				else if ((sixthCapture as MutableState<*>).value as Boolean)
				{
					val event = OnConnectClicked(marker, false)
					(thirdCapture as MapViewModel).onEvent(event)
				}
				else
				{
					(fourthCapture as () -> Unit)()
				}
				Unit
			}
			else ->
			{
				val context = o as Context
				val view = WebView(context)
				val webViewRef = firstCapture as Ref.ObjectRef<WebView>
				// The ref is filled before setup so that the web view client below receives this
				// same view.
				webViewRef.element = view
				// -1 is MATCH_PARENT for both width and height.
				view.layoutParams = ActionBar.LayoutParams(-1, -1)
				val webView = webViewRef.element
				webView.settings.userAgentString =
					"Mozilla/5.0 (Linux; Android 11; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/115.0.0.0 Mobile Safari/537.36"
				val settings = webView.settings
				// Scale 0 keeps the default, leaving the fit to wide viewport and overview mode.
				webView.setInitialScale(0)
				webView.isScrollbarFadingEnabled = false
				// View.SCROLLBARS_OUTSIDE_OVERLAY
				webView.scrollBarStyle = 33554432
				settings.useWideViewPort = true
				settings.loadWithOverviewMode = true
				settings.javaScriptEnabled = true
				settings.displayZoomControls = false
				settings.builtInZoomControls = false
				settings.domStorageEnabled = true
				settings.javaScriptCanOpenWindowsAutomatically = true
				settings.allowContentAccess = true
				settings.allowFileAccess = false
				// WebSettings.MIXED_CONTENT_NEVER_ALLOW
				settings.mixedContentMode = 1
				// -1 is WebSettings.LOAD_DEFAULT.
				settings.cacheMode = -1
				// With multiple windows supported, popup requests reach the chrome client attached
				// below.
				settings.setSupportMultipleWindows(true)
				settings.mediaPlaybackRequiresUserGesture = false
				// Remote debugging is on only when the installed app is flagged debuggable.
				WebView.setWebContentsDebuggingEnabled(
					(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
				val chromeClientState = seventhCapture as MutableState<Boolean?>
				webView.webChromeClient = PopupWindowChromeClient(chromeClientState)
				val firstClientState = fifthCapture as MutableState<Boolean?>
				val secondClientState = sixthCapture as MutableState<Boolean>
				val scope = thirdCapture as kotlinx.coroutines.CoroutineScope
				val callback = fourthCapture as () -> Unit
				webView.webViewClient = SubscriptionWebViewClient(webViewRef as Ref.ObjectRef<WebView?>, scope, chromeClientState, callback,
					firstClientState, secondClientState)
				// The URL loads only after both clients are attached, so they see the first page's
				// events.
				webView.loadUrl(secondCapture as String)
				webView
			}
		}
	}
}
