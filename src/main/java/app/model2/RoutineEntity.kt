/*
 * Holds a routine's ids, optional flags and metadata, and its trigger, condition and action lists,
 * with value equality over all eight fields. RoutineEntitySerializer builds instances through the
 * first constructor, passing a bit mask of the elements it read; other code can use the second
 * constructor directly. Fields whose bit is missing fall back to null, or to an empty list for
 * conditions. These are the same defaults the serializer leaves out when writing, so such values
 * survive a write and read unchanged. The companion array holds the list serializers that the
 * serializer looks up by element index.
 */
package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = RoutineEntitySerializer::class)
class RoutineEntity {
   /**
    * Written and read under the element name "id", not routineId, as set in the serializer's
    * descriptor.
    */
   val routineId: String
   val userId: String
   val domainId: String?
   val active: Boolean?
   val metadata: MetadataEntity?
   val triggers: List<TriggerEntity>?
   val conditions: List<ConditionEntity>
   val actions: List<ActionEntity>

   // Used by the deserializer; seen holds one bit per element index that was read.
   @OptIn(InternalSerializationApi::class)
   constructor(
      seen: Int,
      routineId: String?,
      userId: String?,
      domainId: String?,
      active: Boolean?,
      metadata: MetadataEntity?,
      triggers: List<TriggerEntity>?,
      conditions: List<ConditionEntity>?,
      actions: List<ActionEntity>?
   ) {
      // id, userId and actions (bits 0, 1 and 7) are required
      if (131 != (seen and 131)) {
         // This throws before any field is set and reports the mask of what was read. For example,
         // seen = 3 (id and userId only) gives 3 and 131 = 3, which is not 131.
         throwMissingFieldException(seen, 131, RoutineEntitySerializer.descriptor)
      }
      // Bits 0 and 1 passed the check above, so with a mask built by the serializer these were
      // read as non-null strings.
      this.routineId = routineId!!
      this.userId = userId!!
      // Each optional field takes the passed value only if its bit is set. A mask without 4 yields
      // a null domainId even if a non-null one was passed.
      if ((seen and 4) == 0) {
         this.domainId = null
      } else {
         this.domainId = domainId
      }
      if ((seen and 8) == 0) {
         this.active = null
      } else {
         this.active = active
      }
      if ((seen and 16) == 0) {
         this.metadata = null
      } else {
         this.metadata = metadata
      }
      if ((seen and 32) == 0) {
         this.triggers = null
      } else {
         this.triggers = triggers
      }
      // An unread conditions element becomes an empty list, not null. When bit 64 is set, a null
      // value makes !! throw.
      if ((seen and 64) == 0) {
         this.conditions = emptyList()
      } else {
         this.conditions = conditions!!
      }
      this.actions = actions!!
   }

   /**
    * Builds a routine in code: domainId is always null and conditions always empty, matching what
    * the serializer omits on write.
    */
   constructor(
      routineId: String,
      userId: String,
      active: Boolean?,
      metadata: MetadataEntity?,
      triggers: List<TriggerEntity>?,
      actions: ArrayList<ActionEntity>
   ) {
      this.routineId = routineId
      this.userId = userId
      this.domainId = null
      this.active = active
      this.metadata = metadata
      this.triggers = triggers
      this.conditions = emptyList()
      this.actions = actions
   }

   /**
    * Compares every field in declaration order and returns at the first difference. Lists compare
    * element by element, so two entities holding distinct but equal lists are equal.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is RoutineEntity) {
         return false
      } else if (this.routineId != other.routineId) {
         return false
      } else if (this.userId != other.userId) {
         return false
      } else if (this.domainId != other.domainId) {
         return false
      } else if (this.active != other.active) {
         return false
      } else if (this.metadata != other.metadata) {
         return false
      } else if (this.triggers != other.triggers) {
         return false
      } else if (this.conditions != other.conditions) {
         return false
      } else if (this.actions != other.actions) {
         return false
      } else {
         return true
      }
   }

   /**
    * Folds the fields with factor 31 and counts null optional fields as 0, so objects that are
    * equal under equals hash alike.
    */
   override fun hashCode(): Int {
      var result = (this.routineId.hashCode() * 31 + this.userId.hashCode()) * 31
      result = (result + (this.domainId?.hashCode() ?: 0)) * 31
      result = (result + (this.active?.hashCode() ?: 0)) * 31
      result = (result + (this.metadata?.hashCode() ?: 0)) * 31
      result = (result + (this.triggers?.hashCode() ?: 0)) * 31
      result = (result + this.conditions.hashCode()) * 31
      return this.actions.hashCode() + result
   }

   override fun toString(): String {
      val builder = StringBuilder("RoutineEntity(routineId=")
      builder.append(this.routineId)
      builder.append(", userId=")
      builder.append(this.userId)
      builder.append(", domainId=")
      builder.append(this.domainId)
      builder.append(", active=")
      builder.append(this.active)
      builder.append(", metadata=")
      builder.append(this.metadata)
      builder.append(", triggers=")
      builder.append(this.triggers)
      builder.append(", conditions=")
      builder.append(this.conditions)
      builder.append(", actions=")
      builder.append(this.actions)
      builder.append(")")
      return builder.toString()
   }

   /**
    * Positions match the descriptor's element indices, so entries 5, 6 and 7 serve triggers,
    * conditions and actions.
    */
   companion object {
      // Serializers of the list elements by index; null where a built-in one is used
      @JvmField
      val serializers: Array<KSerializer<*>?> = arrayOf(
         null,
         null,
         null,
         null,
         null,
         ListSerializer(TriggerEntitySerializer),
         ListSerializer(ConditionEntitySerializer),
         ListSerializer(ActionEntitySerializer)
      )
   }
}
