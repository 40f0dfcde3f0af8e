/*
 * Maps RoutineEntity to and from eight named elements for any kotlinx.serialization format, in the
 * index order set up in the descriptor. Writing always sends id, userId and actions. The five
 * optional elements are sent only when they differ from their defaults or when the format asks for
 * defaults. Reading loops over element indices in whatever order the decoder reports them and
 * records each read index as a bit in a mask. It then hands the values and the mask to
 * RoutineEntity's deserializing constructor, which enforces the required elements and fills in
 * defaults.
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
@Suppress("UNCHECKED_CAST")
object RoutineEntitySerializer : GeneratedSerializer<RoutineEntity> {
   override val descriptor: SerialDescriptor

   init {
      // Eight elements in total; the second argument of addElement marks an element optional. That
      // leaves id, userId and actions required, which is the 131 mask checked in RoutineEntity.
      val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.routines.repo.entity.RoutineEntity", this, 8)
      pluginGeneratedSerialDescriptor.addElement("id", false)
      pluginGeneratedSerialDescriptor.addElement("userId", false)
      pluginGeneratedSerialDescriptor.addElement("domainId", true)
      pluginGeneratedSerialDescriptor.addElement("active", true)
      pluginGeneratedSerialDescriptor.addElement("metadata", true)
      pluginGeneratedSerialDescriptor.addElement("triggers", true)
      pluginGeneratedSerialDescriptor.addElement("conditions", true)
      pluginGeneratedSerialDescriptor.addElement("actions", false)
      descriptor = pluginGeneratedSerialDescriptor
   }

   override fun serialize(encoder: Encoder, value: RoutineEntity) {
      val descriptor = descriptor
      val output: CompositeEncoder = encoder.beginStructure(descriptor)
      output.encodeStringElement(descriptor, 0, value.routineId)
      output.encodeStringElement(descriptor, 1, value.userId)
      // shouldEncodeElementDefault is true when the format is set to write default values.
      // Otherwise a null domainId is left out of the output entirely, and the same rule covers
      // indices 3 to 5 below.
      var shouldEncodeElementDefault = output.shouldEncodeElementDefault(descriptor, 2)
      if (shouldEncodeElementDefault || value.domainId != null) {
         output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.domainId)
      }
      shouldEncodeElementDefault = output.shouldEncodeElementDefault(descriptor, 3)
      if (shouldEncodeElementDefault || value.active != null) {
         output.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.active)
      }
      shouldEncodeElementDefault = output.shouldEncodeElementDefault(descriptor, 4)
      if (shouldEncodeElementDefault || value.metadata != null) {
         output.encodeNullableSerializableElement(descriptor, 4, MetadataEntitySerializer, value.metadata)
      }
      shouldEncodeElementDefault = output.shouldEncodeElementDefault(descriptor, 5)
      val serializers = RoutineEntity.serializers
      if (shouldEncodeElementDefault || value.triggers != null) {
         output.encodeNullableSerializableElement(descriptor, 5, serializers[5] as KSerializer<List<TriggerEntity>>, value.triggers)
      }
      shouldEncodeElementDefault = output.shouldEncodeElementDefault(descriptor, 6)
      // The default here is an empty list, not null, so an empty conditions list is what gets
      // omitted. Reading an absent element restores it as empty.
      val conditions: List<ConditionEntity> = value.conditions
      val defaultConditions: List<ConditionEntity> = emptyList()
      if (shouldEncodeElementDefault || conditions != defaultConditions) {
         output.encodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<List<ConditionEntity>>, value.conditions)
      }

      // actions is required and always written, even when the list is empty.
      output.encodeSerializableElement(descriptor, 7, serializers[7] as KSerializer<List<ActionEntity>>, value.actions)
      output.endStructure(descriptor)
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return emptyArray()
   }

   /**
    * Returns per-element serializers in descriptor order. The four nullable optional elements are
    * wrapped as nullable; conditions and actions stay non-null lists.
    */
   override fun childSerializers(): Array<KSerializer<*>> {
      val serializers = RoutineEntity.serializers

      val stringSerializer = String.serializer()
      return arrayOf<KSerializer<*>>(
         stringSerializer, stringSerializer, stringSerializer.nullable, Boolean.serializer().nullable,
         MetadataEntitySerializer.nullable, (serializers[5] as KSerializer<List<TriggerEntity>>).nullable, serializers[6]!!, serializers[7]!!
      )
   }

   override fun deserialize(decoder: Decoder): RoutineEntity {
      val descriptor = descriptor
      var flag = true
      val input: CompositeDecoder = decoder.beginStructure(descriptor)
      val serializers = RoutineEntity.serializers
      var routineId: String? = null
      var userId: String? = null
      var domainId: String? = null
      var active: Boolean? = null
      var metadata: MetadataEntity? = null
      var triggers: List<TriggerEntity>? = null
      var conditions: List<ConditionEntity>? = null
      var actions: List<ActionEntity>? = null
      // Bit n is set when element n is read. For example, input holding id, userId and conditions
      // gives 1 + 2 + 64 = 67.
      var seen = 0
      while (flag) {
         // Formats may report elements in any order and may skip absent ones; -1 means no elements
         // remain.
         val index = input.decodeElementIndex(descriptor)
         when (index) {
            -1 -> {
               flag = false
            }
            0 -> {
               routineId = input.decodeStringElement(descriptor, 0)
               seen = seen or 1
            }
            1 -> {
               userId = input.decodeStringElement(descriptor, 1)
               seen = seen or 2
            }
            2 -> {
               // The value read so far, or null, is passed in as the previous value for this
               // element.
               domainId = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), domainId)
               seen = seen or 4
            }
            3 -> {
               active = input.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), active)
               seen = seen or 8
            }
            4 -> {
               metadata = input.decodeNullableSerializableElement(descriptor, 4, MetadataEntitySerializer, metadata)
               seen = seen or 16
            }
            5 -> {
               triggers = input.decodeNullableSerializableElement(descriptor, 5, serializers[5] as KSerializer<List<TriggerEntity>>, triggers)
               seen = seen or 32
            }
            6 -> {
               conditions = input.decodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<List<ConditionEntity>>, conditions)
               seen = seen or 64
            }
            7 -> {
               actions = input.decodeSerializableElement(descriptor, 7, serializers[7] as KSerializer<List<ActionEntity>>, actions)
               seen = seen or 128
            }
            else -> {
               // Any index outside 0 to 7 stops decoding with an exception instead of being
               // skipped.
               throw UnknownFieldException(index)
            }
         }
      }
      // The structure is closed before construction. A missing required element then fails in
      // RoutineEntity's constructor, not here.
      input.endStructure(descriptor)
      return RoutineEntity(seen, routineId, userId, domainId, active, metadata, triggers, conditions, actions)
   }
}
