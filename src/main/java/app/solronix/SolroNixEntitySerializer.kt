/*
 * Decodes a SolroNixEntity from a JSON tree, reading each of five top-level keys separately. A
 * missing pnc becomes an empty string, while the other fields become null when missing or JSON
 * null. Any IllegalArgumentException, including kotlinx serialization errors, is logged and
 * reported, and an entity with an empty pnc and all-null fields is returned. Encoding writes
 * nothing.
 */
package app.solronix

import app.alerts.ReportedProperties
import L7.ApplianceData
import app.connectivity2.CellularParser
import app.device.ErrorReport
import app.device.ProfileService
import app.ui10.logDebug
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SolroNixEntitySerializer : KSerializer<SolroNixEntity>, KoinComponent {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * Built once on first use and shared by every decode; unknown keys in nested objects are
     * ignored.
     */
    private val serializerProvider: Lazy<Json> = lazy { Json { ignoreUnknownKeys = true } }

    /**
     * Resolved through Koin on first access, which happens only in the catch block.
     */
    private val logger: CellularParser by inject()

    private val errorReporter: ProfileService by inject()

    // Serialization is not supported; nothing is written.
    override fun serialize(encoder: Encoder, value: SolroNixEntity) {}

    override fun deserialize(decoder: Decoder): SolroNixEntity {
        // A non-JSON decoder throws here, before the try, so the fallback entity is not returned.
        require(decoder is JsonDecoder)
        val m = decoder.decodeJsonElement()
        // Kept outside the try so the error report can name the appliance
        var applianceId: String? = null

        try {
            // Decoded before the other fields so that a later failure, such as a malformed
            // properties object, can still report this id.
            applianceId = m.jsonObject["applianceId"]?.let {
                if (it is JsonNull) null
                else serializerProvider.value.decodeFromJsonElement(
                    String.serializer(), it
                )
            }
            // jsonObject throws IllegalArgumentException when the root is not an object, and the
            // catch handles it.
            return serializerProvider.value.let { ser ->
                SolroNixEntity(
                    pnc = (m.jsonObject["pnc"]?.let {
                        ser.decodeFromJsonElement(
                            String.serializer(), it
                        )
                    } ?: ""),
                    applianceId = applianceId,
                    applianceData = m.jsonObject["applianceData"]?.let {
                        if (it is JsonNull) null
                        else ser.decodeFromJsonElement(
                            ApplianceData.serializer(), it
                        )
                    },
                    properties = m.jsonObject["properties"]?.let {
                        if (it is JsonNull) null
                        else ser.decodeFromJsonElement(
                            ReportedProperties.serializer(), it
                        )
                    },
                    connectionState = m.jsonObject["connectionState"]?.let {
                        if (it is JsonNull) null
                        else ser.decodeFromJsonElement(
                            String.serializer(), it
                        )
                    }
                )
            }
        } catch (e: IllegalArgumentException) {
            logger.logDebug("Failed to parse SolroNixEntity. Appliance will be removed from list.\n${e.message}")
            // The raw JSON goes into the report, and an empty string stands in when no id was
            // read.
            errorReporter.report(ErrorReport(applianceId ?: "", e.toString(), "CareEntitySerializer", m.toString()))
            // The fallback carries no data, so callers cannot tell it apart from an empty payload
            // except by its fields.
            return SolroNixEntity(
                pnc = "",
                applianceId = null,
                applianceData = null,
                properties = null,
                connectionState = null
            )
        }
    }
}
