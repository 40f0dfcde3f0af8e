package mapper

import app.oven.entity.ProbeProgramBase
import app.ui.maps.AssistPrograms
import appliance.oven.CavityPosition
import kotlinx.serialization.json.JsonObject

/*
 * How the oven's capability keys are told apart. The capabilities name sensors and settings by
 * these parts of their keys (placeholders: the kinds' names as spelled).
 */

/** The key names a sensor reading. */
fun isSensorKey(key: String): Boolean = key.contains("Sensor", ignoreCase = true) || key.contains("Probe", ignoreCase = true)

/** The key names a setting of the oven. */
fun isSettingKey(key: String): Boolean = key.contains("Setting", ignoreCase = true)

/** The option rules of one program's capability entry for the cavity [position]. */
fun parseProgramOptions(json: JsonObject, position: CavityPosition): List<ProbeProgramBase> =
    AssistPrograms.parsePrograms(json, position).filterNotNull()
