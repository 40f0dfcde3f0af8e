/*
 * Classifies program names as assist or assist food-probe programs, and decodes one program's
 * field values for a given cavity. parsePrograms reads each field under its cavity-specific key
 * with one shared Json instance that ignores unknown keys. It returns a fixed-order list in which
 * absent fields are null. CapabilitiesParser calls it once for each program entry.
 */
package app.ui.maps

import app.oven.entity.ProbeProgramBase
import app.oven.entity.StartTime
import app.oven.entity.TargetDuration
import app.oven.entity.TargetFoodProbeTemperatureC
import app.oven.entity.TargetFoodProbeTemperatureF
import app.oven.entity.TargetMicrowavePower
import app.oven.entity.TargetTemperatureC
import app.oven.entity.TargetTemperatureF
import app.oven.entity.WeightAutomatic
import app.oven.entity.OvenWeightAutomaticSerializer
import appliance.oven.CavityPosition
import appliance.oven.OvenProgram
import appliance.oven.ProgramField
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.util.Locale

/** Assist detection and parsing of program field values. */
object AssistPrograms {

    /**
     * The Json instance is built on first access, and the JVM getter name keeps it from clashing
     * with getJson() below.
     */
    @get:JvmName("lazyJson")
    private val json: Json by lazy { Json { ignoreUnknownKeys = true } }

    @JvmStatic
    fun isAssist(name: String): Boolean {
        // The match is case-insensitive on "assist" but excludes food-probe assists and the
        // direct-steam rare roast beef program, so ASSIST_BAKE gives true and
        // ASSIST_FOOD_PROBE_CHICKEN gives false.
        return name.lowercase(Locale.ROOT).contains(
            "ASSIST".lowercase(Locale.ROOT),
        ) and !isAssistFoodProbe(name) and
            (name != OvenProgram.ASSIST_DIRECT_STEAM_ROAST_BEEF_RARE.name)
    }

    @JvmStatic
    fun parsePrograms(
        jsonProgram: JsonObject,
        cavityPosition: CavityPosition,
    ): ArrayList<ProbeProgramBase?> {
        // Each field is looked up under the key formatted for this cavity, and a missing key
        // leaves that slot null.
        val json = getJson()
        // Start time and the Fahrenheit target temperature decode through their own fromJson
        // helpers rather than through a key lookup here.
        val startTime = StartTime.fromJson(jsonProgram, json, cavityPosition)
        val temperatureC = jsonProgram[ProgramField.TARGET_TEMPERATURE_C.formatForCavity(cavityPosition)]?.let {
            // The nullable serializer lets an explicit JSON null decode to null instead of
            // failing.
            json.decodeFromJsonElement(TargetTemperatureC.serializer().nullable, it)
        }
        val foodProbeTemperatureC = jsonProgram[ProgramField.TARGET_FOOD_PROBE_TEMPERATURE_C.formatForCavity(cavityPosition)]?.let {
            json.decodeFromJsonElement(TargetFoodProbeTemperatureC.serializer().nullable, it)
        }
        val temperatureF = TargetTemperatureF.fromJson(jsonProgram, json, cavityPosition)
        val foodProbeTemperatureF = jsonProgram[ProgramField.TARGET_FOOD_PROBE_TEMPERATURE_F.formatForCavity(cavityPosition)]?.let {
            json.decodeFromJsonElement(TargetFoodProbeTemperatureF.serializer().nullable, it)
        }
        val microwavePower = jsonProgram[ProgramField.TARGET_MICROWAVE_POWER.formatForCavity(cavityPosition)]?.let {
            json.decodeFromJsonElement(TargetMicrowavePower.serializer().nullable, it)
        }
        val duration = jsonProgram[ProgramField.TARGET_DURATION.formatForCavity(cavityPosition)]?.let {
            json.decodeFromJsonElement(TargetDuration.serializer().nullable, it)
        }
        // A weight value that cannot be decoded is left out.
        val weight = try {
            jsonProgram[ProgramField.WEIGHT_AUTOMATIC.formatForCavity(cavityPosition)]?.let {
                json.decodeFromJsonElement(OvenWeightAutomaticSerializer.nullable, it)
            }
        } catch (e: IllegalArgumentException) {
            null
        }
        // The list always holds eight entries in a fixed order: start time, °C, probe °C, °F,
        // probe °F, microwave power, duration and weight. Position is what tells the entries
        // apart.
        return arrayListOf(
            startTime,
            temperatureC,
            foodProbeTemperatureC,
            temperatureF,
            foodProbeTemperatureF,
            microwavePower,
            duration,
            weight,
        )
    }

    @JvmStatic
    fun getJson(): Json = json

    /**
     * This is a case-insensitive substring test, so any name containing assist_food_probe matches.
     */
    @JvmStatic
    fun isAssistFoodProbe(name: String) =
        name.lowercase(Locale.ROOT).contains("ASSIST_FOOD_PROBE".lowercase(Locale.ROOT))
}
