/*
 * Reads a WellbeingRvcCybeleEntity from JSON by taking the whole element first and then decoding
 * each known key on its own with the lazily built json instance. An absent key leaves its field
 * null, except pnc, which becomes an empty string. An IllegalArgumentException, which includes
 * kotlinx.serialization's SerializationException, is logged and reported with the raw JSON, and an
 * empty entity is returned instead of rethrowing.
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

internal object WellbeingRvcCybeleEntitySerializer : KSerializer<WellbeingRvcCybeleEntity>, KoinComponent {
    /**
     * Borrowed from String; deserialize never reads it, since fields are looked up by key in the
     * JSON tree.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * Built by makeJson on first use.
     */
    private val json: Json by lazy { makeJson() }
    private val logger: DatadogLogger by inject()
    private val errorReporter: ProfileService by inject()

    // Only reading is supported.
    override fun serialize(encoder: Encoder, value: WellbeingRvcCybeleEntity) {}

    override fun deserialize(decoder: Decoder): WellbeingRvcCybeleEntity {
        // Throws IllegalArgumentException for a non-JSON decoder; this sits outside the try, so it
        // reaches the caller instead of producing the fallback entity.
        require(decoder is JsonDecoder)
        // Declared outside the try so the error report can carry it when a failure comes after it
        // was read; otherwise the report gets an empty string.
        var applianceId: String? = null
        // Also outside the try, so the raw JSON is still available to the report.
        val d = decoder.decodeJsonElement()
        try {
            val jsonObject = d.jsonObject
            applianceId = jsonObject["applianceId"]?.let {
                json.decodeFromJsonElement(
                    String.serializer().nullable,
                    it,
                )
            }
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
                json.decodeFromJsonElement(
                    String.serializer().nullable,
                    it,
                )
            }
            val properties = jsonObject["properties"]?.let {
                json.decodeFromJsonElement(
                    WellbeingCybeleProperties.Companion.serializer().nullable,
                    it,
                )
            }
            return WellbeingRvcCybeleEntity(
                pnc = pnc,
                applianceId = applianceId,
                applianceData = applianceData,
                connectionState = connectionState,
                properties = properties
            )
        } catch (e: IllegalArgumentException) {
            logger.logDebug("Failed to parse WellbeingRvcCybeleEntity. Appliance will be removed from list.\n$e")
            errorReporter.report(
                ErrorReport(
                    applianceId = applianceId ?: "",
                    error = e.toString(),
                    source = "WellbeingRvcCybeleEntitySerializer",
                    json = d.toString(),
                ),
            )
        }
        // Reached only through the catch; it matches an object with no keys at all, so an empty
        // pnc alone does not mark a failure.
        return WellbeingRvcCybeleEntity(
            pnc = "",
        )
    }
}
