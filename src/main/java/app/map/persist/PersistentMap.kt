/*
 * Holds one persisted map record: nullable charger pose, id, sequence, session, state and
 * timestamp fields, plus two untyped lists.
 */
package app.map.persist

import app.map.pose.WallKey

internal data class PersistentMap(
    val chargerPose: WallKey?,
    val uuid: String?,
    val sequenceNo: Int?,
    val sessionId: Int?,
    val mapState: Int?,
    val timestamp: PersistentMapTimestamp?,
    val crumbs: ArrayList<Any?>,
    val transforms: ArrayList<Any?>,
)
