package com.dordarix.vpn.ui.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** false for null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** true only for a non-null true. */
fun Boolean?.isTrue(): Boolean = this == true

/** Atomically replaces the state with the result of block applied to it. */
inline fun <T> MutableStateFlow<T>.updateState(block: T.() -> T) = update { it.block() }
