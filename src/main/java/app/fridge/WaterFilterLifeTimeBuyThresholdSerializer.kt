/*
 * Reads ActionChannel from, and writes it to, a six-element structure with optional elements
 * default, max, min, step, access and values. On decode, a loop dispatches each index the decoder
 * reports to one branch, which fills that element's local and sets its bit. After endStructure,
 * the mask and locals go to the ActionChannel constructor. On encode,
 * CapabilityThreshold.write$Self$fridge_qa writes the fields between beginStructure and
 * endStructure.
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
 * This is a singleton, so the descriptor built in init is shared by every encode and decode.
 */
public object WaterFilterLifeTimeBuyThresholdSerializer : GeneratedSerializer<ActionChannel> {
   override val descriptor: SerialDescriptor

   init {
      // Linking the descriptor to this serializer lets it pull element descriptors from
      // childSerializers(); the 6 must equal the number of addElement calls below.
      val generatedSerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.WaterFilterLifeTimeBuyThreshold", this, 6)
      generatedSerialDescriptor.addElement("default", true)
      generatedSerialDescriptor.addElement("max", true)
      generatedSerialDescriptor.addElement("min", true)
      generatedSerialDescriptor.addElement("step", true)
      generatedSerialDescriptor.addElement("access", true)
      generatedSerialDescriptor.addElement("values", true)
      descriptor = generatedSerialDescriptor
   }

   override fun deserialize(decoder: Decoder): ActionChannel {
      val descriptor = WaterFilterLifeTimeBuyThresholdSerializer.descriptor
      val structure = decoder.beginStructure(descriptor)
      val childSerializers = ActionChannel.`$childSerializers`
      var loop = true
      var index: Int
      // Each decoded element sets its bit, so the constructor knows which fields were present
      var bitField = 0
      // Each local stays null unless its branch runs.
      var defaultValue: Int? = null
      var maxValue: Int? = null
      var minValue: Int? = null
      var stepValue: Int? = null
      var access: String? = null
      var values: Map<Int, String>? = null

      while (loop) {
         // Branches are picked by index, so the input may list keys in any order.
         index = structure.decodeElementIndex(descriptor)
         when (index) {
            -1 -> {
               // The loop ends on -1; an index outside 0 to 5 reaches the UnknownFieldException
               // branch.
               loop = false
            }
            0 -> {
               // On a repeated index, the prior value becomes previousValue. as Int? throws if the
               // child serializer gives anything else.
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
               // StringSerializer is used directly, so access does not depend on
               // ActionChannel.$childSerializers.
               access = structure.decodeNullableSerializableElement(descriptor, 4, StringSerializer, access)
               bitField = bitField or 16
            }
            5 -> {
               // The non-nullable decode call matches index 5 being the only entry that
               // childSerializers() leaves unwrapped.
               values = structure.decodeSerializableElement(descriptor, 5, childSerializers[5], values) as Map<Int, String>?
               bitField = bitField or 32
            }
            else -> throw UnknownFieldException(index)
         }
      }

      // The structure is closed before the result is built, so the decoder is past this object
      // when the caller continues.
      structure.endStructure(descriptor)
      // Example: with only access and values present, the mask is 16 or 32 = 48.
      return ActionChannel(bitField, defaultValue, maxValue, minValue, stepValue, access, values)
   }

   override fun serialize(encoder: Encoder, value: ActionChannel) {
      val descriptor = WaterFilterLifeTimeBuyThresholdSerializer.descriptor
      val output = encoder.beginStructure(descriptor)
      CapabilityThreshold.`write$Self$fridge_qa`(value, output, descriptor)
      output.endStructure(descriptor)
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      val typeParamsSerializers = ActionChannel.`$childSerializers`
      // Element descriptors are read from this array by index, so its order follows the
      // descriptor's.
      return arrayOf<KSerializer<*>>(CheckoutScreens2.makeNullable(typeParamsSerializers[0]), CheckoutScreens2.makeNullable(typeParamsSerializers[1]), CheckoutScreens2.makeNullable(typeParamsSerializers[2]), CheckoutScreens2.makeNullable(typeParamsSerializers[3]), CheckoutScreens2.makeNullable(StringSerializer), typeParamsSerializers[5])
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return EMPTY_SERIALIZER_ARRAY
   }
}
