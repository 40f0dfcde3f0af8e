/*
 * Holds a map record's time and reliability flag, both optional;
 * PersistentMapTimestampEntitySerializer handles its encoding.
 */
package app.persistentmap

import kotlinx.serialization.Serializable

@Serializable(with = PersistentMapTimestampEntitySerializer::class)
internal data class PersistentMapTimestampEntity(
    val time: String? = null, val isReliable: Boolean? = null
) {
    companion object
}
