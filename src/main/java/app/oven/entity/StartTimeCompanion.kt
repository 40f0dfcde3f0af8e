/*
 * Decodes a StartTime stored in a JSON object under the START_TIME key formatted for the given
 * cavity; an absent key or a JSON null gives null. serializer() returns StartTimeSerializer.
 */
package app.oven.entity

import appliance.oven.CavityPosition
import appliance.oven.ProgramField
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

object StartTimeCompanion {

    fun decodeStartTime(
        jsonObject: JsonObject,
        json: Json,
        cavityPosition: CavityPosition
    ): StartTime? {
        return jsonObject[ProgramField.START_TIME.formatForCavity(
            cavityPosition
        )]?.let { json.decodeFromJsonElement(StartTime.serializer().nullable, it) }
    }

    fun serializer(): KSerializer<StartTime> = StartTimeSerializer
}
