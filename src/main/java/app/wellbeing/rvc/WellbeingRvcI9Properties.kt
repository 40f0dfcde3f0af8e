/*
 * Wraps a single nullable reported value of type WellbeingRvcI9PropertyValue.
 */
package app.wellbeing.rvc

import kotlinx.serialization.Serializable

@Serializable(with = WellbeingRvcI9PropertiesSerializer::class)
public data class WellbeingRvcI9Properties(
  val reported: WellbeingRvcI9PropertyValue?,
) {
  public companion object
}
