/*
 * Decodes a purifier appliance entity from a JSON object by reading each known key on its own with
 * a lenient Json instance. It works only with JSON decoders. Absent keys leave their fields null,
 * except pnc, which becomes an empty string. If reading any key throws IllegalArgumentException,
 * it logs the failure, reports an error event with the appliance id and the raw JSON, and returns
 * a placeholder entity instead of failing the surrounding decode. The logger and the tracker are
 * resolved lazily from the global Koin context, and encoding writes nothing.
 */
package wellbeing2

import app.connectivity2.DatadogLogger
import app.device.ErrorReport as ErrorEvent
import app.device.ProfileService
import app.ui10.logDebug
import L7.ApplianceData
import kotlinx.serialization.KSerializer
import wellbeing2.WellbeingPurifierA9Properties as PurifierProperties
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

internal object WellbeingPurifierA9EntitySerializer : KSerializer<WellbeingPurifierA9Entity>,
    KoinComponent {
    /**
     * The descriptor comes from the String serializer, although deserialize reads a whole JSON
     * element rather than a string.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    private val converter by lazy {
        // ignoreUnknownKeys lets the nested objects carry extra keys without causing a decode
        // error.
        Json { ignoreUnknownKeys = true }
    }
    /**
     * Both injected members resolve through getKoin, so the global Koin context must be started
     * before a parse failure first touches them.
     */
    private val logger: DatadogLogger by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val errorTracker: ProfileService by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)


    override fun deserialize(decoder: Decoder): WellbeingPurifierA9Entity {
        // This require runs before the try, so a non-JSON decoder causes a thrown exception rather
        // than a placeholder.
        require(decoder is JsonDecoder)
        val jsonObj = decoder.decodeJsonElement()
        // Declared outside the try so a failed parse can still be reported with the appliance id.
        var applianceId: String? = null
        return try {
            // jsonObject throws IllegalArgumentException when the element is not an object, and
            // the catch below handles it. A JSON null here yields a null id.
            applianceId = jsonObj.jsonObject["applianceId"]?.let {
                converter.decodeFromJsonElement(
                    String.serializer().nullable,
                    it
                )
            }
            // A JSON null for pnc fails the non-nullable serializer and falls into the catch. An
            // absent key gives "".
            val pnc = jsonObj.jsonObject["pnc"]?.let {
                converter.decodeFromJsonElement(String.serializer(), it)
            }.orEmpty()
            val applianceData = jsonObj.jsonObject["applianceData"]?.let {
                converter.decodeFromJsonElement(
                    ApplianceData.serializer().nullable,
                    it
                )
            }

            val properties = jsonObj.jsonObject["properties"]?.let {
                converter.decodeFromJsonElement(
                    PurifierProperties.serializer().nullable,
                    it
                )
            }

            val telemetry = jsonObj.jsonObject["telemetry"]?.let {
                converter.decodeFromJsonElement(
                    WellbeingPurifierA9Reported.serializer().nullable,
                    it
                )
            }

            // The JSON key is connectionState.
            val connectivityState = jsonObj.jsonObject["connectionState"]?.let {
                converter.decodeFromJsonElement(
                    String.serializer().nullable,
                    it
                )
            }

            WellbeingPurifierA9Entity(
                pnc,
                applianceId,
                applianceData,
                properties,
                telemetry,
                connectivityState
            )
        } catch (exception: IllegalArgumentException) {
            logger.logDebug(
                "Failed to parse WellbeingPurifierA9Entity. Appliance will be removed from list.\n$exception"
            )
            // applianceId is empty when the failure happened before or while the id was read.
            errorTracker.track(
                ErrorEvent(
                    applianceId = applianceId.orEmpty(),
                    error = exception.toString(),
                    source = "WellbeingPurifierA9EntitySerializer",
                    json = jsonObj.toString()
                )
            )
            // The placeholder has an empty pnc and every other field null, matching the warning
            // logged above.
            WellbeingPurifierA9Entity("", null, null, null, null, null)
        }
    }

    override fun serialize(encoder: Encoder, value: WellbeingPurifierA9Entity) {
        // Intentionally empty: this serializer only decodes.
    }

    //region Koin
    override fun getKoin(): Koin = GlobalContext.get()
    //endregion
}
