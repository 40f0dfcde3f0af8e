/*
 * Reads the Fahrenheit target-temperature range for one cavity from a JSON object, using a key
 * built from the cavity position. A missing key or a JSON null yields null.
 */
package app.oven.entity

import appliance.oven.CavityPosition
import appliance.oven.ProgramField
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

object TargetTemperatureFExtractor {

    fun readTargetTemperatureF(jsonObject: JsonObject, json: Json, cavityPosition: CavityPosition): TargetTemperatureF? = jsonObject[ProgramField.TARGET_TEMPERATURE_F.formatForCavity(cavityPosition)]
            ?.let { json.decodeFromJsonElement(TargetTemperatureF.serializer().nullable, it) }

    /**
     * Returns TargetTemperatureFSerializer as this type's serializer.
     */
    fun serializer(): KSerializer<TargetTemperatureF> = TargetTemperatureFSerializer

}
