package rangeutil

/** Base of the range helpers; the marker is unused. */
open class RangeUtilsBase(@Suppress("UNUSED_PARAMETER") marker: Int)
