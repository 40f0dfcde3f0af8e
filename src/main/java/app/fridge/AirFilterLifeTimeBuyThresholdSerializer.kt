/*
 * Converts AirFilterLifeTimeBuyThreshold to and from a structure of six elements: default, max,
 * min, step, access and values. Writing is handed to CapabilityThreshold.write together with this
 * object's descriptor, so the indexes that write uses must follow the order declared here. Reading
 * walks the elements the decoder reports and builds the object from whatever arrived. The
 * descriptor, deserialize and childSerializers() all depend on the same index order, so they have
 * to change together.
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
object AirFilterLifeTimeBuyThresholdSerializer : GeneratedSerializer<AirFilterLifeTimeBuyThreshold> {

  /**
   * Every element is added as optional (second argument true), so input that leaves any of them
   * out still decodes. The positions 0 to 5 given here are the indexes used by write, by
   * deserialize and by childSerializers().
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.AirFilterLifeTimeBuyThreshold", this, 6).apply {
      addElement("default", true)
      addElement("max", true)
      addElement("min", true)
      addElement("step", true)
      addElement("access", true)
      addElement("values", true)
    }

  /**
   * write only emits the elements and does not open or close the structure, so it must run between
   * beginStructure and endStructure.
   */
  override fun serialize(encoder: Encoder, value: AirFilterLifeTimeBuyThreshold) {
    val output = encoder.beginStructure(descriptor)
    CapabilityThreshold.write(value, output, descriptor)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): AirFilterLifeTimeBuyThreshold {
    // All six start unset, and an element missing from the input keeps this null.
    var defaultValue: Int? = null
    var maxValue: Int? = null
    var minValue: Int? = null
    var stepValue: Int? = null
    var access: String? = null
    var values: Map<String, StateEmpty>? = null

    val input = decoder.beginStructure(descriptor)
    loop@ while (true) {
      // decodeElementIndex gives the next element's descriptor position, or DECODE_DONE at the
      // end; any other index outside 0..5 throws UnknownFieldException. For input
      // {"max":10,"min":2} the loop handles indexes 1 and 2 and then stops, leaving maxValue 10,
      // minValue 2 and the rest null.
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        // Each Int element is read through the class's childSerializers entry at its index, with
        // the value read so far passed in as the previous value.
        0 -> defaultValue = input.decodeNullableSerializableElement(descriptor, index, AirFilterLifeTimeBuyThreshold.childSerializers[index] as KSerializer<Int>, defaultValue)
        1 -> maxValue = input.decodeNullableSerializableElement(descriptor, index, AirFilterLifeTimeBuyThreshold.childSerializers[index] as KSerializer<Int>, maxValue)
        2 -> minValue = input.decodeNullableSerializableElement(descriptor, index, AirFilterLifeTimeBuyThreshold.childSerializers[index] as KSerializer<Int>, minValue)
        3 -> stepValue = input.decodeNullableSerializableElement(descriptor, index, AirFilterLifeTimeBuyThreshold.childSerializers[index] as KSerializer<Int>, stepValue)
        // Index 4 is not looked up in the table; access is read with the String serializer.
        4 -> access = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), access)
        // Unlike the five elements before it, values is read with the non-nullable decode call.
        5 -> values = input.decodeSerializableElement(descriptor, index, AirFilterLifeTimeBuyThreshold.childSerializers[index] as KSerializer<Map<String, StateEmpty>>, values)
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // If no values element arrived, values is set to an empty map, the same default that
    // CapabilityThreshold gives it.
    return AirFilterLifeTimeBuyThreshold(
            defaultValue = defaultValue,
            maxValue = maxValue,
            minValue = minValue,
            stepValue = stepValue,
            access = access,
            values = values ?: emptyMap()
    )
  }

  /**
   * Returns an empty array because the class has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * The four Int entries are wrapped in nullable because those properties are Int?, while values
   * stays non-nullable. The order must match the addElement calls.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
          (AirFilterLifeTimeBuyThreshold.childSerializers[0] as KSerializer<Int>).nullable,
          (AirFilterLifeTimeBuyThreshold.childSerializers[1] as KSerializer<Int>).nullable,
          (AirFilterLifeTimeBuyThreshold.childSerializers[2] as KSerializer<Int>).nullable,
          (AirFilterLifeTimeBuyThreshold.childSerializers[3] as KSerializer<Int>).nullable,
          String.serializer().nullable,
          AirFilterLifeTimeBuyThreshold.childSerializers[5] as KSerializer<*>
  )
}
