package params

import app.appliance13.ApplianceModel

/**
 * Two snapshots of the same care appliance, the earlier one first: the input of
 * ShouldReloadSolroNix, which compares their connection states.
 */
data class CareAppliancePair(
    val previous: ApplianceModel,
    val current: ApplianceModel,
)
