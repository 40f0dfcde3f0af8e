/*
 * Turns a JSON object into a FridgeEntityV2 by decoding each known key separately, using a Json
 * instance taken from the Koin global context. Any IllegalArgumentException while reading is
 * logged and sent to the injected ProfileService as an ErrorReport carrying the raw JSON. The
 * entry is then replaced by an entity with an empty pnc and all other fields null.
 */
package app.fridge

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
import org.koin.core.context.GlobalContext

public object FridgeEntityV2Serializer : KSerializer<FridgeEntityV2>, KoinComponent {
  override val descriptor: SerialDescriptor = String.serializer().descriptor

  /**
   * This is resolved lazily on first use, so Koin must be started before the first entity is
   * decoded.
   */
  private val json: Json by lazy {
    GlobalContext.get().get<Json>()
  }

  private val logger: DatadogLogger by inject()

  private val errorReporter: ProfileService by inject()

  override fun deserialize(decoder: Decoder): FridgeEntityV2 {
    // This check sits outside the try, so a decoder that is not JSON fails with
    // IllegalArgumentException instead of producing the placeholder.
    require(value = decoder is JsonDecoder)
    val jsonElement: JsonElement = decoder.decodeJsonElement()
    // This is declared outside the try so the error report can carry the id when it was read
    // before the failure. Otherwise the report uses an empty id.
    var applianceIdString: String? = null
    try {
      // jsonObject throws IllegalArgumentException when the element is not an object. Decoding
      // errors are SerializationException, a subclass of it, so both reach the catch. A missing
      // key leaves its field null.
      applianceIdString = ((jsonElement.jsonObject["applianceId"])?.let {
        json.decodeFromJsonElement<String?>(deserializer = String.serializer().nullable, element = it)
      })
      // pnc is decoded as non-null, so an explicit JSON null fails. A missing pnc key becomes
      // empty text through orEmpty.
      return FridgeEntityV2(pnc = ((jsonElement.jsonObject["pnc"])?.let {
        json.decodeFromJsonElement<String>(deserializer = String.serializer(), element = it)
      }).orEmpty(),
          applianceId = applianceIdString,
          applianceData = ((jsonElement.jsonObject["applianceData"])?.let {
        json.decodeFromJsonElement<ApplianceData?>(deserializer = ApplianceData.serializer().nullable,
            element = it)
      }),
          connectionState = ((jsonElement.jsonObject["connectionState"])?.let {
        json.decodeFromJsonElement<String?>(deserializer = String.serializer().nullable, element = it)
      }),
          status = ((jsonElement.jsonObject["status"])?.let {
        json.decodeFromJsonElement<String?>(deserializer = String.serializer().nullable, element = it)
      }),
          properties = ((jsonElement.jsonObject["properties"])?.let {
        json.decodeFromJsonElement<Properties2?>(deserializer = Properties2.serializer().nullable,
            element = it)
      }))
    } catch (e: IllegalArgumentException) {
      // An entry that cannot be parsed is reported and replaced by an empty placeholder entity.
      logger.logDebug("Failed to parse FridgeEntityV2. Appliance will be removed from list."
          + "\n$e")
      errorReporter.report(errorReport = ErrorReport(applianceId = applianceIdString ?: "",
          error = e.toString(), source = "FridgeEntityV2Serializer", json = jsonElement.toString()))
      return FridgeEntityV2(pnc = "", applianceId = null, applianceData = null, connectionState = null,
          status = null, properties = null)
    }
  }

  override fun serialize(encoder: Encoder, `value`: FridgeEntityV2) {
  }
}
