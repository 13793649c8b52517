// Stand-in for the one Play Billing library internal that app code names: the message type that
// SettingsHelper.apply (a data-transport Transformer of the library's own logging, merged into the
// app by the minifier) casts to and reads through zzh(). Under the billing stand-in (BillingClient.kt
// beside com.android.billingclient.api) nothing logs, so nothing builds one.
package com.google.android.gms.internal.play_billing

abstract class zzfv<MessageType, BuilderType> {
    abstract fun zzh(): Any?
}
