/*
 * Builds a DualOvenEntity by reading the decoder's JSON tree and decoding each known key on its
 * own with a private Json instance. Any IllegalArgumentException raised while doing so is caught,
 * logged and reported together with the raw JSON, and a placeholder entity is returned in its
 * place. In kotlinx.serialization that exception type also covers SerializationException. Writing
 * does nothing.
 */
package app.oven.entity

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
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object DualOvenEntitySerializer : KSerializer<DualOvenEntity>, KoinComponent {

    /**
     * Unknown keys inside nested values such as applianceData or properties are skipped instead of
     * failing the decode.
     */
    private val json: Json by lazy { Json { ignoreUnknownKeys = true } }

    private val logger: DatadogLogger by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val errorReporter: ProfileService by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED);

    /**
     * deserialize never consults this descriptor because it reads the JSON tree directly.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    // Only reading is supported; writing does nothing.
    override fun serialize(encoder: Encoder, value: DualOvenEntity) {
    }

    override fun deserialize(decoder: Decoder): DualOvenEntity {

        // This check sits outside the try, so a non-JSON decoder throws to the caller and gets no
        // placeholder.
        require(decoder is JsonDecoder)

        // Declared before the try so the catch block can put the id in the report if it was read
        // before the failure.
        var applianceId: String? = null

        var pnc: String = ""

        // Reading the whole tree first lets the report carry the original JSON text.
        val jsonTree: JsonElement = decoder.decodeJsonElement()

        try {

            // A missing key or a JSON null gives null. If the tree is not an object, jsonObject
            // throws IllegalArgumentException, which the catch handles.
            applianceId = jsonTree.jsonObject["applianceId"]?.let { json.decodeFromJsonElement(String.serializer().nullable, it) }
            // pnc falls back to an empty string when the key is absent.
            pnc = jsonTree.jsonObject["pnc"]?.let { json.decodeFromJsonElement(String.serializer(), it) } ?: ""
            val applianceData = jsonTree.jsonObject["applianceData"]?.let { json.decodeFromJsonElement(ApplianceData.serializer().nullable, it) }
            val connectionState = jsonTree.jsonObject["connectionState"]?.let { json.decodeFromJsonElement(String.serializer().nullable, it) }
            val status = jsonTree.jsonObject["status"]?.let { json.decodeFromJsonElement(String.serializer().nullable, it) }
            val properties = jsonTree.jsonObject["properties"]?.let { json.decodeFromJsonElement(DualOvenProperties.serializer().nullable, it) }

            return DualOvenEntity(
                pnc = pnc,
                applianceId = applianceId,
                applianceData = applianceData,
                connectionState = connectionState,
                status = status,
                properties = properties
            )

        }  catch(ex: IllegalArgumentException){
            logger.logDebug("Failed to parse DualOvenEntity. Appliance will be removed from list.\n$ex")
            // Example: if applianceId decodes to "A1" and properties is then malformed, the report
            // carries "A1". If the failure comes earlier, the id is empty.
            errorReporter.report(
                ErrorReport(
                    applianceId = applianceId ?: "",
                    error = ex.toString(),
                    source = "DoubleOvenEntitySerializer",
                    json = jsonTree.toString()
                )
            )
            // The placeholder has an empty pnc and every other field null.
            return DualOvenEntity("", null, null, null, null, null)
        }
    }
}
