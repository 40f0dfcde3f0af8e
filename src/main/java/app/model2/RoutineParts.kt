package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A condition of a routine, as the routine service sends it: its [type] and its [properties] as
 * they come (no file reads a member of it; the shape is TriggerEntity's).
 */
@Serializable
data class ConditionEntity(
    val type: String,
    val conditionId: String? = null,
    val properties: JsonObject? = null,
)

/**
 * An action of a routine, as the routine service sends it: its [type] and its [properties] as they
 * come (the shape is TriggerEntity's).
 */
@Serializable
data class ActionEntity(
    val type: String,
    val actionId: String? = null,
    val properties: JsonObject? = null,
)

/** The serializer of [ConditionEntity], under the name RoutineEntity's serializers use. */
object ConditionEntitySerializer : KSerializer<ConditionEntity> by ConditionEntity.serializer()

/** The serializer of [ActionEntity], under the name RoutineEntity's serializers use. */
object ActionEntitySerializer : KSerializer<ActionEntity> by ActionEntity.serializer()
