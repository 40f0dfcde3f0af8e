/*
 * Wraps an optional list of error messages. The companion array holds the serializer for element
 * 0, a list serializer built from WellbeingRvcI9ErrorMessageSerializer.
 */
package app.wellbeing.rvc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = WellbeingRvcI9ErrorMessagesSerializer::class)
public data class WellbeingRvcI9ErrorMessages(
  val messages: List<WellbeingRvcI9ErrorMessage>? = null,
) {
  public companion object {
    @JvmField
    val childSerializers: Array<KSerializer<*>> = arrayOf(
      ListSerializer(WellbeingRvcI9ErrorMessageSerializer),
    )
  }
}
