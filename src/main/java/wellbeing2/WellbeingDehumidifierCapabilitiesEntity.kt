package wellbeing2

import kotlinx.serialization.json.JsonElement

/**
 * The "capabilities" object of a dehumidifier's reported state, kept as the cloud sends it: each
 * capability's name with its description (type, values, range ...).
 */
typealias WellbeingDehumidifierCapabilitiesEntity = Map<String, JsonElement>
