/*
 * Models one robot-cleaner map payload: charger and robot poses, session details, map match, zone
 * statuses, crumbs and transforms. Each field is either nullable with a null default or a list
 * that defaults to empty.
 */
package app.melrarix

import app.model3.MapCrumbEntity
import app.model3.MapCrumbEntitySerializer
import app.model3.MapCrumbTransformEntity
import app.model3.MapCrumbTransformEntitySerializer
import app.model3.MapMatchEntity
import kotlinx.serialization.KSerializer
import wellbeing2.WellbeingRvcHistoryZoneStatus as ApplianceDisconnect
import wellbeing2.WellbeingRvcHistoryZoneStatusSerializer as ApplianceDisconnectSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Serialized by the hand-registered AltaRoMapEntitySerializer instead of a plugin-generated one.
 */
@Serializable(with = AltaRoMapEntitySerializer::class)
internal data class AltaRoMapEntity(
    val chargerPoses: List<MapCrumbTransformEntity?> = emptyList(),
    val cleaningComplete: Int? = null,
    val robotPose: MapCrumbTransformEntity? = null,
    val robotPoseReliable: Boolean? = null,
    val sessionId: Long? = null,
    val timestamp: String? = null,
    val crumbCollectionDelta: Boolean? = null,
    val mapMatch: MapMatchEntity? = null,
    val zoneStatus: List<ApplianceDisconnect?> = emptyList(),
    val crumbs: List<MapCrumbEntity?> = emptyList(),
    val transforms: List<MapCrumbTransformEntity?> = emptyList()
) {
    companion object {
        /**
         * Indexed by element position in the serializer's descriptor. Only the list elements 0, 8,
         * 9 and 10 have entries; null slots are elements whose serializer is fixed in the
         * serializer object. The serializer casts these slots by index, so the order must stay in
         * step with the constructor.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(MapCrumbTransformEntitySerializer.nullable),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            ListSerializer(ApplianceDisconnectSerializer.nullable),
            ListSerializer(MapCrumbEntitySerializer.nullable),
            ListSerializer(MapCrumbTransformEntitySerializer.nullable)
        )
    }
}
