/*
 * Reads and writes a FreezerCavityTemperatureC as a structure of six optional elements: default,
 * max, min, step, access and values. Writing opens a structure, hands the value and descriptor to
 * FreezerCavityTemperatureCWriter, then closes it. Reading takes element indices from the decoder
 * one at a time, stores each decoded element in a local and sets one bit per element in a seen
 * mask. It then passes the mask and all six locals to the FreezerCavityTemperatureC constructor.
 * The element order here fixes indices 0 to 5 for deserialize and childSerializers, so the
 * descriptor and those two methods must change together.
 */
package app.fridge

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object FreezerCavityTemperatureCSerializer : GeneratedSerializer<FreezerCavityTemperatureC> {
  /**
   * Elements are added in index order, and the true flag marks each one as optional, so input may
   * omit any of them and its local then stays null.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.FreezerCavityTemperatureC",
        this, 6).apply {
      addElement("default", true)
      addElement("max", true)
      addElement("min", true)
      addElement("step", true)
      addElement("access", true)
      addElement("values", true)
    }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun serialize(encoder: Encoder, `value`: FreezerCavityTemperatureC) {
    val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
    FreezerCavityTemperatureC.Companion
    FreezerCavityTemperatureCWriter.write(value, compositeOutput, descriptor)
    compositeOutput.endStructure(descriptor = descriptor)
  }

  override fun deserialize(decoder: Decoder): FreezerCavityTemperatureC {
    // Bit n of seen1 is set when element n is read. For input holding only max and step, seen1
    // ends as 0b1010, which is 10.
    var seen1 = 0
    val input: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
    val defaultIndex = 0
    val maxIndex = 1
    val minIndex = 2
    val stepIndex = 3
    val accessIndex = 4
    val valuesIndex = 5
    // Indices 0 to 3 and 5 use serializers from the class's childSerializers list. Access at index
    // 4 always uses the plain String serializer instead.
    val serializers = FreezerCavityTemperatureC.childSerializers
    var defaultValue = null as Int?
    var maxValue = null as Int?
    var minValue = null as Int?
    var stepValue = null as Int?
    var access = null as String?
    var values = null as Map<*, *>?
    var elementIndex = input.decodeElementIndex(descriptor = descriptor)
    loop@ while (true) {
      when (elementIndex) {
      CompositeDecoder.DECODE_DONE -> break@loop

      defaultIndex -> {
        defaultValue = (input.decodeNullableSerializableElement(descriptor = descriptor,
            index = defaultIndex,
            deserializer = serializers[defaultIndex], previousValue = defaultValue) as Int?)
        seen1 = (seen1) or 0b00000000000000000000000000000001
      }
      maxIndex -> {
        maxValue = (input.decodeNullableSerializableElement(descriptor = descriptor,
            index = maxIndex,
            deserializer = serializers[maxIndex], previousValue = maxValue) as Int?)
        seen1 = (seen1) or 0b00000000000000000000000000000010
      }
      minIndex -> {
        minValue = (input.decodeNullableSerializableElement(descriptor = descriptor,
            index = minIndex,
            deserializer = serializers[minIndex], previousValue = minValue) as Int?)
        seen1 = (seen1) or 0b00000000000000000000000000000100
      }
      stepIndex -> {
        stepValue = (input.decodeNullableSerializableElement(descriptor = descriptor,
            index = stepIndex,
            deserializer = serializers[stepIndex], previousValue = stepValue) as Int?)
        seen1 = (seen1) or 0b00000000000000000000000000001000
      }
      accessIndex -> {
        access = (input.decodeNullableSerializableElement(descriptor = descriptor,
            index = accessIndex,
            deserializer = String.serializer(), previousValue = access) as String?)
        seen1 = (seen1) or 0b00000000000000000000000000010000
      }
      valuesIndex -> {
        // Unlike the other five elements, values goes through the non-null decode call, which
        // matches the serializer childSerializers lists for index 5 without a nullable wrapper.
        values = (input.decodeSerializableElement(descriptor = descriptor,
            index = valuesIndex,
            deserializer = serializers[valuesIndex], previousValue = values) as Map<*, *>?)
        seen1 = (seen1) or 0b00000000000000000000000000100000
      }
      else -> throw UnknownFieldException(index = elementIndex)
      }
      elementIndex = input.decodeElementIndex(descriptor = descriptor)
    }
    // This is reached only after DECODE_DONE; an exception inside the loop leaves the structure
    // without endStructure.
    input.endStructure(descriptor = descriptor)
    return FreezerCavityTemperatureC(seenBitmask = seen1,
        default = defaultValue,
        max = maxValue,
        min = minValue,
        step = stepValue,
        access = access,
        values = values)
  }

  /**
   * Lists the element serializers in descriptor order. Indices 0 to 4 are wrapped as nullable and
   * index 5 is used as is, which matches how deserialize reads each element.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = FreezerCavityTemperatureC.childSerializers
    return arrayOf(serializers[0].nullable,
        serializers[1].nullable,
        serializers[2].nullable,
        serializers[3].nullable,
        String.serializer().nullable,
        serializers[5])
  }
}
