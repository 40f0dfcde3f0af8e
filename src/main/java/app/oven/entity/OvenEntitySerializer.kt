/*
 * Decodes an OvenEntity field by field from a JSON object. When the input is not an object, or a
 * field fails with IllegalArgumentException, the failure is logged and reported with the raw JSON.
 * An entity with an empty pnc and null fields is then returned instead of throwing. The logger and
 * reporter come lazily from the Koin instance that getKoin returns.
 */
package app.oven.entity

import app.connectivity2.DatadogLogger
import app.device.ErrorReport
import app.device.ProfileService
import app.screens2.CheckoutScreens2
import app.screens2.LazyFactory
import app.screens2.SettingsScreens3
import app.ui10.logDebug
import L7.ApplianceData
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

internal object OvenEntitySerializer : KSerializer<OvenEntity>, KoinComponent {
    /**
     * Reuses the string descriptor instead of describing the fields, because deserialize reads the
     * fields straight from the JSON tree.
     */
    override val descriptor: SerialDescriptor = StringSerializer.descriptor

    /**
     * ignoreUnknownKeys lets nested ApplianceData and ReportedProperties values carry keys their
     * serializers do not declare.
     */
    private val json by LazyFactory.lazy { Json { ignoreUnknownKeys = true } }
    /**
     * SYNCHRONIZED makes the Koin lookup happen once, even when several threads decode at the same
     * time. The same holds for the reporter below.
     */
    private val logger: DatadogLogger by LazyFactory.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<DatadogLogger>()
    }
    private val errorReporter: ProfileService by LazyFactory.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ProfileService>()
    }

    override fun deserialize(decoder: Decoder): OvenEntity {
        // A non-JSON decoder fails here, outside the try blocks, so it propagates instead of
        // producing the fallback.
        require(decoder is JsonDecoder)
        val jsonElement = decoder.decodeJsonElement()
        var applianceId: String? = null
        var throwable: IllegalArgumentException? = null
        try {
            // applianceId is read in its own step so that a report after a later failure can still
            // name the appliance. jsonObject throws IllegalArgumentException for a non-object
            // element, and that exception lands in this catch.
            applianceId = jsonElement.jsonObject["applianceId"]?.let {
                json.decodeFromJsonElement(CheckoutScreens2.makeNullable(StringSerializer), it)
            }
        } catch (t: IllegalArgumentException) {
            throwable = t
        }

        if (throwable == null) {
            try {
                // A missing pnc becomes an empty string, and other missing keys stay null.
                // SerializationException extends IllegalArgumentException, so decode errors reach
                // the catch below.
                val pnc = jsonElement.jsonObject["pnc"]?.let {
                    json.decodeFromJsonElement(StringSerializer, it)
                } ?: ""
                val applianceData = jsonElement.jsonObject["applianceData"]?.let {
                    json.decodeFromJsonElement(CheckoutScreens2.makeNullable(ApplianceData.serializer()), it)
                }
                val connectionState = jsonElement.jsonObject["connectionState"]?.let {
                    json.decodeFromJsonElement(
                        CheckoutScreens2.makeNullable(StringSerializer),
                        it,
                    )
                }
                val status = jsonElement.jsonObject["status"]?.let {
                    json.decodeFromJsonElement(
                        CheckoutScreens2.makeNullable(StringSerializer),
                        it,
                    )
                }
                val properties = jsonElement.jsonObject["properties"]?.let {
                    json.decodeFromJsonElement(
                        CheckoutScreens2.makeNullable(ReportedProperties.serializer()),
                        it,
                    )
                }

                return OvenEntity(
                    pnc = pnc,
                    applianceId = applianceId,
                    applianceData = applianceData,
                    connectionState = connectionState,
                    status = status,
                    properties = properties,
                )
            } catch (t: IllegalArgumentException) {
                throwable = t
            }
        }

        // This point is reached only after a caught failure. The report uses an empty id if
        // applianceId was never decoded.
        val error = "Failed to parse OvenEntity. Appliance will be removed from list."
        logger.logDebug(error + "\n" + throwable.toString())
        errorReporter.report(
            ErrorReport(
                applianceId ?: "",
                throwable.toString(),
                "OvenEntitySerializer",
                jsonElement.toString(),
            ),
        )

        // Returning a placeholder keeps one malformed entry from failing the surrounding decode.
        return OvenEntity("", null, null, null, null, null)
    }

    override fun serialize(encoder: Encoder, value: OvenEntity) {
    }

    /**
     * Routes the KoinComponent lookups above to SettingsScreens3.koin.
     */
    override fun getKoin(): Koin = SettingsScreens3.koin
}
