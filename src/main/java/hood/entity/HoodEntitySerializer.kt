/*
 * Builds a HoodEntity from one JSON object. It reads the keys applianceId, pnc, applianceData,
 * connectionState, status and properties separately, using a Json instance created lazily. If
 * reading throws IllegalArgumentException, which also covers kotlinx SerializationException, the
 * failure is logged and reported through ProfileService together with the raw JSON. A placeholder
 * entity holding NIMPL and nulls is then returned in place of an exception.
 */
package hood.entity

import L7.ApplianceData
import app.connectivity2.DatadogLogger
import app.device.ErrorReport as ProfileErrorReport
import app.device.ProfileService
import kotlinx.serialization.KSerializer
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
import app.ui10.logDebug

object HoodEntitySerializer : KSerializer<HoodEntity>, KoinComponent {
    override val descriptor: SerialDescriptor = String.serializer().descriptor
    private val json: Json by lazy(AccountAlertState(1))
    /**
     * inject is lazy, so logger and profileService are resolved through getKoin only when the
     * catch block first uses them.
     */
    private val logger: DatadogLogger by inject()

    private val profileService: ProfileService by inject()

    override fun serialize(
        encoder: Encoder,
        value: HoodEntity,
    ) {
        // Writes nothing.
    }

    override fun deserialize(decoder: Decoder): HoodEntity {

        val NIMPL = ""
        // Sits outside the try, so a non-JSON decoder throws to the caller instead of producing
        // the placeholder.
        require(decoder is JsonDecoder)
        val mMsg = decoder.decodeJsonElement()
        // Declared before the try so the report can carry an id that was already read. If the
        // failure comes before that, NIMPL is sent instead.
        var applianceId: String? = null
        return try {
            applianceId = mMsg.jsonObject["applianceId"]?.let {
                json.decodeFromJsonElement(String.serializer().nullable, it)
            }
            // Unlike the other keys, pnc is decoded with a non-nullable serializer; a missing pnc
            // key falls back to NIMPL.
            val pnc = mMsg.jsonObject["pnc"]?.let {
                json.decodeFromJsonElement(String.serializer(), it)
            } ?: NIMPL
            val applianceData = mMsg.jsonObject["applianceData"]?.let {
                json.decodeFromJsonElement(ApplianceData.serializer().nullable, it)
            }
            val connectionState = mMsg.jsonObject["connectionState"]?.let {
                json.decodeFromJsonElement(String.serializer().nullable, it)
            }
            val status = mMsg.jsonObject["status"]?.let {
                json.decodeFromJsonElement(String.serializer().nullable, it)
            }
            val properties = mMsg.jsonObject["properties"]?.let {
                json.decodeFromJsonElement(ReportedProperties.serializer().nullable, it)
            }
            HoodEntity(
                pnc,
                applianceId,
                applianceData,
                connectionState,
                status,
                properties,
            )
        } catch (invalidObjectException: IllegalArgumentException) {
            logger.logDebug("Failed to parse HoodEntity. Appliance will be removed from list.\n" + invalidObjectException)
            profileService.report(
                ProfileErrorReport(
                    applianceId ?: NIMPL,
                    invalidObjectException.toString(),
                    "HoodEntitySerializer",
                    mMsg.toString(),
                ),
            )
            HoodEntity(
                NIMPL,
                null,
                null,
                null,
                null,
                null,
            )
        }
    }

    /**
     * Injections resolve from the global Koin context, which must be started before the failure
     * path runs.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
