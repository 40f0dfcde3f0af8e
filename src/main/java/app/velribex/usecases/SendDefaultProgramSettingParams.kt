/*
 * Carries a map of recommended settings with the appliance it belongs to.
 */
package app.velribex.usecases

import app.appliance13.ApplianceModel

internal data class SendDefaultProgramSettingParams(
    val recommendedSettings: Map<String, Any>,
    val appliance: ApplianceModel
)
