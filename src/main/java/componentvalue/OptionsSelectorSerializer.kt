/*
 * Writes and reads OptionsSelector as a structure of three elements: a list of SelectorValue
 * options, a required string currentValue and an optional string defaultValue. Each option goes
 * through SelectorValueSerializer inside a ListSerializer. Element indices 0, 1 and 2 tie
 * serialize, deserialize, childSerializers and the addElement order in descriptor together, so
 * they must change together. Missing optional elements fall back to an empty list and an empty
 * string.
 */
package componentvalue

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OptionsSelectorSerializer : GeneratedSerializer<OptionsSelector> {
  override fun serialize(encoder: Encoder, value: OptionsSelector) {
    encoder.beginStructure(descriptor).apply {
      // The options list is left out when it is empty, unless the format asks for defaults to be
      // encoded.
      if (shouldEncodeElementDefault(descriptor, 0) || value.options != emptyList<SelectorValue>()){
        encodeSerializableElement(descriptor, 0, ListSerializer(SelectorValueSerializer), value.options)
      }
      encodeStringElement(descriptor, 1, value.currentValue)
      if(shouldEncodeElementDefault(descriptor, 2) || value.defaultValue != ""){
        encodeStringElement(descriptor, 2, value.defaultValue)
      }
    }.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): OptionsSelector {
    var seen = 0
    var options: List<SelectorValue>? = null
    var currentValue: String? = null
    var defaultValue: String? = null
    decoder.beginStructure(descriptor).run {
      loop@ while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          // The list read so far is passed as the previous value, so a collection serializer given
          // a repeated element can add to it rather than replace it.
          0 -> options = decodeSerializableElement(descriptor, index, ListSerializer(SelectorValueSerializer), options)
          1 -> {
            currentValue = decodeStringElement(descriptor, index)
            // Bit value 2 marks currentValue, matching its index 1. The !! below relies on the
            // mask check having passed.
            seen = seen or 2
          }
          2 -> defaultValue = decodeStringElement(descriptor, index)
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
    }
    // currentValue is the only required element
    if ((seen and 2) != 2) throwMissingFieldException(seen, 2, descriptor)
    return OptionsSelector(
      options ?: emptyList(),
      currentValue!!,
      defaultValue ?: ""
    )
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(ListSerializer(SelectorValueSerializer), String.serializer(), String.serializer())

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.LogicalComponentValue.OptionsSelector",
    generatedSerializer = this,
    elementsCount = 3
  ).apply {
    addElement("options", isOptional = true)
    addElement("currentValue", isOptional = false)
    addElement("defaultValue", isOptional = true)
  }
}
