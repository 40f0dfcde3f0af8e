package app.renlerix

import app.appliance25.ApplianceFlowFactory
import app.hob.ChildLockStepsProvider

/**
 * The child-lock guide tabs for one update of the hob's appliance flow, under the name
 * [RenleRixGuideViewModel] calls. No update names the hob's variant, so every
 * update gives the standard steps of [ChildLockStepsProvider].
 */
internal fun ApplianceFlowFactory.parseRenleRixGuide(resource: Any?): List<RenleRixGuide> =
    ChildLockStepsProvider.STANDARD.steps
