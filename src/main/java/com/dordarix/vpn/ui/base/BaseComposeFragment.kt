package com.dordarix.vpn.ui.base

import activityresult.ResultLauncher
import alerts.AppDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.E0_2
import androidx.fragment.app.H
import androidx.fragment.app.d0_2
import app.ui.map.BaseUiStateLoaded
import app.ui.map.BaseViewModel
import app.ui.map.ConnectionLimitDialog
import app.ui.map.ContentLambda
import app.ui.map.ExitDialog
import app.ui.map.FragmentActions
import app.ui.map.LoadingState
import app.ui.map.NotificationPermissionDialog
import app.ui.map.OfflineDialog
import app.ui.map.SubscriptionExpiredDialog
import app.ui.map.TokenExpiredDialog
import app.ui.map.TokenInvalidDialog
import app.dispatch.ResultCallback
import com.dordarix.vpn.ui.common.CallbackObserver
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import com.dordarix.vpn.ui.common.VpnConnectivityObserver
import com.dordarix.vpn.ui.common.VpnUiStateHolder
import com.dordarix.vpn.ui.component.custom.tappableContainer
import com.dordarix.vpn.ui.features.profile.sendissue.SendIssueDispatchFunction
import app.util2.UiHelpers
import connection.ConnectionStateManager
import functions.ActionFunction
import notifications.NotificationManagerWrapper
import app.ids.StringIds2

/**
 * Hosts a ComposeView for subclasses, which supply Content and getViewModel. Also shows dialogs
 * from view model state and asks for notification permission on start.
 */
abstract class BaseComposeFragment<VM : BaseViewModel> : H() {

    lateinit var networkConnectivityObserver: NetworkConnectivityObserver

    lateinit var vpnConnectivityObserver: VpnConnectivityObserver

    lateinit var connectionStateManager: ConnectionStateManager

    lateinit var vpnUiStateHolder: VpnUiStateHolder

    @JvmField
    var pendingDialog: Boolean = false

    @JvmField
    val enabled: Boolean = true

    @JvmField
    val permissionLauncher: ResultLauncher = registerForActivityResult(d0_2(2), ResultCallback(28, this))

    abstract fun Content(composer: k_2, changed: Int)

