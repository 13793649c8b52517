@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkSpec
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.SecurityFeatureUiState as AutoConnectState
import com.dordarix.vpn.domain.model.SecurityScoreName
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.TurnOnButtonClickedEvent
import com.dordarix.vpn.ui.features.profile.subscriptions.OnPurchasePlanClicked
import com.dordarix.vpn.ui.features.settings.splittunneling.SaveClickedEvent
import com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingEnabledClicked
import com.dordarix.vpn.ui.service.VpnAutoConnectMonitoringService
import billing.ActivityLauncher as SubscriptionPlan
import java.util.UUID

private typealias A_2 = InfiniteTransition.TransitionAnimationState<Number, AnimationVector1D>
private typealias z_2 = AnimationSpec<Number>

/**
 * One function object whose invoke behaviour is chosen by c. The untyped fields t, u, v and w are
 * cast according to that kind.
 */
class C_2 : () -> Any? {
  @JvmField
  val c: Int

  @JvmField
  val t: Any?

  @JvmField
  val v: Any?

  @JvmField
  val u: Any?

  @JvmField
  val w: Any?

  constructor(t: Number, v: A_2, u: Number, w: z_2) {
    // This constructor always creates kind 0.
    c = 0
    this.t = t
    this.v = v
    this.u = u
    this.w = w
  }

  /**
   * kind must match what t to w hold, or invoke fails with ClassCastException.
   */
  constructor(t: Any?, u: Any?, v: Any?, w: Any?, kind: Int) {
    c = kind
    this.t = t
    this.u = u
    this.v = v
    this.w = w
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    return when (c) {
      0 -> {
        val state = v as A_2
        val initial = t as Number
        val target = u as Number
        // Compares with equals, so boxed 1 and 1.0f count as different. A repeated identical pair
        // leaves state untouched. updateValues is what the minifier had inlined here.
        if (initial != state.initialValue || target != state.targetValue) {
          state.updateValues(initial, target, w as z_2)
        }
        Unit
      }
      1 -> {
        // Copy of a library's internal code; nothing builds kind 1. Original lines kept below.
        throw UnsupportedOperationException("C_2 kind 1: WorkManager's WorkForegroundUpdater internals: its setForegroundAsync lambda reads mWorkSpecDao and mForegroundProcessor, package-private fields, and inlines Processor.startForeground's private state")
        // val updater = t as androidx.work.impl.utils.n_2
        // val id = u as UUID
        // val foregroundInfo = v as androidx.work.j
        // val context = w as Context
        // val workSpecId = id.toString()
        // val spec: WorkSpec? = updater.c.h(workSpecId)
        // // Throws IllegalStateException if the work spec is gone or already finished.
        // check(spec != null && !spec.b.isFinished) {
        //   "Calls to setForegroundAsync() must complete before a ListenableWorker " +
        //     "signals completion of work by returning an instance of Result."
        // }
        // val processor = updater.b
        // // The wake lock is acquired only once, while processor.a_3 is still null.
        // synchronized(processor.k) {
        //   androidx.work.u_2.d()
        //     .e(androidx.work.impl.d_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
        //   // Moves the wrapper from g to f. If none is found, no service is started here, but the
        //   // notify intent below is still sent.
        //   val wrapper = processor.g.remove(workSpecId) as androidx.work.impl.w_2?
        //   if (wrapper != null) {
        //     if (processor.a_3 == null) {
        //       val wakeLock = androidx.work.impl.utils.k_2.a(processor.b, "ProcessorForegroundLck")
        //       processor.a_3 = wakeLock
        //       wakeLock.acquire()
        //     }
        //     processor.f.put(workSpecId, wrapper)
        //     val startIntent = g2.a_2.b(processor.b, e1.f_2.j(wrapper.a), foregroundInfo)
        //     processor.b.startForegroundService(startIntent)
        //   }
        // }
        // val generationalId = e1.f_2.j(spec)
        // g2.a_2.B
        // val intent = Intent(context, SystemForegroundService::class.java).apply {
        //   action = "ACTION_NOTIFY"
        //   putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
        //   putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
        //   putExtra("KEY_NOTIFICATION", foregroundInfo.c)
        //   putExtra("KEY_WORKSPEC_ID", generationalId.a)
        //   putExtra("KEY_GENERATION", generationalId.b)
        // }
        // context.startService(intent)
        // null
      }
      2 -> {
        val autoConnectState = w as MutableState<Boolean>
        autoConnectState.value = true
        // Only when auto-connect is off. The event then always carries true, because the state was
        // set just above.
        if ((t as AutoConnectState).featureEnabled == false) {
          (u as (TurnOnButtonClickedEvent) -> Unit)(TurnOnButtonClickedEvent(autoConnectState.value))
          VpnAutoConnectMonitoringService.isRunning
          val context = v as Context
          context.startForegroundService(Intent(context, VpnAutoConnectMonitoringService::class.java))
        }
        Unit
      }
      3 -> {
        // Any other score sends w's value, which may be null.
        if (t as SecurityScoreName == SecurityScoreName.TURN_ON_AUTO_CONNECT) {
          (v as MutableState<Boolean>).value = true
        } else {
          (u as (TurnOnButtonClickedEvent) -> Unit)(
            TurnOnButtonClickedEvent((w as MutableState<Boolean?>).value!!)
          )
        }
        Unit
      }
      4 -> {
        val selectedPlan = (w as MutableState<SubscriptionPlan?>).value
        val logger = timber.log.Timber.Forest
        logger.tag("GooglePlayBillingScreen")
        logger.i("Selected plan: $selectedPlan, products: ${(t as List<*>).size}")
        val activity = u as Activity?
        if (activity != null && selectedPlan != null) {
          (v as (OnPurchasePlanClicked) -> Unit)(OnPurchasePlanClicked(activity, selectedPlan))
        } else {
          logger.tag("GooglePlayBillingScreen")
          logger.w("No plan selected or activity null")
        }
        Unit
      }
      else -> {
        val pendingEnabled = u as MutableState<Boolean?>
        val onEvent = t as (Any) -> Unit
        // The toggle event is sent only when a change is pending, and the save event is always
        // sent. Clearing pending afterwards stops a repeat.
        pendingEnabled.value?.let { isEnabled ->
          onEvent(SplitTunnelingEnabledClicked(isEnabled))
        }
        onEvent(SaveClickedEvent((v as MutableState<List<String>>).value, true))
        (w as MutableState<Boolean>).value = false
        pendingEnabled.value = null
        Unit
      }
    }
  }
}
