package com.dordarix.vpn.domain.interactor

// Combines the two boolean values emitted together into a single pair.
internal val pairLoginFlags: suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> = { first, second ->
    Pair(first, second)
}
