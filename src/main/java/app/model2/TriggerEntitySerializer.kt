/*
 * Maps TriggerEntity to and from five elements: type, triggerId, active, status and properties.
 * Writing always emits type and properties. It emits the three nullable elements only when they
 * are non-null or when the format asks for defaults. Reading collects values in any order the
 * decoder reports them and tracks each read index as a bit. It then passes the mask together with
 * the values to TriggerEntity's constructor, and properties goes through
 * TriggerPropertiesEntitySerializer both ways.
 */
package app.model2

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TriggerEntitySerializer : GeneratedSerializer<TriggerEntity> {
   override val descriptor: SerialDescriptor

   init {
      // type and properties are marked required; triggerId, active and status are optional.
      val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.routines.repo.entity.TriggerEntity", this, 5)
      pluginGeneratedSerialDescriptor.addElement("type", false)
      pluginGeneratedSerialDescriptor.addElement("triggerId", true)
      pluginGeneratedSerialDescriptor.addElement("active", true)
      pluginGeneratedSerialDescriptor.addElement("status", true)
      pluginGeneratedSerialDescriptor.addElement("properties", false)
      descriptor = pluginGeneratedSerialDescriptor
   }

   override fun serialize(encoder: Encoder, value: TriggerEntity) {
      val descriptor = descriptor
      val output: CompositeEncoder = encoder.beginStructure(descriptor)
      output.encodeStringElement(descriptor, 0, value.type)
      // A null triggerId is omitted unless the format writes defaults; the same rule covers active
      // and status below.
      var shouldEncodeElementDefault = output.shouldEncodeElementDefault(descriptor, 1)
      if (shouldEncodeElementDefault || value.triggerId != null) {
         output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.triggerId)
      }

      shouldEncodeElementDefault = output.shouldEncodeElementDefault(descriptor, 2)
      if (shouldEncodeElementDefault || value.active != null) {
         output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.active)
      }

      shouldEncodeElementDefault = output.shouldEncodeElementDefault(descriptor, 3)
      if (shouldEncodeElementDefault || value.status != null) {
         output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.status)
      }

      // properties is required, so it is written unconditionally.
      output.encodeSerializableElement(descriptor, 4, TriggerPropertiesEntitySerializer, value.properties)
      output.endStructure(descriptor)
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return emptyArray()
   }

   /**
    * Element serializers in descriptor order; only the three optional elements are wrapped as
    * nullable.
    */
   override fun childSerializers(): Array<KSerializer<*>> {
      val stringSerializer = String.serializer()
      return arrayOf<KSerializer<*>>(stringSerializer, stringSerializer.nullable, Boolean.serializer().nullable, stringSerializer.nullable, TriggerPropertiesEntitySerializer)
   }

   override fun deserialize(decoder: Decoder): TriggerEntity {
      val descriptor = descriptor
      var flag = true
      val input: CompositeDecoder = decoder.beginStructure(descriptor)
      var type: String? = null
      var triggerId: String? = null
      var active: Boolean? = null
      var status: String? = null
      var properties: TriggerPropertiesEntity? = null
      // Values 1, 2, 4, 8 and 16 stand for type, triggerId, active, status and properties. For
      // example, reading only type and properties gives 1 + 16 = 17.
      var seen = 0

      while (flag) {
         // Returns -1 once no elements remain, which ends the loop.
         val index = input.decodeElementIndex(descriptor)
         when (index) {
            -1 -> {
               flag = false
            }
            0 -> {
               type = input.decodeStringElement(descriptor, 0)
               seen = seen or 1
            }
            1 -> {
               // The value read so far is passed as the previous value, as in the other branches.
               triggerId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), triggerId)
               seen = seen or 2
            }
            2 -> {
               active = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), active)
               seen = seen or 4
            }
            3 -> {
               status = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), status)
               seen = seen or 8
            }
            4 -> {
               properties = input.decodeSerializableElement(descriptor, 4, TriggerPropertiesEntitySerializer, properties)
               seen = seen or 16
            }
            else -> {
               // Any index beyond 4 throws UnknownFieldException.
               throw UnknownFieldException(index)
            }
         }
      }

      input.endStructure(descriptor)
      // The mask goes to TriggerEntity's constructor with values that stay null for any element
      // not read.
      return TriggerEntity(seen, type, triggerId, active, status, properties)
   }
}
