package mapper

import appliance.oven.CavityPosition
import capability.OvenCapability
import capability.TemperatureCapability
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/** Reads an oven's capabilities with the app's [json] format. */
class ApplianceMapper(val json: Json) {

    /**
     * The temperature control of the cavity [position]: the capability keys that set a target
     * temperature; null when the cavity has none.
     */
    fun parseCavityCapability(capabilities: JsonObject, position: CavityPosition): OvenCapability? {
        val keys = cavityCapabilities(capabilities, position)?.keys
            ?.filter { it.contains("targetTemperature", ignoreCase = true) }
            .orEmpty()
        return if (keys.isEmpty()) null else TemperatureCapability(keys)
    }

    companion object {
        /**
         * The capabilities of the cavity [position]: the whole object for a single cavity, the
         * cavity's section for the cavities of a double oven; null when there is none.
         */
        fun cavityCapabilities(capabilities: JsonObject, position: CavityPosition): JsonObject? =
            if (position == CavityPosition.SINGLE) capabilities else capabilities[position.jsonKey()] as? JsonObject
    }
}
