/*
 * Supplies random values from the calling thread's ThreadLocalRandom: jitter and delay both fall
 * in 0 until 2000, and random() returns that generator itself.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource: RandomSource() {
    override fun randomJitter(): Long {
        return ThreadLocalRandom.current().nextLong(2000)
    }

    override fun randomDelay(): Long {
        return ThreadLocalRandom.current().nextLong(0, 2000)
    }

    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
