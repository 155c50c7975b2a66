/*
 * Provides static range helpers for stepping, exclusive upper bounds and clamping longs to a fixed
 * symmetric bound.
 */
package rangeutil

import kotlin.ranges.IntRange

internal open class RangeUtils : RangeUtilsBase(0) {
    companion object {
        @JvmStatic
        fun withStep(receiver: IntRange, step: Int): IntProgression {
            // The step's sign follows the receiver's direction, so a descending range gets -step.
            require(step > 0) { "Step must be positive, was: $step." }
            return IntProgression.fromClosedRange(receiver.start, receiver.endInclusive, if (receiver.step > 0) step else -step)
        }

        @JvmStatic
        infix fun Int.until(to: Int): IntRange {
            // An upper bound of Int.MIN_VALUE yields an empty range because to - 1 would overflow;
            // for example, 3 until 6 is 3..5.
            return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, to - 1)
        }

        @JvmStatic
        fun clampToSafeLong(value: Long): Long = when {
            value < -4611686018427387903L -> -4611686018427387903L
            value > 4611686018427387903L -> 4611686018427387903L
            else -> value
        }
    }
}
