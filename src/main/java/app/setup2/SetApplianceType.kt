/*
 * Setup outcome that carries a SetupPhase value as the appliance type.
 */
package app.setup2

import app.appliance.model2.SetupPhase

public data class SetApplianceType(
  public val type: SetupPhase,
) : SetupOutcome()
