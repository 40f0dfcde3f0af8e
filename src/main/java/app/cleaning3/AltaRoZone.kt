/*
 * Describes a zone by its level type and an untyped vertex list.
 */
package app.cleaning3

data class AltaRoZone(
  val id: String?,
  val type: CleanLevel,
  val vertices: ArrayList<Any?>,
)
