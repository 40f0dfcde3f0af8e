/*
 * Maps an option id to its ApplianceOptionType, or NONE when nothing matches.
 */
package app.appliance.config

object OptionIdLookup {
    fun findOptionById(id: String): ApplianceOptionType =
        ApplianceOptionType.values().firstOrNull { it.id == id } ?: ApplianceOptionType.NONE
}
