/*
 * Maps an exact WaterLevel entry name to its entry; null or unmatched gives NOT_AVAILABLE.
 */
package appliance.oven

object NotAvailableLookup {
    fun findByName(name: String?) =
        WaterLevel.entries.find {
            it.name == name
        } ?: WaterLevel.NOT_AVAILABLE
}
