/*
 * Decodes WellbeingDehumidifierEntity from a Json tree key by key, pulling the Json instance,
 * logger and crash reporter from Koin. When parsing fails, it logs the failure and reports it with
 * the appliance id and the raw Json. It then returns an entity with an empty pnc and null fields
 * instead of propagating the error.
 */
package wellbeing2

import L7.ApplianceData
import app.device.ErrorReport as CrashReport
import app.device.ProfileService as CrashReporter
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
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

object WellbeingDehumidifierEntitySerializer : KSerializer<WellbeingDehumidifierEntity>, KoinComponent {
    /**
     * The descriptor is borrowed from String, while deserialize reads a whole Json element
     * regardless.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: WellbeingDehumidifierEntity) {
    }

    override fun deserialize(decoder: Decoder): WellbeingDehumidifierEntity {
        // This check sits outside the try, so a decoder that is not Json throws
        // IllegalArgumentException to the caller instead of reaching the fallback.
        require(decoder is JsonDecoder)

        val tree = decoder.decodeJsonElement()
        // Declared before the try so the catch block can still report the id when a later key
        // fails.
        var applianceId: String? = null

        return try {
            // A missing key gives null. tree.jsonObject throws IllegalArgumentException when the
            // input is not a Json object, and the catch below handles that.
            applianceId = tree.jsonObject["applianceId"]?.let { element ->
                json.decodeFromJsonElement(String.serializer().nullable, element)
            }
            // A missing pnc becomes an empty string, because the entity requires a non-null value.
            val pnc =
                tree.jsonObject["pnc"]?.let { element -> json.decodeFromJsonElement(String.serializer(), element) }
                    ?: ""
            val applianceData = tree.jsonObject["applianceData"]?.let { element ->
                json.decodeFromJsonElement(ApplianceData.serializer().nullable, element)
            }
            val properties = tree.jsonObject["properties"]?.let { element ->
                json.decodeFromJsonElement(WellbeingDehumidifierProperties.serializer().nullable, element)
            }
            val telemetry = tree.jsonObject["telemetry"]?.let { element ->
                json.decodeFromJsonElement(WellbeingDehumidifierReported.serializer().nullable, element)
            }
            val connectionState = tree.jsonObject["connectionState"]?.let { element ->
                json.decodeFromJsonElement(String.serializer().nullable, element)
            }

            WellbeingDehumidifierEntity(pnc, applianceId, applianceData, properties, telemetry, connectionState)
        } catch (exception: IllegalArgumentException) {

            // SerializationException extends IllegalArgumentException, so decoding errors for any
            // key land here, while other exception types propagate.
            logger.logDebug(message = "Failed to parse WellbeingDehumidifierEntity. Appliance will be removed from list.\n$exception")
            crashReporter.report(
                CrashReport(
                    applianceId = applianceId ?: "",
                    error = exception.toString(),
                    source = "WellbeingDehumidifierEntitySerializer",
                    json = tree.toString()
                )
            )
            WellbeingDehumidifierEntity("", null, null, null, null, null)
        }
    }

    /**
     * Resolved from Koin on first use, so a Json binding must exist before the first decode.
     */
    private val json: Json by lazy { get() }
    private val logger by inject<Logger>()
    private val crashReporter by inject<CrashReporter>()
}
