/*
 * Decodes an air purifier appliance from a JSON tree one key at a time and, when decoding fails,
 * returns a logged and reported placeholder instead of throwing. Each known key is decoded with
 * its own serializer through a Json instance that ignores unknown keys. On failure, the error
 * text, the appliance id if it was already read and the raw JSON go to the report service injected
 * through Koin. The returned entity then has an empty pnc and every other field null.
 */
package wellbeing2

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
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.device.ProfileService as BackendFeatureToggles
import wellbeing2.serializerErrorReport as ErrorReport

object WellbeingAirPurifierEntitySerializer : KSerializer<WellbeingAirPurifierEntity>, KoinComponent {
    /**
     * The descriptor is borrowed from String; deserialize does not walk it, because it takes the
     * element as a JSON tree.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    private val json by lazy { Json { ignoreUnknownKeys = true } }
    private val logger: Logger by inject()
    private val backendFeatureToggles: BackendFeatureToggles by inject()

    override fun deserialize(decoder: Decoder): WellbeingAirPurifierEntity {
        // A decoder that is not a JSON decoder fails here with IllegalArgumentException before the
        // try blocks, so it never produces a placeholder.
        require(decoder is JsonDecoder)
        val element = decoder.decodeJsonElement()
        var errorMsg = ""

        var applianceIdResult: String? = null
        var resolvedId = ""

        // applianceId is read in the outer block so it is still known if a later field fails.
        // SerializationException and the error that jsonObject throws on a non-object are both
        // IllegalArgumentException, so each one lands in one of the catches.
        try {
            applianceIdResult = element.jsonObject["applianceId"]?.let {
                json.decodeFromJsonElement(String.serializer().nullable, it)
            }

            try {
                // A missing pnc key gives an empty string; every other missing key gives null.
                resolvedId = element.jsonObject["pnc"]?.let { json.decodeFromJsonElement(String.serializer(), it) } ?: ""
                return WellbeingAirPurifierEntity(
                    pnc = resolvedId,
                    applianceId = applianceIdResult,
                    applianceData = element.jsonObject["applianceData"]?.let {
                        json.decodeFromJsonElement(
                            ApplianceData.serializer().nullable, it
                        )
                    },
                    properties = element.jsonObject["properties"]?.let {
                        json.decodeFromJsonElement(
                            WellbeingAirPurifierProperties.serializer().nullable, it
                        )
                    },
                    status = element.jsonObject["status"]?.let {
                        json.decodeFromJsonElement(String.serializer().nullable, it)
                    },
                    telemetry = element.jsonObject["telemetry"]?.let {
                        json.decodeFromJsonElement(WellbeingAirPurifierReported.serializer().nullable, it)
                    },
                    connectionState = element.jsonObject["connectionState"]?.let {
                        json.decodeFromJsonElement(String.serializer().nullable, it)
                    },
                )
            } catch (exception: IllegalArgumentException) {
                errorMsg = exception.toString()
            }

        } catch (exception: IllegalArgumentException) {
            errorMsg = exception.toString()
        }

        logger.error("Failed to parse WellbeingAirPurifierEntity. Appliance will be removed from list.\n$errorMsg")
        // Example: for {"applianceId":"A1","pnc":{}} the pnc decode throws, so the report carries
        // A1. For a JSON array, jsonObject throws first and the id is empty.
        val id = applianceIdResult ?: ""

        backendFeatureToggles.report(
            ErrorReport(
                transactionId = id,
                errorMsg = errorMsg,
                serializer = "WellbeingAirPurifierEntitySerializer",
                serializingData = element.toString()
            )
        )
        return WellbeingAirPurifierEntity(
            pnc = "",
            applianceId = null,
            applianceData = null,
            properties = null,
            status = null,
            telemetry = null,
            connectionState = null
        )
    }

    override fun serialize(encoder: Encoder, value: WellbeingAirPurifierEntity) {}
}
