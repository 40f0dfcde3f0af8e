/*
 * Data holder for an optional uuid, optional sequence number and mutable zones list.
 */
package app.map4

data class MapMatch(
    val uuid: String?,
    val sequenceNo: Int?,
    val zones: ArrayList<Any?>
)
