/*
 * Holds one persisted map record. Every field is optional and defaults to null, except the two
 * lists, which default to empty; PersistentMapEntitySerializer handles its encoding.
 */
package app.persistentmap

import app.model3.MapCrumbEntity
import app.model3.MapCrumbTransformEntity
import kotlinx.serialization.Serializable

@Serializable(with = PersistentMapEntitySerializer::class)
internal data class PersistentMapEntity(
    val chargerPose: MapCrumbTransformEntity? = null,
    val uuid: String? = null,
    val sequenceNo: Int? = null,
    val sessionId: Int? = null,
    val mapState: Int? = null,
    val timestamp: PersistentMapTimestampEntity? = null,
    val crumbs: List<MapCrumbEntity?> = listOf(),
    val transforms: List<MapCrumbTransformEntity?> = listOf()
) {
    companion object
}