    /** Shows the dialog that matches the view model's current dialog state. */
    fun observeDialogs(composer: k_2, changed: Int) {
        val composerImpl = composer as p_2
        composerImpl.d0(-1320888960)
        // Skips only when the change bits mark this fragment unchanged and the composer allows
        // skipping. Otherwise every branch below is re-evaluated.
        if ((((if (composerImpl.h(this)) 4 else 2) or changed) and 3) == 2 && composerImpl.E()) {
            composerImpl.V()
        } else {
            // Every branch reads dialogState.value, so a new dialog state triggers recomposition
            // of this function.
            val dialogState = androidx.lifecycle.compose.a_2.c(getViewModel().state, composerImpl)
            val dialog = dialogState.value
            // Sentinel for an unfilled slot, compared by identity. A slot holding any other value
            // is reused as is.
            val empty = androidx.compose.runtime.j.a
            if (dialog is OfflineDialog) {
                composerImpl.b0(-112434326)
                val title = getString(StringIds2.you_are_offline)
                val subtitle = getString(StringIds2.offline_dialog_subtitle)
                val ok = getString(android.R.string.ok)
                val viewModel = getViewModel()
                composerImpl.b0(5004770)
                val viewModelChanged = composerImpl.h(viewModel)
                var remembered: Any? = composerImpl.P()
                // The callback is rebuilt only when the view model instance changes or the slot is
                // empty. This keeps the dialog's lambda identical across recompositions.
                if (viewModelChanged || remembered === empty) {
                    val functionRef = ObserveDialogsFunctionRef(0, viewModel,
                            BaseViewModel::class.java, "closeDialog", "closeDialog()V", 0)
                    composerImpl.m0(functionRef)
                    remembered = functionRef
                }
                // Every b0 group needs a matching p(false), including the throwing branch.
                // Unbalanced groups break the composer's slot table.
                composerImpl.p(false)
                AppDialog.show(title, subtitle, ok, remembered as ActionFunction, composerImpl, 0)
                composerImpl.p(false)
            } else if (dialog is ConnectionLimitDialog) {
                composerImpl.b0(-112037278)
                val title = getString(StringIds2.connection_limit_reached)
                // A null message falls back to the default text, so the dialog never shows an
                // empty body.
                val message = (dialogState.value as ConnectionLimitDialog).message
                        ?: getString(StringIds2.upgrade_your_plan)
                val ok = getString(android.R.string.ok)
                composerImpl.b0(5004770)
                val thisChanged = composerImpl.h(this)
                var remembered: Any? = composerImpl.P()
                if (thisChanged || remembered === empty) {
                    // The index selects which fragment action runs. Each dialog button here uses a
                    // distinct index from 0 to 7.
                    remembered = FragmentActions(this, 0)
                    composerImpl.m0(remembered)
                }
                composerImpl.p(false)
                AppDialog.show(title, message, ok, remembered as ActionFunction, composerImpl, 0)
                composerImpl.p(false)
            } else if (dialog is SubscriptionExpiredDialog) {
                composerImpl.b0(-111495491)
                val title = getString(StringIds2.subscription_expired)
                val message = (dialogState.value as SubscriptionExpiredDialog).message
                        ?: getString(StringIds2.no_active_subscription_description)
                val cancel = getString(StringIds2.cancel)
                val subscribe = getString(StringIds2.subscribe_button)
                composerImpl.b0(5004770)
                val thisChanged = composerImpl.h(this)
                var remembered: Any? = composerImpl.P()
                if (thisChanged || remembered === empty) {
                    remembered = FragmentActions(this, 1)
                    composerImpl.m0(remembered)
                }
                // The two callbacks sit in separate slots read in fixed order. Swapping them would
                // hand each one the other's remembered value.
                val onCancel = remembered as ActionFunction
                composerImpl.p(false)
                composerImpl.b0(5004770)
                val thisChangedAgain = composerImpl.h(this)
                var rememberedConfirm: Any? = composerImpl.P()
                // The check repeats here because each slot is compared separately against this
                // fragment.
                if (thisChangedAgain || rememberedConfirm === empty) {
                    rememberedConfirm = FragmentActions(this, 2)
                    composerImpl.m0(rememberedConfirm)
                }
                val onConfirm = rememberedConfirm as ActionFunction
                composerImpl.p(false)
                com.google.firebase.perf.util.k_2.a(title, message, cancel, subscribe, onCancel, onConfirm, composerImpl, 0)
                composerImpl.p(false)
            } else if (dialog is TokenExpiredDialog) {
                composerImpl.b0(-110657251)
                val title = getString(StringIds2.session_expired_title)
                val message = (dialogState.value as TokenExpiredDialog).message
                        ?: getString(StringIds2.session_expired_description)
                val ok = getString(android.R.string.ok)
                composerImpl.b0(5004770)
                val thisChanged = composerImpl.h(this)
                var remembered: Any? = composerImpl.P()
                if (thisChanged || remembered === empty) {
                    remembered = FragmentActions(this, 3)
                    composerImpl.m0(remembered)
                }
                composerImpl.p(false)
                AppDialog.show(title, message, ok, remembered as ActionFunction, composerImpl, 0)
                composerImpl.p(false)
            } else if (dialog is TokenInvalidDialog) {
                composerImpl.b0(-110126655)
                val title = getString(StringIds2.token_invalid_title)
                val message = (dialogState.value as TokenInvalidDialog).message
                        ?: getString(StringIds2.token_invalid_description)
                val ok = getString(android.R.string.ok)
                composerImpl.b0(5004770)
                val thisChanged = composerImpl.h(this)
                var remembered: Any? = composerImpl.P()
                if (thisChanged || remembered === empty) {
                    remembered = FragmentActions(this, 4)
                    composerImpl.m0(remembered)
                }
                composerImpl.p(false)
                AppDialog.show(title, message, ok, remembered as ActionFunction, composerImpl, 0)
                composerImpl.p(false)
            } else if (dialog is NotificationPermissionDialog) {
                composerImpl.b0(-109591905)
                val title = getString(StringIds2.notification_access_required)
                val message = getString(StringIds2.allow_push_notifications)
                val enable = getString(StringIds2.enable_notifications)
                composerImpl.b0(5004770)
                val thisChanged = composerImpl.h(this)
                var remembered: Any? = composerImpl.P()
                if (thisChanged || remembered === empty) {
                    remembered = FragmentActions(this, 5)
                    composerImpl.m0(remembered)
                }
                composerImpl.p(false)
                AppDialog.show(title, message, enable, remembered as ActionFunction, composerImpl, 0)
                composerImpl.p(false)
            } else if (dialog is ExitDialog) {
                composerImpl.b0(-109064347)
                // Title and message are read through the composer, while the button labels use
                // getString.
                val title = UiHelpers.getStringCompose(composerImpl, StringIds2.exit)
                val message = UiHelpers.getStringCompose(composerImpl, StringIds2.are_you_sure_you_want_to_leave)
                val exit = getString(StringIds2.exit)
                val cancel = getString(StringIds2.cancel)
                composerImpl.b0(5004770)
                val thisChanged = composerImpl.h(this)
                var remembered: Any? = composerImpl.P()
                if (thisChanged || remembered === empty) {
                    remembered = FragmentActions(this, 6)
                    composerImpl.m0(remembered)
                }
                val onCancel = remembered as ActionFunction
                composerImpl.p(false)
                composerImpl.b0(5004770)
                val thisChangedAgain = composerImpl.h(this)
                var rememberedConfirm: Any? = composerImpl.P()
                if (thisChangedAgain || rememberedConfirm === empty) {
                    rememberedConfirm = FragmentActions(this, 7)
                    composerImpl.m0(rememberedConfirm)
                }
                val onConfirm = rememberedConfirm as ActionFunction
                composerImpl.p(false)
                com.google.firebase.perf.util.k_2.a(title, message, cancel, exit, onCancel, onConfirm, composerImpl, 0)
                composerImpl.p(false)
            } else if (dialog is LoadingState) {
                composerImpl.b0(-108433187)
                val color = t_2.j_2
                tappableContainer(null, t_2(color), composerImpl, 48, 1)
                composerImpl.p(false)
            } else if (dialog is BaseUiStateLoaded) {
                // A loaded state shows no overlay, so its group is opened and closed with nothing
                // inside.
                composerImpl.b0(1936170052)
                composerImpl.p(false)
            } else {
                composerImpl.b0(1936037630)
                composerImpl.p(false)
                // Any dialog state without a branch above throws. Each new state type must get its
                // own branch.
                throw NoWhenBranchMatchedException()
            }
        }
        // Registers how to restart only this function, with the same changed bits, when its scope
        // is invalidated. The scope is null when nothing here can be invalidated.
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = SendIssueDispatchFunction(this, changed, 15)
        }
    }

    /**
     * enabled is always true, so the status bar is visible unless a subclass overrides this.
     */
    open fun isStatusBarVisible(): Boolean {
        return enabled
    }

    abstract fun getViewModel(): VM

    open fun isRetryEnabled(): Boolean {
        return false
    }

    /**
     * Final so every subclass gets the same ComposeView host and renders only through Content.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val composeView = ComposeView(context, null, 6)
        // -1 is MATCH_PARENT in both dimensions, so the compose content fills the container.
        composeView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        val lifecycle = viewLifecycleOwner.lifecycle
        // Dispose the composition together with the view lifecycle.
        val strategy = E0_2()
        strategy.a = lifecycle
        composeView.setViewCompositionStrategy(strategy)
        val content = ContentLambda(this, 1)
        composeView.setContent(androidx.compose.runtime.internal.a_2(250962449, content, true))
        return composeView
    }

    override fun onStart() {
        super.onStart()
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request repeats on
        // every start while notifications stay disabled.
        if (Build.VERSION.SDK_INT >= 33) {
            val context = requireContext()
            if (!NotificationManagerWrapper(context).notificationManager.areNotificationsEnabled()) {
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val events = getViewModel().events
        // Tied to the view lifecycle owner, which is recreated with each view. Registering here
        // gives every new view its own subscription.
        val owner = viewLifecycleOwner
        val handler = coil3.disk.b_2(12, this)
        events.e(owner, CallbackObserver(handler, 4))
    }

    companion object {
        @JvmField
        var instanceCounter: Int = 0
    }
}
