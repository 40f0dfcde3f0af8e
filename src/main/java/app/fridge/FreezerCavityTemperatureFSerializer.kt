/*
 * Reads and writes FreezerCavityTemperatureF as a structure of six optional elements: default,
 * max, min, step, access and values. Decoding loops over the element indices the decoder returns
 * and collects each value into a local. Once the decoder signals the end, it builds the object
 * from a bit mask and the six locals. Encoding wraps a call to
 * CapabilityThreshold.write$Self$fridge_qa in beginStructure and endStructure with this
 * serializer's descriptor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.fridge

import app.screens2.CheckoutScreens2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * There is a single instance, which holds the descriptor built in init, so every encode and decode
 * reuses it.
 */
public object FreezerCavityTemperatureFSerializer : GeneratedSerializer<FreezerCavityTemperatureF> {
   override val descriptor: SerialDescriptor

   init {
      // Formats see this serial name, not the Kotlin name FreezerCavityTemperatureF.
      val generatedSerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.FreezerCavityTemperatureF", this, 6)
      generatedSerialDescriptor.addElement("default", true)
      generatedSerialDescriptor.addElement("max", true)
      generatedSerialDescriptor.addElement("min", true)
      generatedSerialDescriptor.addElement("step", true)
      generatedSerialDescriptor.addElement("access", true)
      generatedSerialDescriptor.addElement("values", true)
      descriptor = generatedSerialDescriptor
   }

   override fun deserialize(decoder: Decoder): FreezerCavityTemperatureF {
      val descriptor = FreezerCavityTemperatureFSerializer.descriptor
      val structure = decoder.beginStructure(descriptor)
      // Entries 0 to 3 and 5 drive the decode calls below; element 4 is read with StringSerializer
      // instead.
      val childSerializers = FreezerCavityTemperatureF.`$childSerializers`
      var loop = true
      var index: Int
      // Each decoded element sets its bit, so the constructor knows which fields were present
      var bitField = 0
      var defaultValue: Int? = null
      var maxValue: Int? = null
      var minValue: Int? = null
      var stepValue: Int? = null
      var access: String? = null
      var values: Map<Int, String>? = null

      while (loop) {
         // Keys may come in any order, because the when dispatches on the index, not on position.
         index = structure.decodeElementIndex(descriptor)
         when (index) {
            -1 -> {
               loop = false
            }
            0 -> {
               // Passing the current value as previousValue covers a repeated index. The as Int?
               // cast fails with ClassCastException on a non-Int result.
               defaultValue = structure.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], defaultValue) as Int?
               bitField = bitField or 1
            }
            1 -> {
               maxValue = structure.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], maxValue) as Int?
               bitField = bitField or 2
            }
            2 -> {
               minValue = structure.decodeNullableSerializableElement(descriptor, 2, childSerializers[2], minValue) as Int?
               bitField = bitField or 4
            }
            3 -> {
               stepValue = structure.decodeNullableSerializableElement(descriptor, 3, childSerializers[3], stepValue) as Int?
               bitField = bitField or 8
            }
            4 -> {
               access = structure.decodeNullableSerializableElement(descriptor, 4, StringSerializer, access)
               bitField = bitField or 16
            }
            5 -> {
               // The values element is decoded with the non-nullable call. The Map cast is
               // unchecked and relies on childSerializers[5] producing a Map<Int, String>.
               values = structure.decodeSerializableElement(descriptor, 5, childSerializers[5], values) as Map<Int, String>?
               bitField = bitField or 32
            }
            else -> throw UnknownFieldException(index)
         }
      }

      // The structure is closed before returning, so the decoder ends past this object.
      structure.endStructure(descriptor)
      // Example: input with only default and step gives mask 1 or 8 = 9, leaving max, min, access
      // and values null.
      return FreezerCavityTemperatureF(bitField, defaultValue, maxValue, minValue, stepValue, access, values)
   }

   override fun serialize(encoder: Encoder, value: FreezerCavityTemperatureF) {
      val descriptor = FreezerCavityTemperatureFSerializer.descriptor
      val output = encoder.beginStructure(descriptor)
      CapabilityThreshold.`write$Self$fridge_qa`(value, output, descriptor)
      output.endStructure(descriptor)
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      val typeParamsSerializers = FreezerCavityTemperatureF.`$childSerializers`
      // The order must follow the addElement calls, since the descriptor looks up element
      // descriptors here by index.
      return arrayOf<KSerializer<*>>(CheckoutScreens2.makeNullable(typeParamsSerializers[0]), CheckoutScreens2.makeNullable(typeParamsSerializers[1]), CheckoutScreens2.makeNullable(typeParamsSerializers[2]), CheckoutScreens2.makeNullable(typeParamsSerializers[3]), CheckoutScreens2.makeNullable(StringSerializer), typeParamsSerializers[5])
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return EMPTY_SERIALIZER_ARRAY
   }
}
