/*
 * Holds one appliance's pollen state. By default, each per-mode map has every CavityMode entry,
 * set to false, zero or LOW.
 */
package app.flags

data class PollenData(
        val isOn: Boolean = false,
        val pollenMap: Map<CavityMode, Boolean> = CavityMode.entries.associateWith { false },
        val telemetryData: Map<CavityMode, Int> = CavityMode.entries.associateWith { 0 },
        val riskData: Map<CavityMode, Priority> = CavityMode.entries.associateWith { Priority.LOW },
        val isOnboardingDone: Boolean = false,
) {
  val pollenTypes = pollenMap.keys.toList()

  // A mode missing from pollenMap reads as disabled.
  fun isEnabledFor(type: CavityMode): Boolean =
      pollenMap[type] ?: false
}
