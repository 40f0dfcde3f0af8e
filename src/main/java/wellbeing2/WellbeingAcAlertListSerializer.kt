/*
 * Decodes a list of WellbeingAcAlertEntity from JSON that comes either as an array of alert
 * objects or as an object keyed by alert code. Array entries are decoded one by one. The keyed
 * form is walked in the order of the WellbeingAcErrorType entries and their alertCodes, and each
 * alert found is rebuilt with its key stored as errorCode. Entries that fail to parse are logged
 * and dropped rather than failing the whole list.
 */
package wellbeing2

import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.errors.WellbeingAcErrorType
import app.ui10.logDebug
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object WellbeingAcAlertListSerializer : KSerializer<List<WellbeingAcAlertEntity>>, KoinComponent {
    override val descriptor: SerialDescriptor =
        String.serializer().descriptor
    private val logger: DatadogLogger by inject()

    /**
     * Unknown keys in an alert entry are ignored, so extra fields do not make an entry fail to
     * parse.
     */
    private val json: Json by lazy { Json { ignoreUnknownKeys = true } }
    override fun serialize(encoder: Encoder, value: List<WellbeingAcAlertEntity>) {}

    /**
     * Decoding failures surface as IllegalArgumentException, which kotlinx SerializationException
     * extends. They are logged and turned into null. A JSON null entry also yields null.
     */
    private fun decodeEntryOrNull(entry: JsonElement): WellbeingAcAlertEntity? =
        try {
            json.decodeFromJsonElement<WellbeingAcAlertEntity?>(entry)
        } catch (e: IllegalArgumentException) {
            logger.logDebug("Failed to parse WellbeingAcAlertEntity.\n$e", FeatureArea.Wellbeing)
            null
        }

    override fun deserialize(decoder: Decoder): List<WellbeingAcAlertEntity> {
        // This check sits outside the try, so a decoder that is not JSON makes the call fail
        // instead of returning an empty list.
        require(decoder is JsonDecoder)
        val element = decoder.decodeJsonElement()
        val alerts = mutableListOf<WellbeingAcAlertEntity?>()
        try {
            // Any other element, such as a primitive or JSON null, skips both branches and yields
            // an empty list.
            if (element is JsonArray) {
                return element.jsonArray.mapNotNull { decodeEntryOrNull(it) }
            }

            if (element is JsonObject) {
                for (errorType in WellbeingAcErrorType.entries) {
                    for (alertCode in errorType.alertCodes) {
                        // Keys not listed under any error type are never read. A code listed under
                        // two error types is added twice.
                        val jsonAlertEntity = element.jsonObject[alertCode]
                        val alertEntity = jsonAlertEntity?.let {
                            val alertEntity: WellbeingAcAlertEntity =
                                decodeEntryOrNull(it) ?: return@let null
                            WellbeingAcAlertEntity(
                                errorCode = alertCode,
                                code = alertEntity.code,
                                severity = alertEntity.severity,
                                acknowledgeStatus = alertEntity.acknowledgeStatus,
                            )
                        }
                        alerts.add(alertEntity)
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            // If the keyed walk throws partway through, the alerts gathered up to that point are
            // still returned.
            logger.logDebug("Failed to parse WellbeingAcAlertEntity.\n$e", FeatureArea.Wellbeing)
        }
        return alerts.filterNotNull()
    }
}
