/*
 * Converts Alert to and from a structure of three optional string elements: severity,
 * acknowledgeStatus and code. serialize writes each non-null field, and writes null fields only
 * when the format encodes defaults. deserialize collects whichever elements appear and leaves the
 * rest null. The descriptor order sets the indexes 0 to 2 that the encode calls, the decode cases
 * and childSerializers() share.
 */
package app.fridge

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AlertSerializer : GeneratedSerializer<Alert> {

  /**
   * All three elements are optional, so partial input still decodes. Their positions here are the
   * indexes used below.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeEntityV2.Alert", this, 3).apply {
      addElement("severity", true)
      addElement("acknowledgeStatus", true)
      addElement("code", true)
    }

  /**
   * Null is each field's default, so with defaults off, Alert(severity = "x") is written as just
   * the severity element. With defaults on, all three are written, the null ones explicitly.
   */
  override fun serialize(encoder: Encoder, value: Alert) {
    val output = encoder.beginStructure(descriptor)
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.severity != null) {
      output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.severity)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.acknowledgeStatus != null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.acknowledgeStatus)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.code != null) {
      output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.code)
    }
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): Alert {
    // Locals start as null, the same as Alert's defaults, so a missing element gives the same
    // result as the constructor default.
    var severity: String? = null
    var acknowledgeStatus: String? = null
    var code: String? = null

    val input = decoder.beginStructure(descriptor)
    loop@ while (true) {
      // Runs until DECODE_DONE. Indexes 0 to 2 fill the matching local, and any other index throws
      // UnknownFieldException.
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        // The value read so far is passed as the previous value to each decode call.
        0 -> severity = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), severity)
        1 -> acknowledgeStatus = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), acknowledgeStatus)
        2 -> code = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), code)
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return Alert(
            severity = severity,
            acknowledgeStatus = acknowledgeStatus,
            code = code
    )
  }

  /**
   * Returns an empty array because Alert has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Three nullable String serializers, one per element in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable
  )
}
