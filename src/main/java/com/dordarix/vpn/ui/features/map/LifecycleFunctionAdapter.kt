/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value to the callback;
 * equality and hashing follow the callback, so two wrappers of one function compare equal.
 */
package com.dordarix.vpn.ui.features.map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LifecycleFunctionAdapter<T>(val callback: (T?) -> Unit) :
    Observer<T?>,
    FunctionAdapter {

    override fun onChanged(value: T?) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): kotlin.Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            callback == other.getFunctionDelegate()

    override fun hashCode(): Int = callback.hashCode()
}
