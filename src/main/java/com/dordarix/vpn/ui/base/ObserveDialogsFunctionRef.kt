package com.dordarix.vpn.ui.base

import app.ui.map.BaseViewModel
import kotlin.Unit as UnitValue
import functions.ActionFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [BaseViewModel.closeDialog], used to dismiss the offline dialog. */
internal class ObserveDialogsFunctionRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), ActionFunction {

    /**
     * Each view model needs its own reference, since dismissal goes through the bound receiver.
     * The result is always Unit.
     */
    override fun invoke(): Any {
        (receiver as BaseViewModel).resetState()
        return UnitValue
    }
}
