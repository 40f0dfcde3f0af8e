/*
 * Decodes a WellbeingRvcI9Entity one field at a time from a JSON object, using a lenient Json that
 * ignores unknown keys. When parsing fails, it logs the failure, reports it along with the raw
 * element, and returns a blank entity instead of throwing. The logger and reporter are injected
 * through Koin.
 */
package app.wellbeing.rvc

import L7.ApplianceData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import app.connectivity2.DatadogLogger as Logger
import app.ui10.logError
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.device.ErrorReport as ParsingError
import app.device.ProfileService as ParsingErrorReporter

object WellbeingRvcI9EntitySerializer : KSerializer<WellbeingRvcI9Entity>, KoinComponent {

    /**
     * The descriptor is borrowed from String, so it does not describe the entity's fields.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    private val json by lazy { Json { ignoreUnknownKeys = true } }

    private val logger: Logger by inject()

    private val errorReporter: ParsingErrorReporter by inject()

    // Entities are only decoded; encoding writes nothing.
    override fun serialize(encoder: Encoder, value: WellbeingRvcI9Entity) {
    }

    override fun deserialize(decoder: Decoder): WellbeingRvcI9Entity {
        // This check sits outside the try, so a non-JSON decoder throws instead of getting a blank
        // entity.
        require(decoder is JsonDecoder)
        val element = decoder.decodeJsonElement()
        // Holds the appliance id once decoded, so a later failure can still be reported against it.
        var applianceId: String? = null
        try {
            // The applianceId is decoded first so that a later failure can be reported against it.
            applianceId = element.jsonObject["applianceId"]?.let {
                json.decodeFromJsonElement(String.serializer().nullable, it)
            }
            // The pnc serializer is non-nullable, so a JSON null here throws and is caught. A
            // missing key gives an empty string.
            val pnc = element.jsonObject["pnc"]?.let {
                json.decodeFromJsonElement(String.serializer(), it)
            } ?: ""
            val applianceData = element.jsonObject["applianceData"]?.let {
                json.decodeFromJsonElement(ApplianceData.serializer().nullable, it)
            }
            val connectionState = element.jsonObject["connectionState"]?.let {
                json.decodeFromJsonElement(String.serializer().nullable, it)
            }
            val properties = element.jsonObject["properties"]?.let {
                json.decodeFromJsonElement(WellbeingRvcI9Properties.serializer().nullable, it)
            }
            return WellbeingRvcI9Entity(pnc, applianceId, applianceData, connectionState, properties)
        } catch (e: IllegalArgumentException) {
            logger.logError("Failed to parse WellbeingRvcI9Entity. Appliance will be removed from list.\n$e")
            errorReporter.report(
                ParsingError(applianceId ?: "", e.toString(), "WellbeingRvcI9EntitySerializer", element.toString())
            )
            // This blank entity has an empty pnc and every other field null.
            return WellbeingRvcI9Entity("", null, null, null, null)
        }
    }
}
