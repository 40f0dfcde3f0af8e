/*
 * Data holder for an optional uuid, optional type and mutable vertices list.
 */
package app.map4

data class MapZone(
    val uuid: String?,
    val type: Int?,
    val vertices: ArrayList<Any?>
)
