package com.dordarix.vpn.ui.util

import kotlinx.coroutines.delay

// Runs the click action, then holds for the debounce interval.
internal suspend fun debouncedOnClickLambda(onClick: () -> Unit, intervalMs: Long) {
    // With intervalMs 500, returns at least 500 ms after onClick; zero or negative doesn't wait.
    onClick(); delay(intervalMs)
}
