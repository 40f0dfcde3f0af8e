/*
 * Builds a FridgeEntity from a JSON object by decoding each known key on its own with a local
 * lenient Json instance. When parsing fails, it logs the error, reports it with the raw JSON to
 * the injected reporter, and returns an empty entity.
 */
package app.fridge2

import app.alerts.ReportedProperties
import L7.ApplianceData
import app.connectivity2.DatadogLogger
import app.device.ProfileService as CrashErrorReporter
import app.device.ErrorReport as ProfileError
import app.ui10.logDebug
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object FridgeEntitySerializer: KSerializer<FridgeEntity>, KoinComponent {
    /**
     * Built lazily, and ignores unknown keys so nested appliance data and properties accept keys
     * their classes do not declare.
     */
    private val jsonCoder: Json by lazy { Json { ignoreUnknownKeys = true } }
    private val logger: DatadogLogger by inject()
    private val crashReporter: CrashErrorReporter by inject()
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: FridgeEntity) {
    }

    override fun deserialize(decoder: Decoder): FridgeEntity {
        // This check sits outside the try, so a non-JSON decoder throws instead of producing an
        // empty entity.
        require(decoder is JsonDecoder)
        val json = decoder.decodeJsonElement()

        // Declared outside the try so the catch can report the id if it was parsed before the
        // failure. Otherwise an empty id is reported.
        var applianceId: String? = null
        // A non-object payload or a value of the wrong type throws IllegalArgumentException, since
        // SerializationException extends it.
        return try {
            applianceId = json.jsonObject["applianceId"]?.let { jsonCoder.decodeFromJsonElement<String>(it) }
            // A missing pnc becomes an empty string, while other missing keys stay null.
            val pnc = json.jsonObject["pnc"]?.let { jsonCoder.decodeFromJsonElement<String>(it) } ?: ""
            val applianceData = json.jsonObject["applianceData"]?.let { jsonCoder.decodeFromJsonElement<ApplianceData>(it) }
            val properties = json.jsonObject["properties"]?.let { jsonCoder.decodeFromJsonElement<ReportedProperties>(it) }
            val connectionState = json.jsonObject["connectionState"]?.let { jsonCoder.decodeFromJsonElement<String>(it) }

            FridgeEntity(
                pnc = pnc,
                applianceId = applianceId,
                applianceData = applianceData,
                properties = properties,
                connectionState = connectionState,
            )
        } catch (e: IllegalArgumentException) {
            logger.logDebug("Failed to parse FridgeEntity. Appliance will be removed from list.\n$e")
            crashReporter.report(ProfileError(applianceId ?: "", "$e", "FridgeEntitySerializer", json.toString()))
            // An empty entity marks the appliance for removal from the list
            FridgeEntity("", null,null, null, null)
        }
    }
}
