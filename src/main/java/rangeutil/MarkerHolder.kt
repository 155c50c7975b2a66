/*
 * Holds nothing; its constructor accepts and ignores a DefaultConstructorMarker.
 */
package rangeutil

import kotlin.jvm.internal.DefaultConstructorMarker

class MarkerHolder(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
