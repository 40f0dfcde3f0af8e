/*
 * Looks up the "targetDuration" key in a JSON object and, when present, decodes it with
 * TargetDurationSerializer; an absent key yields null.
 */
package hood.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

object TargetDurationHelper {
  fun serializer(): KSerializer<TargetDuration> = TargetDurationSerializer

  fun parseTargetDuration(json: Json, params: JsonObject): TargetDuration? {
    val element = params["targetDuration"]
    return element?.let {
      json.decodeFromJsonElement(serializer(), it)
    }
  }
}
