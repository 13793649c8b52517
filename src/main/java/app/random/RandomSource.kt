package app.random

import java.util.Random

/**
 * Source of the random values that ThreadLocalRandomSource supplies.
 */
abstract class RandomSource {
    abstract fun randomJitter(): Long

    abstract fun randomDelay(): Long

    abstract fun random(): Random
}
