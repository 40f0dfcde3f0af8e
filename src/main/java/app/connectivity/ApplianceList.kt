/*
 * Holds the onboarded appliances as a serializable list that defaults to empty. Its companion
 * supplies the element serializer that ApplianceListSerializer uses.
 */
package app.connectivity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class ApplianceList(
  val appliances: List<OnboardedAJAppliance> = emptyList(),
) {
  public companion object {
    /**
     * Index 0 matches the only element, appliances, in ApplianceListSerializer's descriptor.
     */
    public val childSerializers: Array<KSerializer<*>> =
      arrayOf(
        ListSerializer(OnboardedAJApplianceSerializer),
      )
  }
}
