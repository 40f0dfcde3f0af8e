/*
 * Pairs an optional time string with an optional reliability flag.
 */
package app.map.persist

internal data class PersistentMapTimestamp(
    val time: String?,
    val isReliable: Boolean?,
)
