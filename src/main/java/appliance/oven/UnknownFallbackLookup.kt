package appliance.oven

import appliance.oven.WaterTankImage as WaterTrayInsertionState

object UnknownFallbackLookup {
    /**
     * Finds the entry with the given name, or UNKNOWN if there is none.
     */
    fun findByName(name: String?) =
        WaterTrayInsertionState.entries.find {
            it.name == name
        } ?: WaterTrayInsertionState.UNKNOWN
}
