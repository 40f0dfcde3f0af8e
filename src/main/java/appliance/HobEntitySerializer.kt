/*
 * Decodes a hob appliance from a JSON object one key at a time, using a codec that ignores unknown
 * keys, so any absent key just leaves that field null. If decoding throws an
 * IllegalArgumentException, the error is logged and reported through ProfileService with the raw
 * JSON. An entity with an empty pnc and all-null fields is then returned instead of propagating
 * the error. Logger and ProfileService are injected lazily from Koin, so Koin must be started
 * before the first decode.
 */
package appliance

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
import kotlinx.serialization.json.jsonObject
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.device.ErrorReport as ProfileEvent
import app.device.ProfileService

object HobEntitySerializer : KSerializer<HobEntity>, KoinComponent {
  override val descriptor: SerialDescriptor = String.serializer().descriptor

  val jsonCodec: Json by lazy { Json { ignoreUnknownKeys = true } }
  val logger: Logger by inject()
  val profileService: ProfileService by inject()

  override fun serialize(encoder: Encoder, value: HobEntity) = Unit

  override fun deserialize(decoder: Decoder): HobEntity {
    // This check is outside the try, so a non-JSON decoder throws to the caller instead of
    // producing the empty entity.
    require(decoder is JsonDecoder)
    val json = decoder.decodeJsonElement()
    // Declared as a var before the try so the catch block can still put the id in the report if it
    // was decoded before the failure.
    var applianceId: String? = null
    val pnc: String
    val applianceData: ApplianceData?
    val connectionState: String?
    val status: String?
    val properties: Properties2?

    try {
      // jsonObject throws IllegalArgumentException when the element is not an object, which the
      // catch below handles.
      applianceId = json.jsonObject["applianceId"]?.let { jsonCodec.decodeFromJsonElement(String.serializer().nullable, it) }
      // A missing pnc key becomes an empty string, because the constructor needs a non-null pnc.
      pnc = json.jsonObject["pnc"]?.let { jsonCodec.decodeFromJsonElement(String.serializer(), it) } ?: ""
      applianceData = json.jsonObject["applianceData"]?.let { jsonCodec.decodeFromJsonElement(ApplianceData.serializer().nullable, it) }
      connectionState = json.jsonObject["connectionState"]?.let { jsonCodec.decodeFromJsonElement(String.serializer().nullable, it) }
      status = json.jsonObject["status"]?.let { jsonCodec.decodeFromJsonElement(String.serializer().nullable, it) }
      properties = json.jsonObject["properties"]?.let { jsonCodec.decodeFromJsonElement(Properties2.serializer().nullable, it) }
    } catch (e: IllegalArgumentException) {
      logger.logDebug("Failed to parse HobEntity. Appliance will be removed from list.\n$e")
      profileService.report(ProfileEvent(applianceId ?: "", e.toString(), "HobEntitySerializer", json.toString()))
      return HobEntity("", null, null, null, null, null)
    }

    return HobEntity(
      applianceId = applianceId,
      pnc = pnc,
      applianceData = applianceData,
      connectionState = connectionState,
      status = status,
      properties = properties,
    )
  }
}
