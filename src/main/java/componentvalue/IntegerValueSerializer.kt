/*
 * Writes and reads ChoiceValue as a two-element structure of integers under the descriptor's
 * serial name, with currentValue at index 0 and defaultValue at index 1. serialize and deserialize
 * address elements by these indices. So the order of the addElement calls in descriptor, the order
 * in childSerializers and the index branches must all stay the same. Decoding records required
 * elements in a bitmask and rejects input that has no currentValue.
 */
package componentvalue

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object IntegerValueSerializer : GeneratedSerializer<ChoiceValue> {

  override fun serialize(encoder: Encoder, value: ChoiceValue) {
    encoder.beginStructure(descriptor).apply {
      encodeIntElement(descriptor, 0, value.currentValue)
      // defaultValue is written only when it differs from 0 or the format asks for defaults to be
      // encoded, so a value of 0 is usually left out and comes back as 0 when decoding.
      if (shouldEncodeElementDefault(descriptor, 1) || value.defaultValue != 0) {
        encodeIntElement(descriptor, 1, value.defaultValue)
      }
    }.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): ChoiceValue {
    var seen = 0
    var currentValue = 0
    var defaultValue = 0
    decoder.beginStructure(descriptor).run {
      loop@ while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            currentValue = decodeIntElement(descriptor, index)
            // Bit 0 marks currentValue as read. If the input lacks it, seen stays 0, and 0 and 1
            // gives 0, so the check below throws.
            seen = seen or 1
          }
          1 -> defaultValue = decodeIntElement(descriptor, index)
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
    }
    // currentValue is the only required element
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    return ChoiceValue(currentValue, defaultValue)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(Int.serializer(), Int.serializer())

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.LogicalComponentValue.Integer",
    generatedSerializer = this,
    elementsCount = 2
  ).apply {
    addElement("currentValue", isOptional = false)
    addElement("defaultValue", isOptional = true)
  }
}
