/*
 * Matches Firmness names case-insensitively, and null or unmatched input yields UNKNOWN.
 */
package appliance.oven

object WaterHardnessParser {
    fun parse(s: String?): Firmness = Firmness.entries.firstOrNull() {
        it.name.lowercase() == s?.lowercase()
    } ?: Firmness.UNKNOWN
}
