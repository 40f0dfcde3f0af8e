/*
 * Converts a uiLockMode JSON value to a Boolean and writes a Boolean back unchanged. Reading never
 * throws on a bad value: it logs the value through the lazily injected logger and returns false.
 */
package wellbeing2

import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal object UiLockModeSerializer : KSerializer<Boolean>, KoinComponent {

    override val descriptor: SerialDescriptor = String.serializer().descriptor
    /**
     * Resolved from Koin at the first failed parse, not when the object is created.
     */
    private val logger: Lazy<DatadogLogger> = inject()

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }

    override fun deserialize(decoder: Decoder): Boolean {
        // Works only with a Json decoder; a JSON object or array gives null here and takes the
        // logged false path.
        val jsonPrimitive = (decoder as JsonDecoder).decodeJsonElement() as? JsonPrimitive

        // Accepts "true"/"false" in any case as well as "0"/"1";
        // anything else is logged and falls back to false.
        val booleanOrNull =
            jsonPrimitive?.content?.lowercase()?.toBooleanStrictOrNull()
                ?: when (jsonPrimitive?.content) {
                    "0" -> false
                    "1" -> true
                    else -> null
                }

        // E.g. "TRUE" and 1 give true, while "2" or a JSON null give false plus one error log.
        return booleanOrNull ?: run {
            logger.value.logError(
                "Failed to parse uiLockMode. Using a default false value.",
                FeatureArea.Wellbeing,
                mapOf(
                    Pair("jsonPrimitive", jsonPrimitive.toString())
                )
            )
            false
        }
    }
}
