/*
 * Nine-field record in which every field is nullable and null by default, so any subset may be
 * present. childSerializers holds serializers for the list and map fields at their element
 * indexes, and null for the string and int fields, which DataLMSerializer encodes with built-in
 * serializers.
 */
package care.velribex.dto

import app.resource.MapSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable
data class DataLM(
    val command: List<Command?>? = null,
    val defaultSettings: Map<String, String>? = null,
    val module: String? = null,
    val numberOfSentSuggestion: Int? = null,
    val occurrences: Int? = null,
    val recommendedSettings: Map<String, String>? = null,
    val supportedPrograms: List<String>? = null,
    val totalCycles: Int? = null,
    val washingSettings: Map<String, String>? = null
) {
    companion object {
        /**
         * Index 0 wraps CommandSerializer as nullable, so the command list may contain null
         * entries.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(CommandSerializer.nullable),
            MapSerializer(6),
            null,
            null,
            null,
            MapSerializer(6),
            ListSerializer(String.serializer()),
            null,
            MapSerializer(6),
        )
    }
}
