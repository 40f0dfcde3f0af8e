/*
 * Provides the kotlinx.serialization mapping for FeatureKey2 as six optional elements: default,
 * max, min, step, access and values. deserialize consumes elements in input order, keeping one
 * local per element plus a bit mask of which ones appeared. It then closes the structure and
 * passes the mask and locals to the FeatureKey2 constructor. serialize opens the structure with
 * the same descriptor and leaves the fields to CapabilityThreshold.write$Self$fridge_qa.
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
 * There is one shared instance, and init builds the descriptor before any call can use it.
 */
public object WaterFilterFlowChangeThresholdSerializer : GeneratedSerializer<FeatureKey2> {
   override val descriptor: SerialDescriptor

   init {
      // The descriptor gets element descriptors from this serializer's childSerializers() by
      // index, so that array must keep the addElement order.
      val generatedSerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.WaterFilterFlowChangeThreshold", this, 6)
      generatedSerialDescriptor.addElement("default", true)
      generatedSerialDescriptor.addElement("max", true)
      generatedSerialDescriptor.addElement("min", true)
      generatedSerialDescriptor.addElement("step", true)
      generatedSerialDescriptor.addElement("access", true)
      // Each element is optional, so an input with no keys at all decodes to mask 0 and six nulls.
      generatedSerialDescriptor.addElement("values", true)
      descriptor = generatedSerialDescriptor
   }

   override fun deserialize(decoder: Decoder): FeatureKey2 {
      val descriptor = WaterFilterFlowChangeThresholdSerializer.descriptor
      val structure = decoder.beginStructure(descriptor)
      // Index 4 is not read from this array, because the access branch uses StringSerializer.
      val childSerializers = FeatureKey2.`$childSerializers`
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
         // Indices arrive in input order, so any key order is accepted.
         index = structure.decodeElementIndex(descriptor)
         when (index) {
            -1 -> {
               // -1 is the end signal; any index not listed throws UnknownFieldException.
               loop = false
            }
            0 -> {
               // previousValue hands the current local to the decoder. The cast to Int? throws
               // ClassCastException for a non-Int result.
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
               // Only this element uses decodeSerializableElement, and the cast checks nothing
               // beyond the Map type itself.
               values = structure.decodeSerializableElement(descriptor, 5, childSerializers[5], values) as Map<Int, String>?
               bitField = bitField or 32
            }
            else -> throw UnknownFieldException(index)
         }
      }

      structure.endStructure(descriptor)
      // Example: with default, max and min present, the mask is 1 or 2 or 4 = 7.
      return FeatureKey2(bitField, defaultValue, maxValue, minValue, stepValue, access, values)
   }

   override fun serialize(encoder: Encoder, value: FeatureKey2) {
      val descriptor = WaterFilterFlowChangeThresholdSerializer.descriptor
      val output = encoder.beginStructure(descriptor)
      CapabilityThreshold.`write$Self$fridge_qa`(value, output, descriptor)
      output.endStructure(descriptor)
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      val typeParamsSerializers = FeatureKey2.`$childSerializers`
      return arrayOf<KSerializer<*>>(CheckoutScreens2.makeNullable(typeParamsSerializers[0]), CheckoutScreens2.makeNullable(typeParamsSerializers[1]), CheckoutScreens2.makeNullable(typeParamsSerializers[2]), CheckoutScreens2.makeNullable(typeParamsSerializers[3]), CheckoutScreens2.makeNullable(StringSerializer), typeParamsSerializers[5])
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      // FeatureKey2 is handled with no type-argument serializers.
      return EMPTY_SERIALIZER_ARRAY
   }
}
