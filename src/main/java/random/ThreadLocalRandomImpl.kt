/*
 * Draws numbers from the current thread's ThreadLocalRandom on each call instead of holding one
 * shared Random instance.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import randomcore.PlatformRandomBase

internal class ThreadLocalRandomImpl() : PlatformRandomBase(0) {
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int) : this()

    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
