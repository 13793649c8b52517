package actions

import functions.ActionFunction

/**
 * A remembered action that captures nothing; kind 15 is the TV home map's click (ConnectionItemContent),
 * which does nothing. Written from its caller.
 */
class SimpleAction(@JvmField val kind: Int) : ActionFunction {
    override fun invoke(): Any? = Unit
}
