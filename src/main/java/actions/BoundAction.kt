package actions

import functions.ActionCallback
import functions.ActionFunction

/** A click bound to one value: passes [value] to [onSelect] (HomeScreenLambda's entry rows build kind 6). */
class BoundAction(val onSelect: ActionCallback, val kind: Int, val value: Any?) : ActionFunction {
    override fun invoke(): Any? = onSelect(value)
}
