/*
 * Maps an exact, case-sensitive ProbeInsertion name to its entry, falling back to UNKNOWN.
 */
package appliance.oven

object ValueNameLookup {
    fun findByName(value: String) =
        ProbeInsertion.entries.find {
            it.name == value
        } ?: ProbeInsertion.UNKNOWN
}
