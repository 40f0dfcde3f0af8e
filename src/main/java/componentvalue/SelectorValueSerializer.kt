/*
 * Writes and reads SelectorValue as a structure with a string key at index 0 and a boolean
 * isDisabled at index 1. Both are always written, and both are required when reading. serialize,
 * deserialize, childSerializers and the addElement order in descriptor share these indices.
 */
package componentvalue

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SelectorValueSerializer : GeneratedSerializer<SelectorValue> {
  override fun serialize(encoder: Encoder, value: SelectorValue) {
    encoder.beginStructure(descriptor).apply {
      encodeStringElement(descriptor, 0, value.key)
      encodeBooleanElement(descriptor, 1, value.isDisabled)
    }.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): SelectorValue {
    var seen = 0
    var key: String? = null
    // isDisabled starts as false only so the variable has a value; input without it is still
    // rejected by the mask check below.
    var isDisabled: Boolean = false
    decoder.beginStructure(descriptor).run {
      loop@ while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            key = decodeStringElement(descriptor, index)
            seen = seen or 1
          }
          1 -> {
            isDisabled = decodeBooleanElement(descriptor, index)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
    }
    // both elements are required
    if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
    return SelectorValue(
      key!!,
      isDisabled,
    )
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(String.serializer(), Boolean.serializer())

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.LogicalComponentValue.SelectorValue",
    generatedSerializer = this,
    elementsCount = 2
  ).apply {
    addElement("key", isOptional = false)
    addElement("isDisabled", isOptional = false)
  }
}
