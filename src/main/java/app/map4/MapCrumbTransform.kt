/*
 * Data holder pairing an optional t with an untyped xya list.
 */
package app.map4

data class MapCrumbTransform(
    val t: Int?,
    val xya: List<Any?>
)
