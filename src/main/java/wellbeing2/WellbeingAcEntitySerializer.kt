/*
 * Reads a WellbeingAcEntity out of a JSON tree by hand, decoding each top-level key (pnc,
 * applianceId, applianceData, properties, connectionState) with its own serializer. It decodes
 * through a lenient Json instance that ignores unknown keys. Before that, it probes
 * properties.reported.uiLockMode and logs a debug line when the key exists but is not a true/false
 * value. Any IllegalArgumentException during field decoding is logged with the raw JSON, reported
 * to ProfileService and turned into a fallback entity with an empty pnc and all other fields null,
 * so one bad appliance does not fail the caller. Encoding writes nothing.
 */
package wellbeing2

import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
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
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object WellbeingAcEntitySerializer : KSerializer<WellbeingAcEntity>, KoinComponent {
    private val logger: DatadogLogger by inject()
    /**
     * Lazy, so the Json instance is built on first decode; ignoreUnknownKeys lets extra keys in
     * each sub-object pass without error.
     */
    private val codec: Json by lazy { Json { ignoreUnknownKeys = true } }
    private val profileService: ProfileService by inject()

    /**
     * The descriptor is taken from String; deserialize does not consult it because it reads the
     * whole JSON element directly.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: WellbeingAcEntity) {
        // Intentionally writes nothing.
    }

    override fun deserialize(decoder: Decoder): WellbeingAcEntity {
        // Only JSON input is accepted. Any other decoder fails here with IllegalArgumentException,
        // which is thrown before the try and so reaches the caller instead of producing the
        // fallback entity.
        require(decoder is JsonDecoder)

        val treeNode = decoder.decodeJsonElement()
        // Lowercasing before toBooleanStrictOrNull accepts "true", "TRUE" or "False", while values
        // such as "1" or "on" yield null.
        val uiLockMode = treeNode.jsonObject["properties"]
            ?.jsonObject
            ?.get("reported")
            ?.jsonObject
            ?.get("uiLockMode")
            ?.let { it as? JsonPrimitive }?.content?.lowercase()?.toBooleanStrictOrNull()
        val uiLockModeNotParsed = treeNode.jsonObject["properties"]
            ?.jsonObject
            ?.get("reported")
            ?.jsonObject
            ?.get("uiLockMode") != null

        // A key that is present but unparseable is only logged at debug level; decoding of the
        // entity continues either way.
        if (uiLockModeNotParsed && uiLockMode == null) {
            logger.logDebug("Failed to parse uiLockMode from $treeNode", FeatureArea.Wellbeing)
        }

        // Kept outside the try so the error report can name the appliance.
        var applianceId: String? = null
        return try {
            applianceId = treeNode.jsonObject["applianceId"]
                ?.let { codec.decodeFromJsonElement(String.serializer().nullable, it) }
            // Each absent key leaves its field null, except pnc, which becomes an empty string
            // through orEmpty.
            WellbeingAcEntity(
                pnc = treeNode.jsonObject["pnc"]
                    ?.let { codec.decodeFromJsonElement(String.serializer(), it) }.orEmpty(),
                applianceId = applianceId,
                applianceData = treeNode.jsonObject["applianceData"]
                    ?.let { codec.decodeFromJsonElement(ApplianceData.serializer().nullable, it) },
                properties = treeNode.jsonObject["properties"]
                    ?.let { codec.decodeFromJsonElement(WellbeingAcPropertiesEntitySerializer.nullable, it) },
                connectionState = treeNode.jsonObject["connectionState"]
                    ?.let { codec.decodeFromJsonElement(String.serializer().nullable, it) },
            )
        } catch (ex: IllegalArgumentException) {
            val msg = "Failed to parse WellbeingAcEntity. Appliance will be removed from list.\n$ex"
            logger.logError(msg, FeatureArea.Wellbeing, mapOf("jsonElement" to treeNode.toString()))
            profileService.report(
                ErrorReport(
                    applianceId = applianceId.orEmpty(),
                    error = ex.toString(),
                    source = "WellbeingAcEntitySerializer",
                    json = treeNode.toString(),
                ),
            )
            // Returned instead of rethrowing, so the caller receives an entity with empty pnc and
            // every other field null.
            WellbeingAcEntity(pnc = "", null, null, null, null)
        }
    }
}
