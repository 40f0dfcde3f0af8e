/*
 * Converts WaterFilterLifeTimeChangeThreshold to and from six elements: default, max, min, step,
 * access and values. serialize opens the structure and passes this descriptor to
 * CapabilityThreshold.write, whose hard-coded indexes 0 to 5 must follow the order declared here.
 * deserialize keeps a local per element, fills the locals as the decoder reports elements, and
 * then builds the object. childSerializers() repeats the same order, so the descriptor, the decode
 * cases and that array must stay in step.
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
object WaterFilterLifeTimeChangeThresholdSerializer : GeneratedSerializer<WaterFilterLifeTimeChangeThreshold> {

  /**
   * All six elements are optional, so input may leave out any of them. Their declaration order is
   * the index each one carries elsewhere in this object.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.WaterFilterLifeTimeChangeThreshold", this, 6).apply {
      addElement("default", true)
      addElement("max", true)
      addElement("min", true)
      addElement("step", true)
      addElement("access", true)
      addElement("values", true)
    }

  /**
   * write emits only elements, so the structure is opened before the call and closed after it.
   */
  override fun serialize(encoder: Encoder, value: WaterFilterLifeTimeChangeThreshold) {
    val output = encoder.beginStructure(descriptor)
    CapabilityThreshold.write(value, output, descriptor)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): WaterFilterLifeTimeChangeThreshold {
    // These stay null for any element that is missing from the input.
    var defaultValue: Int? = null
    var maxValue: Int? = null
    var minValue: Int? = null
    var stepValue: Int? = null
    var access: String? = null
    var values: Map<String, StateEmpty>? = null

    val input = decoder.beginStructure(descriptor)
    loop@ while (true) {
      // Loops until DECODE_DONE, and an index outside 0..5 throws UnknownFieldException. For
      // {"min":0,"access":"rw"}, indexes 2 and 4 are read, so minValue is 0, access is "rw" and
      // the rest stay null.
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        // The four Int elements are read through the class's childSerializers entries at matching
        // indexes, with the current local passed as the previous value.
        0 -> defaultValue = input.decodeNullableSerializableElement(descriptor, index, WaterFilterLifeTimeChangeThreshold.childSerializers[index] as KSerializer<Int>, defaultValue)
        1 -> maxValue = input.decodeNullableSerializableElement(descriptor, index, WaterFilterLifeTimeChangeThreshold.childSerializers[index] as KSerializer<Int>, maxValue)
        2 -> minValue = input.decodeNullableSerializableElement(descriptor, index, WaterFilterLifeTimeChangeThreshold.childSerializers[index] as KSerializer<Int>, minValue)
        3 -> stepValue = input.decodeNullableSerializableElement(descriptor, index, WaterFilterLifeTimeChangeThreshold.childSerializers[index] as KSerializer<Int>, stepValue)
        // access is read with the String serializer rather than through the table.
        4 -> access = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), access)
        // Only values is read with the non-nullable decode call.
        5 -> values = input.decodeSerializableElement(descriptor, index, WaterFilterLifeTimeChangeThreshold.childSerializers[index] as KSerializer<Map<String, StateEmpty>>, values)
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // If values never arrived, it becomes an empty map, which matches the CapabilityThreshold
    // default.
    return WaterFilterLifeTimeChangeThreshold(
            defaultValue = defaultValue,
            maxValue = maxValue,
            minValue = minValue,
            stepValue = stepValue,
            access = access,
            values = values ?: emptyMap()
    )
  }

  /**
   * Returns an empty array because the type has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * The Int entries are made nullable for the Int? properties, and the values entry is left as it
   * is. The order must match the addElement calls.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
          (WaterFilterLifeTimeChangeThreshold.childSerializers[0] as KSerializer<Int>).nullable,
          (WaterFilterLifeTimeChangeThreshold.childSerializers[1] as KSerializer<Int>).nullable,
          (WaterFilterLifeTimeChangeThreshold.childSerializers[2] as KSerializer<Int>).nullable,
          (WaterFilterLifeTimeChangeThreshold.childSerializers[3] as KSerializer<Int>).nullable,
          String.serializer().nullable,
          WaterFilterLifeTimeChangeThreshold.childSerializers[5] as KSerializer<*>
  )
}
