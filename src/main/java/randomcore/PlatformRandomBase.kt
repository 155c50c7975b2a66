package randomcore

import kotlin.random.Random

/** A Kotlin Random backed by a java.util.Random; the marker is unused. */
abstract class PlatformRandomBase(@Suppress("UNUSED_PARAMETER") marker: Int) : Random() {
    abstract val impl: java.util.Random

    /**
     * Keeps the top bitCount bits; for bitCount 0 the shift by 32 acts as 0, so the mask forces
     * the result to 0.
     */
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount).and(-bitCount shr 31)
}
