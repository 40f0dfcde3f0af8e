/*
 * Data holder pairing an optional t with an untyped xy list.
 */
package app.map4

data class MapCrumb(
    val t: Int?,
    val xy: List<Any?>
)
