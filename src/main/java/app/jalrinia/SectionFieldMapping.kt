/*
 * Pairs an optional section with a field wrapper as a value object. Equality compares both parts
 * by reference, and the hash code combines their hash codes.
 */
package app.jalrinia

class SectionCustomEventFieldMapping(
    @JvmField val section: Section?,
    @JvmField val field: AdCallbackWrapper
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SectionCustomEventFieldMapping) {
            return false
        }
        // Compares by reference, so equal but distinct sections do not match.
        if (section !== other.section) {
            return false
        }
        return field === other.field
    }

    override fun hashCode(): Int {
        return (((section?.hashCode() ?: 0) * 31) + field.hashCode())
    }

    override fun toString(): String {
        return "SectionCustomEventFieldMapping(section=${section}, field=${field})"
    }
}
