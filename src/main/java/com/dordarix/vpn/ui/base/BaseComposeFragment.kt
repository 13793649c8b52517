/*
 * Hosts a screen's Compose UI inside a fragment and connects it to a BaseViewModel subtype.
 * onCreateView builds a full-size ComposeView that is disposed with the view lifecycle.
 * onViewCreated turns the view model's events into navigation calls. onStart asks for the
 * notification permission on newer Android versions, and a refusal sets the view model's uiState
 * to NotificationPermissionDialog. observeDialogs reads the view model's state and draws the
 * matching dialog, with button actions from FragmentActions kinds 0 to 7, or a transparent
 * tappable layer while loading.
 */
package com.dordarix.vpn.ui.base

import androidx.activity.result.ActivityResultLauncher
import alerts.AppDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.Composer as p_2
import com.dordarix.vpn.ui.features.profile.sendissue.SendIssueDispatchFunction
import androidx.compose.ui.graphics.Color as t_2
import androidx.compose.ui.platform.ComposeView
import app.ui.map.ContentLambda
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment as H
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.map.BaseUiStateLoaded
import app.ui.map.BaseViewModel
import app.ui.map.ConnectionLimitDialog
import app.ui.map.ExitDialog
import app.ui.map.FragmentActions
import app.ui.map.LoadingState
import app.ui.map.NotificationPermissionDialog
import app.ui.map.OfflineDialog
import app.ui.map.SubscriptionExpiredDialog
import app.ui.map.TokenExpiredDialog
import app.ui.map.TokenInvalidDialog
import androidx.navigation.fragment.findNavController
import com.dordarix.vpn.ui.common.ToDirection
import com.dordarix.vpn.ui.common.ViewportReadyState
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import com.dordarix.vpn.ui.common.VpnConnectivityObserver
import com.dordarix.vpn.ui.common.VpnUiStateHolder
import com.dordarix.vpn.ui.component.custom.tappableContainer
import app.util2.UiHelpers
import app.state3.LocationState
import functions.ActionFunction
import androidx.core.app.NotificationManagerCompat
import app.ids.StringIds2

/**
 * VM ties the abstract viewModel to a BaseViewModel subtype, so the dialog, event and permission
 * code here can read its state, events and uiState.
 */
abstract class BaseComposeFragment<VM : BaseViewModel> : H() {

    /**
     * Nothing in this class assigns these lateinit fields, so they must be set before their first
     * read or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var networkConnectivityObserver: NetworkConnectivityObserver

    lateinit var vpnConnectivityObserver: VpnConnectivityObserver

    lateinit var connectionStateManager: LocationState

    lateinit var vpnUiStateHolder: VpnUiStateHolder

    @JvmField
    var pendingDialog: Boolean = false

    /**
     * Always true; it is the default answer of isStatusBarVisible.
     */
    @JvmField
    val enabled: Boolean = true

    /**
     * Registered while the fields are initialised, which is before the fragment is created, as
     * registerForActivityResult requires. The callback reads viewModel only when a result arrives,
     * so the abstract property is not touched during construction.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (!granted) viewModel.uiState.value = NotificationPermissionDialog }

    /**
     * Each subclass supplies its screen UI here, because onCreateView is final.
     */
    @androidx.compose.runtime.Composable
    abstract fun Content()

