/*
 * Converts FreezerCavityBoostModeTime to and from a kotlinx.serialization structure of six
 * optional elements. Elements 0 to 3 are nullable Ints read with the class's own childSerializers,
 * element 4 is a nullable String, and element 5 is a non-null map. The descriptor is built once in
 * init and fixes the element order that childSerializers(), deserialize and the writer all index
 * by. deserialize collects elements in any order and records which ones arrived in a bitmask,
 * which it passes first to the constructor. serialize calls
 * FridgeCapabilityWriters.writeFreezerCavityBoostModeTime between beginStructure and endStructure.
 */
package app.fridge

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import app.screens2.CheckoutScreens2
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

object FreezerCavityBoostModeTimeSerializer : GeneratedSerializer<FreezerCavityBoostModeTime> {
  override val descriptor: SerialDescriptor

  init {
    // The six addElement calls below assign indices 0 to 5 in call order. decodeElementIndex
    // returns these indices, and both the when branches and the childSerializers slots depend on
    // them, so reordering the calls shifts all three together.
    val pluginDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.FreezerCavityBoostModeTime", this, 6)
    pluginDescriptor.addElement("default", true)
    pluginDescriptor.addElement("max", true)
    pluginDescriptor.addElement("min", true)
    pluginDescriptor.addElement("step", true)
    pluginDescriptor.addElement("access", true)
    pluginDescriptor.addElement("values", true)
    descriptor = pluginDescriptor
  }


  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  /**
   * Indices 0 to 3 wrap the class's own serializers with CheckoutScreens2.makeNullable, and index
   * 4 wraps StringSerializer. Index 5 is returned unwrapped, which matches the non-nullable decode
   * used for values.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = FreezerCavityBoostModeTime.childSerializers
    return arrayOf(
      CheckoutScreens2.makeNullable(childSerializers[0]),
      CheckoutScreens2.makeNullable(childSerializers[1]),
      CheckoutScreens2.makeNullable(childSerializers[2]),
      CheckoutScreens2.makeNullable(childSerializers[3]),
      CheckoutScreens2.makeNullable(StringSerializer),
      childSerializers[5]
    )
  }

  override fun deserialize(decoder: Decoder): FreezerCavityBoostModeTime {
    val descriptor = FreezerCavityBoostModeTimeSerializer.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers = FreezerCavityBoostModeTime.childSerializers

    // bit n of seen marks element n as read
    var seen = 0
    var default: Int? = null
    var max: Int? = null
    var min: Int? = null
    var step: Int? = null
    var access: String? = null
    var values: Map<*, *>? = null

    var done = false
    while (!done) {
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        -1 -> done = true
        0 -> {
          default = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<Int>, default)
          seen = seen or 0x1
        }
        1 -> {
          max = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<Int>, max)
          seen = seen or 0x2
        }
        2 -> {
          min = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Int>, min)
          seen = seen or 0x4
        }
        3 -> {
          step = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<Int>, step)
          seen = seen or 0x8
        }
        4 -> {
          access = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, access)
          seen = seen or 0x10
        }
        5 -> {
          // Unlike the other five elements, values is read with decodeSerializableElement, the
          // non-nullable form. The current values is passed as the previous value, so a repeated
          // key is decoded with what was already read.
          values = compositeDecoder.decodeSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<Map<*, *>>, values)
          seen = seen or 0x20
        }
        else -> throw UnknownFieldException(index)
      }
    }

    compositeDecoder.endStructure(descriptor)
    // Example: input holding only max and access gives seen = 0x2 or 0x10 = 0x12, while default,
    // min, step and values stay null.
    return FreezerCavityBoostModeTime(seen, default, max, min, step, access, values)
  }

  override fun serialize(encoder: Encoder, value: FreezerCavityBoostModeTime) {
    val descriptor = FreezerCavityBoostModeTimeSerializer.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // The writer receives the encoder already opened by beginStructure, and endStructure runs only
    // after the writer returns.
    FridgeCapabilityWriters.writeFreezerCavityBoostModeTime(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
