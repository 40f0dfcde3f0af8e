/*
 * Reads a WellbeingRvcGordiasEntity from JSON by decoding the whole element first and then each
 * known key separately with the lazily built json instance. Missing keys leave their fields null,
 * and a missing pnc becomes an empty string. Any IllegalArgumentException, SerializationException
 * included, is logged, sent to the ProfileService as an ErrorReport with the raw JSON, and
 * replaced by an entity with an empty pnc.
 */
package app.wellbeing.rvc

import L7.ApplianceData
import app.connectivity2.DatadogLogger
import app.device.ErrorReport
import app.device.ProfileService
import app.ui10.logDebug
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

internal object WellbeingRvcGordiasEntitySerializer : KSerializer<WellbeingRvcGordiasEntity>, KoinComponent {
    /**
     * A String descriptor; fields are found by key in the JSON tree, so deserialize never consults
     * it.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    private val json: Json by lazy { makeJson() }
    private val logger: DatadogLogger by inject()
    /**
     * Resolved through Koin on first access.
     */
    private val errorReporter: ProfileService by inject()

    // Only reading is supported.
    override fun serialize(encoder: Encoder, value: WellbeingRvcGordiasEntity) {}

    override fun deserialize(decoder: Decoder): WellbeingRvcGordiasEntity {
        // Fails for any non-JSON decoder, outside the try, so the caller sees the exception and no
        // fallback entity.
        require(decoder is JsonDecoder)
        // Lives outside the try so the catch can report the id when the failure happens after this
        // key was read.
        var applianceId: String? = null
        val d = decoder.decodeJsonElement()
        try {
            val jsonObject = d.jsonObject
            applianceId = jsonObject["applianceId"]?.let {
                json.decodeFromJsonElement(String.serializer().nullable, it)
            }
            // orEmpty turns an absent pnc key into an empty string.
            val pnc = jsonObject["pnc"]?.let {
                json.decodeFromJsonElement(String.serializer(), it)
            }.orEmpty()
            val applianceData = jsonObject["applianceData"]?.let {
                json.decodeFromJsonElement(
                    ApplianceData.Companion.serializer().nullable,
                    it,
                )
            }
            val connectionState = jsonObject["connectionState"]?.let {
                json.decodeFromJsonElement(String.serializer().nullable, it)
            }
            val properties = jsonObject["properties"]?.let {
                json.decodeFromJsonElement(
                    WellbeingGordiasProperties.Companion.serializer().nullable,
                    it,
                )
            }
            return WellbeingRvcGordiasEntity(
                pnc = pnc,
                applianceId = applianceId,
                applianceData = applianceData,
                connectionState = connectionState,
                properties = properties
            )
        } catch (e: IllegalArgumentException) {
            logger.logDebug("Failed to parse WellbeingRvcGordiasEntity. Appliance will be removed from list.\n$e")
            errorReporter.report(
                ErrorReport(
                    applianceId = applianceId ?: "",
                    error = e.toString(),
                    source = "WellbeingRvcGordiasEntitySerializer",
                    json = d.toString(),
                ),
            )
        }
        // Only reached after the catch; identical to the result for an empty object, so callers
        // cannot tell the two apart by pnc.
        return WellbeingRvcGordiasEntity(
            pnc = "",
        )
    }
}