    /** Shows the dialog that matches the view model's current dialog state. */
    fun observeDialogs(composer: k_2, changed: Int) {
        // Both import aliases name the same runtime Composer type, so this cast cannot fail.
        val composerImpl = composer as p_2
        // This restart group pairs with endRestartGroup at the end. Each branch below opens and
        // closes its own replace group so the group structure stays balanced whichever dialog is
        // shown.
        composerImpl.startRestartGroup(-1320888960)
        // The branch is skipped only when the low two bits come out as 2. If this is unchanged and
        // changed is 0, then (2 or 0) and 3 is 2, and the call skips when the composer allows it.
        // If this changed, 4 contributes nothing to the low bits, and changed 1 gives 3, so the
        // body runs.
        if ((((if (composerImpl.changedInstance(this)) 4 else 2) or changed) and 3) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Reading value on the next line makes this group depend on the state, so a new dialog
            // state re-runs this function.
            val dialogState = ComposeBridge.collectAsStateWithLifecycle(viewModel.state, composerImpl)
            val dialog = dialogState.value
            // Composer.Empty is the sentinel that rememberedValue returns when a slot holds
            // nothing yet.
            val empty = k_2.Empty
            if (dialog is OfflineDialog) {
                composerImpl.startReplaceGroup(-112434326)
                val title = getString(StringIds2.you_are_offline)
                val subtitle = getString(StringIds2.offline_dialog_subtitle)
                val ok = getString(android.R.string.ok)
                val viewModel = this.viewModel
                // The close action is created once and reused across recompositions. It is rebuilt
                // only when the view model instance changes, so AppDialog keeps getting the same
                // callback object.
                composerImpl.startReplaceGroup(5004770)
                val viewModelChanged = composerImpl.changedInstance(viewModel)
                var remembered: Any? = composerImpl.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    val functionRef = ObserveDialogsFunctionRef(0, viewModel,
                            BaseViewModel::class.java, "closeDialog", "closeDialog()V", 0)
                    composerImpl.updateRememberedValue(functionRef)
                    remembered = functionRef
                }
                composerImpl.endReplaceGroup()
                AppDialog.show(title, subtitle, ok, remembered as ActionFunction, composerImpl, 0)
                composerImpl.endReplaceGroup()
            } else if (dialog is ConnectionLimitDialog) {
                composerImpl.startReplaceGroup(-112037278)
                val title = getString(StringIds2.connection_limit_reached)
                // A null message falls back to the default upgrade text. The same pattern gives
                // defaults for the subscription, session and token dialogs.
                val message = (dialogState.value as ConnectionLimitDialog).message
                        ?: getString(StringIds2.upgrade_your_plan)
                val ok = getString(android.R.string.ok)
                composerImpl.startReplaceGroup(5004770)
                val thisChanged = composerImpl.changedInstance(this)
                var remembered: Any? = composerImpl.rememberedValue()
                if (thisChanged || remembered === empty) {
                    // FragmentActions kinds 0 to 7 each stand for one button of one dialog. The
                    // object is rebuilt only when this fragment instance changes.
                    remembered = FragmentActions(this, 0)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceGroup()
                AppDialog.show(title, message, ok, remembered as ActionFunction, composerImpl, 0)
                composerImpl.endReplaceGroup()
            } else if (dialog is SubscriptionExpiredDialog) {
                composerImpl.startReplaceGroup(-111495491)
                val title = getString(StringIds2.subscription_expired)
                val message = (dialogState.value as SubscriptionExpiredDialog).message
                        ?: getString(StringIds2.no_active_subscription_description)
                val cancel = getString(StringIds2.cancel)
                val subscribe = getString(StringIds2.subscribe_button)
                // Cancel and subscribe each get their own remember group. Both use the same key,
                // so their order must stay fixed or the remembered slots would hand back the wrong
                // action.
                composerImpl.startReplaceGroup(5004770)
                val thisChanged = composerImpl.changedInstance(this)
                var remembered: Any? = composerImpl.rememberedValue()
                if (thisChanged || remembered === empty) {
                    remembered = FragmentActions(this, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onCancel = remembered as ActionFunction
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                val thisChangedAgain = composerImpl.changedInstance(this)
                var rememberedConfirm: Any? = composerImpl.rememberedValue()
                if (thisChangedAgain || rememberedConfirm === empty) {
                    rememberedConfirm = FragmentActions(this, 2)
                    composerImpl.updateRememberedValue(rememberedConfirm)
                }
                val onConfirm = rememberedConfirm as ActionFunction
                composerImpl.endReplaceGroup()
                // showConfirm takes the two labels and then the two actions in the same order:
                // cancel with kind 1, subscribe with kind 2.
                AppDialog.showConfirm(title, message, cancel, subscribe, onCancel, onConfirm, composerImpl, 0)
                composerImpl.endReplaceGroup()
            } else if (dialog is TokenExpiredDialog) {
                composerImpl.startReplaceGroup(-110657251)
                val title = getString(StringIds2.session_expired_title)
                val message = (dialogState.value as TokenExpiredDialog).message
                        ?: getString(StringIds2.session_expired_description)
                val ok = getString(android.R.string.ok)
                composerImpl.startReplaceGroup(5004770)
                val thisChanged = composerImpl.changedInstance(this)
                var remembered: Any? = composerImpl.rememberedValue()
                if (thisChanged || remembered === empty) {
                    remembered = FragmentActions(this, 3)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceGroup()
                AppDialog.show(title, message, ok, remembered as ActionFunction, composerImpl, 0)
                composerImpl.endReplaceGroup()
            } else if (dialog is TokenInvalidDialog) {
                composerImpl.startReplaceGroup(-110126655)
                val title = getString(StringIds2.token_invalid_title)
                val message = (dialogState.value as TokenInvalidDialog).message
                        ?: getString(StringIds2.token_invalid_description)
                val ok = getString(android.R.string.ok)
                composerImpl.startReplaceGroup(5004770)
                val thisChanged = composerImpl.changedInstance(this)
                var remembered: Any? = composerImpl.rememberedValue()
                if (thisChanged || remembered === empty) {
                    remembered = FragmentActions(this, 4)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceGroup()
                AppDialog.show(title, message, ok, remembered as ActionFunction, composerImpl, 0)
                composerImpl.endReplaceGroup()
            } else if (dialog is NotificationPermissionDialog) {
                composerImpl.startReplaceGroup(-109591905)
                val title = getString(StringIds2.notification_access_required)
                val message = getString(StringIds2.allow_push_notifications)
                val enable = getString(StringIds2.enable_notifications)
                composerImpl.startReplaceGroup(5004770)
                val thisChanged = composerImpl.changedInstance(this)
                var remembered: Any? = composerImpl.rememberedValue()
                if (thisChanged || remembered === empty) {
                    remembered = FragmentActions(this, 5)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceGroup()
                AppDialog.show(title, message, enable, remembered as ActionFunction, composerImpl, 0)
                composerImpl.endReplaceGroup()
            } else if (dialog is ExitDialog) {
                composerImpl.startReplaceGroup(-109064347)
                // The title and message are resolved through UiHelpers.getStringCompose with the
                // composer. The button labels use the fragment's getString.
                val title = UiHelpers.getStringCompose(composerImpl, StringIds2.exit)
                val message = UiHelpers.getStringCompose(composerImpl, StringIds2.are_you_sure_you_want_to_leave)
                val exit = getString(StringIds2.exit)
                val cancel = getString(StringIds2.cancel)
                composerImpl.startReplaceGroup(5004770)
                val thisChanged = composerImpl.changedInstance(this)
                var remembered: Any? = composerImpl.rememberedValue()
                if (thisChanged || remembered === empty) {
                    remembered = FragmentActions(this, 6)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onCancel = remembered as ActionFunction
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                val thisChangedAgain = composerImpl.changedInstance(this)
                var rememberedConfirm: Any? = composerImpl.rememberedValue()
                if (thisChangedAgain || rememberedConfirm === empty) {
                    rememberedConfirm = FragmentActions(this, 7)
                    composerImpl.updateRememberedValue(rememberedConfirm)
                }
                val onConfirm = rememberedConfirm as ActionFunction
                composerImpl.endReplaceGroup()
                // The exit label goes with kind 7 as the confirm action, and cancel goes with kind
                // 6.
                AppDialog.showConfirm(title, message, cancel, exit, onCancel, onConfirm, composerImpl, 0)
                composerImpl.endReplaceGroup()
            } else if (dialog is LoadingState) {
                // LoadingState shows no dialog, only a tappableContainer drawn in transparent
                // color.
                composerImpl.startReplaceGroup(-108433187)
                val color = t_2.Transparent
                tappableContainer(null, color, composerImpl, 48, 1)
                composerImpl.endReplaceGroup()
            } else if (dialog is BaseUiStateLoaded) {
                // A loaded state draws nothing, but it still opens and closes a group so the
                // structure matches the other branches.
                composerImpl.startReplaceGroup(1936170052)
                composerImpl.endReplaceGroup()
            } else {
                // Any state not listed above closes its group and then throws, so each new dialog
                // state needs its own branch here.
                composerImpl.startReplaceGroup(1936037630)
                composerImpl.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
        }
        // Registers how to restart only this function (the merged lambda's kind 15) when its scope
        // is invalidated. The scope is null when nothing here can be invalidated.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(SendIssueDispatchFunction(this, changed, 15) as (p_2, Int) -> Unit)
        }
    }

    /**
     * Open so subclasses can hide the status bar. The default returns enabled, which is always
     * true.
     */
    open fun isStatusBarVisible(): Boolean {
        return enabled
    }

    abstract val viewModel: VM

    /**
     * Subclasses override this to offer retry; the base class never does.
     */
    open fun isRetryEnabled(): Boolean {
        return false
    }

    /**
     * Final, so every screen gets the same hosting: a ComposeView filling the parent, since -1 is
     * MATCH_PARENT for width and height.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        composeView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        val lifecycle = viewLifecycleOwner.lifecycle
        // Dispose the composition together with the view lifecycle.
        val strategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        composeView.setViewCompositionStrategy(strategy)
        val content = ContentLambda(this, 1)
        // Wraps the content lambda as a composable lambda instance under a fixed key, with
        // tracking on.
        val composable = androidx.compose.runtime.internal.composableLambdaInstance(250962449, true, content)
        // The composable starts with the current composer and a changed value of 0.
        composeView.setContent { composable.invoke(androidx.compose.runtime.currentComposer, 0) }
        return composeView
    }

    /**
     * Runs on every start, so the request repeats each time the fragment starts while
     * notifications stay disabled on API 33 or higher. Below 33, POST_NOTIFICATIONS is not a
     * runtime permission, so nothing is requested.
     */
    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= 33) {
            val context = requireContext()
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    /**
     * Events are observed with viewLifecycleOwner, which exists only once the view is created. The
     * observer is removed when the view is destroyed, so no navigation runs against a view that is
     * gone.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val events = viewModel.events
        val owner = viewLifecycleOwner
        events.observe(owner) { event ->
            // ToDirection opens a destination; ViewportReadyState (BaseViewModel.navigateBack) goes back.
            if (event is ToDirection) findNavController().navigate(event.id, event.args, event.navOptions)
            else if (event is ViewportReadyState) findNavController().popBackStack()
        }
    }

    companion object {
        @JvmField
        var instanceCounter: Int = 0

        /** The status banner's height (px) until the banner has been laid out and reports its own. */
        const val DEFAULT_HEIGHT: Int = 0
    }
}
