package mapper

import appliance.oven.CavityPosition
import app.alerts.ReportComponent
import capability.OvenCapability
import capability.TemperatureCapability
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import model.DoubleCavityOven
import model.Oven
import model.OvenCavityModel
import model.SingleCavityOven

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

    /**
     * [oven] with the cavity statuses that [changes] report: a change labelled with the status key
     * ("applianceState", under the cavity's section for a double oven) sets that cavity's status.
     * Only the cavity [position] is updated when one is given.
     */
    fun applyUpdates(oven: Oven, changes: List<ReportComponent>, position: CavityPosition?): Oven {
        fun updated(cavity: OvenCavityModel): OvenCavityModel {
            if (position != null && position != cavity.position) return cavity
            val key = if (cavity.position == CavityPosition.SINGLE) STATUS_KEY else cavity.position.jsonKey() + "/" + STATUS_KEY
            val status = changes.lastOrNull { it.label() == key }?.payload?.toString() ?: return cavity
            return cavity.copy(status = status)
        }
        return when (oven) {
            is SingleCavityOven -> oven.copy(cavity = updated(oven.cavity))
            is DoubleCavityOven -> oven.copy(upperCavity = updated(oven.upperCavity), lowerCavity = updated(oven.lowerCavity))
        }
    }

    companion object {
        /** The key under which a cavity reports its status. */
        private const val STATUS_KEY = "applianceState"

        /**
         * The capabilities of the cavity [position]: the whole object for a single cavity, the
         * cavity's section for the cavities of a double oven; null when there is none.
         */
        fun cavityCapabilities(capabilities: JsonObject, position: CavityPosition): JsonObject? =
            if (position == CavityPosition.SINGLE) capabilities else capabilities[position.jsonKey()] as? JsonObject

        /**
         * The programs of the cavity [position], each under its name with its options' capabilities:
         * the values of the cavity's "program" capability, as app.ui.maps.CapabilitiesParser reads
         * them, where the cavity gives one; else the cavity's capabilities (a program under each key).
         */
        fun cavityPrograms(capabilities: JsonObject, position: CavityPosition): JsonObject? {
            val section = cavityCapabilities(capabilities, position) ?: return null
            return ((section["program"] as? JsonObject)?.get("values") as? JsonObject) ?: section
        }
    }
}
