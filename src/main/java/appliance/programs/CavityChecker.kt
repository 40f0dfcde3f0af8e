package appliance.programs

import app.checkout.models.CalneTecLoader
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus

/**
 * Tells whether a cavity of an oven is running an assisted food-probe program, so the cavity
 * controls can send the user straight to the running-program screen.
 */
class CavityChecker(
    private val client: CalneTecLoader,
) {

    /** False when the appliance cannot be loaded as an OvenStatus. */
    suspend fun isEligibleCavity(applianceId: String, cavityPosition: CavityPosition): Boolean {
        val oven = client.loadAppliance(applianceId).get() as? OvenStatus ?: return false
        return oven.cavityFor(cavityPosition).selectedAssistedFoodProbeProgram != null
    }
}
