package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable block from code that passes its Composer by hand (the decompiled composables
 * in AppHelpers), where Kotlin cannot call a composable directly. The block compiles to a function
 * of (Composer, Int) and is invoked with that composer and no changed flags; its result is returned.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> callComposable(composer: Composer, block: @Composable () -> T): T =
    (block as (Composer, Int) -> T)(composer, 0)

/**
 * A Compose lambda object (a ComposableLambda serves every arity) as the function type the caller
 * takes: Kotlin's own cast to a function type checks a single arity, which such an object fails
 * above two parameters.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> lambdaOfAnyArity(lambda: Any): T = lambda as T

/**
 * A library member that is not public (Java package-private, private or Kotlin internal) and has no
 * public equivalent: copied library code in the merged helpers that needs it stops here.
 */
internal fun <T> unreachable(member: String): T =
    throw UnsupportedOperationException("not public in its library: $member")

/** The callback as the project's ActionCallback (the merged action classes take that type). */
internal fun ((Any?) -> Unit).asActionCallback(): functions.ActionCallback =
    this as? functions.ActionCallback ?: object : functions.ActionCallback {
        override fun invoke(p1: Any?): Any? = this@asActionCallback(p1)
    }

/** The action as the project's ActionFunction (the merged callback classes take that type). */
internal fun (() -> Unit).asActionFunction(): functions.ActionFunction =
    this as? functions.ActionFunction ?: object : functions.ActionFunction {
        override fun invoke(): Any? = this@asActionFunction()
    }
