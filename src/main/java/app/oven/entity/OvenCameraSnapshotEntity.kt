/*
 * Holds an optional image URL and cDate string, both defaulting to null.
 */
package app.oven.entity

import kotlinx.serialization.Serializable

@Serializable
data class OvenCameraSnapshotEntity(
    val imageURL: String? = null,
    val cDate: String? = null,
) {
    internal companion object {
    }
}
