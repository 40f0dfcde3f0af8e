/*
 * Maps an exact DisplayLightLevel name to its entry; null or unmatched names give UNKNOWN.
 */
package appliance.oven

object UnknownDefaultLookup {
    fun findByName(name: String?) =
        DisplayLightLevel.entries.find {
            it.name == name
        } ?: DisplayLightLevel.UNKNOWN
}
