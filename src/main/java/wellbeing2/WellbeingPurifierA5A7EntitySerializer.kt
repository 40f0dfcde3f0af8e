/*
 * Reads a WellbeingPurifierA5A7Entity from a JSON tree, decoding pnc, applianceId, applianceData,
 * properties, telemetry and connectionState each with its own serializer. It uses a Json instance
 * that ignores unknown keys. A decoding failure raised as IllegalArgumentException is logged at
 * debug level, reported to ProfileService with the raw JSON, and replaced by an entity with an
 * empty pnc and all other fields null. Encoding writes nothing, so this serializer only supports
 * reading the type.
 */
package wellbeing2

import app.connectivity2.DatadogLogger
import app.device.ErrorReport
import app.device.ProfileService
import app.ui10.logDebug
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
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object WellbeingPurifierA5A7EntitySerializer : KSerializer<WellbeingPurifierA5A7Entity>, KoinComponent {
    private val logger: DatadogLogger by inject()
    private val codec: Json by lazy { Json { ignoreUnknownKeys = true } }
    private val profileService: ProfileService by inject()

    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: WellbeingPurifierA5A7Entity) {
        // Intentionally writes nothing.
    }

    override fun deserialize(decoder: Decoder): WellbeingPurifierA5A7Entity {
        // Only JSON input is supported. Other decoders fail here with IllegalArgumentException,
        // outside the try, so they get an exception instead of the fallback entity.
        require(decoder is JsonDecoder)

        val treeNode = decoder.decodeJsonElement()

        // Kept outside the try so the error report can name the appliance.
        var applianceId: String? = null
        return try {
            // If decoding applianceId itself fails, applianceId stays null and the error report
            // carries an empty id.
            applianceId = treeNode.jsonObject["applianceId"]
                ?.let { codec.decodeFromJsonElement(String.serializer().nullable, it) }
            // A missing key leaves its field null, except pnc, which becomes an empty string.
            WellbeingPurifierA5A7Entity(
                pnc = treeNode.jsonObject["pnc"]
                    ?.let { codec.decodeFromJsonElement(String.serializer(), it) }.orEmpty(),
                applianceId = applianceId,
                applianceData = treeNode.jsonObject["applianceData"]
                    ?.let { codec.decodeFromJsonElement(ApplianceData.serializer().nullable, it) },
                properties = treeNode.jsonObject["properties"]
                    ?.let { codec.decodeFromJsonElement(EventInfo.serializer().nullable, it) },
                telemetry = treeNode.jsonObject["telemetry"]
                    ?.let { codec.decodeFromJsonElement(WellbeingPurifierA5A7Reported.serializer().nullable, it) },
                connectionState = treeNode.jsonObject["connectionState"]
                    ?.let { codec.decodeFromJsonElement(String.serializer().nullable, it) },
            )
        } catch (ex: IllegalArgumentException) {
            val msg = "Failed to parse WellbeingPurifierA5A7Entity. Appliance will be removed from list.\n$ex"
            // Unlike the AC serializer, this logs through logDebug without a feature area or JSON
            // attachment; the JSON still reaches ProfileService below.
            logger.logDebug(msg)
            profileService.report(
                ErrorReport(
                    applianceId = applianceId.orEmpty(),
                    error = ex.toString(),
                    source = "WellbeingPurifierA5A7EntitySerializer",
                    json = treeNode.toString(),
                ),
            )
            WellbeingPurifierA5A7Entity(pnc = "", null, null, null, null, null)
        }
    }
}
