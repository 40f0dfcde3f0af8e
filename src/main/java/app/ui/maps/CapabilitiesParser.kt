/*
 * Turns a capabilities JSON object into a map from each program key to that program's decoded
 * field values for one cavity. It returns an empty map when the cavity, program or values entry is
 * missing or is not an object.
 */
package app.ui.maps

import app.oven.entity.ProbeProgramBase
import appliance.oven.CavityPosition
import kotlinx.serialization.json.JsonObject

class CapabilitiesParser {

    fun getProgramValues(
        capabilitiesJson: JsonObject,
        cavityPosition: CavityPosition,
    ): Map<String, List<ProbeProgramBase?>> {
        // A single cavity keeps its capabilities at the top level.
        val cavitySection = when (cavityPosition) {
            CavityPosition.SINGLE -> capabilitiesJson
            else -> capabilitiesJson[cavityPosition.jsonKey()] as? JsonObject
        }
        val program = (cavitySection?.get("program") as? JsonObject)
            ?: return emptyMap()
        val values = (program["values"] as? JsonObject) ?: return emptyMap()
        return buildMap(values.size) {
            values.forEach { (key, value) ->
                if (value is JsonObject) {
                    put(key, AssistPrograms.parsePrograms(value, cavityPosition))
                }
            }
        }
    }
}
