/*
 * Encodes and decodes HistoryContinuation through a descriptor of six optional elements: default,
 * max, min, step, access and values. deserialize runs a decode loop until the decoder reports the
 * end, keeping each element in a local and recording presence bits. It then calls the
 * HistoryContinuation constructor with the mask first. serialize hands the field output to
 * CapabilityThreshold.write$Self$fridge_qa between opening and closing the structure. Indices 0 to
 * 5 mean the same element in the descriptor, in deserialize and in childSerializers().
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

public object MidDrawerCavityFoodProgramsDurationSerializer : GeneratedSerializer<HistoryContinuation> {
   override val descriptor: SerialDescriptor

   init {
      // The descriptor is tied to this serializer so it can fetch per-element descriptors from
      // childSerializers(); 6 is the element count.
      val generatedSerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.MidDrawerCavityFoodProgramsDuration", this, 6)
      generatedSerialDescriptor.addElement("default", true)
      generatedSerialDescriptor.addElement("max", true)
      generatedSerialDescriptor.addElement("min", true)
      generatedSerialDescriptor.addElement("step", true)
      generatedSerialDescriptor.addElement("access", true)
      // Like the other five elements, values is optional, so a payload without it decodes and
      // leaves it null.
      generatedSerialDescriptor.addElement("values", true)
      descriptor = generatedSerialDescriptor
   }

   override fun deserialize(decoder: Decoder): HistoryContinuation {
      val descriptor = MidDrawerCavityFoodProgramsDurationSerializer.descriptor
      val structure = decoder.beginStructure(descriptor)
      val childSerializers = HistoryContinuation.`$childSerializers`
      var loop = true
      var index: Int
      // Each decoded element sets its bit, so the constructor knows which fields were present
      var bitField = 0
      // These are the start values used for any element absent from the input.
      var defaultValue: Int? = null
      var maxValue: Int? = null
      var minValue: Int? = null
      var stepValue: Int? = null
      var access: String? = null
      var values: Map<Int, String>? = null

      while (loop) {
         index = structure.decodeElementIndex(descriptor)
         // Returns -1 once the input has no more elements; an index that is neither -1 nor 0 to 5
         // throws UnknownFieldException below.
         when (index) {
            -1 -> {
               loop = false
            }
            0 -> {
               // On a repeated index, the earlier result is passed back as previousValue. A
               // non-Int result makes the cast throw.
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
               // access takes no entry from HistoryContinuation.$childSerializers.
               // StringSerializer is used directly, and childSerializers() wraps it in
               // makeNullable.
               access = structure.decodeNullableSerializableElement(descriptor, 4, StringSerializer, access)
               bitField = bitField or 16
            }
            5 -> {
               values = structure.decodeSerializableElement(descriptor, 5, childSerializers[5], values) as Map<Int, String>?
               bitField = bitField or 32
            }
            else -> throw UnknownFieldException(index)
         }
      }

      structure.endStructure(descriptor)
      // Example: an empty object gives mask 0 with all six values null, while min plus values
      // gives 4 or 32 = 36.
      return HistoryContinuation(bitField, defaultValue, maxValue, minValue, stepValue, access, values)
   }

   override fun serialize(encoder: Encoder, value: HistoryContinuation) {
      val descriptor = MidDrawerCavityFoodProgramsDurationSerializer.descriptor
      val output = encoder.beginStructure(descriptor)
      // The sibling serializers in this package call the same writer, each with its own descriptor
      // and value.
      CapabilityThreshold.`write$Self$fridge_qa`(value, output, descriptor)
      output.endStructure(descriptor)
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      val typeParamsSerializers = HistoryContinuation.`$childSerializers`
      return arrayOf<KSerializer<*>>(CheckoutScreens2.makeNullable(typeParamsSerializers[0]), CheckoutScreens2.makeNullable(typeParamsSerializers[1]), CheckoutScreens2.makeNullable(typeParamsSerializers[2]), CheckoutScreens2.makeNullable(typeParamsSerializers[3]), CheckoutScreens2.makeNullable(StringSerializer), typeParamsSerializers[5])
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      // No type-argument serializers are supplied for HistoryContinuation.
      return EMPTY_SERIALIZER_ARRAY
   }
}
