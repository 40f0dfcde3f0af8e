/*
 * Converts AirFilterLifeTimeChangeThreshold to and from six elements: default, max, min, step,
 * access and values. Encoding is delegated to CapabilityThreshold.write, which is given this
 * descriptor, so its fixed indexes 0 to 5 must match the order declared here. Decoding gathers
 * each element the decoder reports into a local and then builds the object from them.
 * childSerializers() lists the element serializers in the same order, so the descriptor, the
 * decode cases and that array must move together when an element is added or reordered.
 */
package app.fridge

import app.capabilities.StateEmpty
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
@Suppress("UNCHECKED_CAST")
object AirFilterLifeTimeChangeThresholdSerializer : GeneratedSerializer<AirFilterLifeTimeChangeThreshold> {

  /**
   * Marking all six elements optional lets input omit any of them. The declaration order fixes the
   * index each element carries in the encode path, the decode path and childSerializers().
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.AirFilterLifeTimeChangeThreshold", this, 6).apply {
      addElement("default", true)
      addElement("max", true)
      addElement("min", true)
      addElement("step", true)
      addElement("access", true)
      addElement("values", true)
    }

  /**
   * The structure is opened here and closed after write returns, because write only emits
   * elements.
   */
  override fun serialize(encoder: Encoder, value: AirFilterLifeTimeChangeThreshold) {
    val output = encoder.beginStructure(descriptor)
    CapabilityThreshold.write(value, output, descriptor)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): AirFilterLifeTimeChangeThreshold {
    // Each local stays null unless its element appears in the input.
    var defaultValue: Int? = null
    var maxValue: Int? = null
    var minValue: Int? = null
    var stepValue: Int? = null
    var access: String? = null
    var values: Map<String, StateEmpty>? = null

    val input = decoder.beginStructure(descriptor)
    loop@ while (true) {
      // The loop ends on DECODE_DONE, and an unexpected index throws UnknownFieldException.
      // Example: {"default":30,"step":5} yields indexes 0 and 3, so defaultValue is 30, stepValue
      // is 5 and the other four stay null.
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        // The Int elements use the class's childSerializers entry for their index, and the current
        // value is passed back in as the previous value.
        0 -> defaultValue = input.decodeNullableSerializableElement(descriptor, index, AirFilterLifeTimeChangeThreshold.childSerializers[index] as KSerializer<Int>, defaultValue)
        1 -> maxValue = input.decodeNullableSerializableElement(descriptor, index, AirFilterLifeTimeChangeThreshold.childSerializers[index] as KSerializer<Int>, maxValue)
        2 -> minValue = input.decodeNullableSerializableElement(descriptor, index, AirFilterLifeTimeChangeThreshold.childSerializers[index] as KSerializer<Int>, minValue)
        3 -> stepValue = input.decodeNullableSerializableElement(descriptor, index, AirFilterLifeTimeChangeThreshold.childSerializers[index] as KSerializer<Int>, stepValue)
        // access takes the String serializer directly instead of a table entry.
        4 -> access = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), access)
        // values uses the non-nullable decode call, unlike the other elements.
        5 -> values = input.decodeSerializableElement(descriptor, index, AirFilterLifeTimeChangeThreshold.childSerializers[index] as KSerializer<Map<String, StateEmpty>>, values)
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // A values element that is absent becomes an empty map, in line with the CapabilityThreshold
    // default.
    return AirFilterLifeTimeChangeThreshold(
            defaultValue = defaultValue,
            maxValue = maxValue,
            minValue = minValue,
            stepValue = stepValue,
            access = access,
            values = values ?: emptyMap()
    )
  }

  /**
   * Returns an empty array because the class is not generic.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * The Int serializers get nullable wrappers to match the Int? properties, and the values
   * serializer is used as it is. Entries must follow descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
          (AirFilterLifeTimeChangeThreshold.childSerializers[0] as KSerializer<Int>).nullable,
          (AirFilterLifeTimeChangeThreshold.childSerializers[1] as KSerializer<Int>).nullable,
          (AirFilterLifeTimeChangeThreshold.childSerializers[2] as KSerializer<Int>).nullable,
          (AirFilterLifeTimeChangeThreshold.childSerializers[3] as KSerializer<Int>).nullable,
          String.serializer().nullable,
          AirFilterLifeTimeChangeThreshold.childSerializers[5] as KSerializer<*>
  )
}
