package events

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnVerificationCodeChanged
import functions.ActionCallback

/** Forwards a text field's new value to [onEvent] as an event; kind 18 is the verify-email code field. */
class EventForwarder(val onEvent: ActionCallback, val kind: Int) : ActionCallback {
    override fun invoke(p1: Any?): Any? = onEvent(OnVerificationCodeChanged(p1 as String))
}
