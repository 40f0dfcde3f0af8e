package advisor.ui

import app.appliance13.ApplianceModel
import appliance.state.MelroZa

// What the care advisor's eligibility check (EligibilityCheck) reads under other names than the
// classes give them.

/** The support use case's answer as the check reads it: null would be "not determined"; this tree's use case always answers. */
internal fun Boolean.value(): Boolean? = this

/** Replaces the advisor's state with what [update] makes of it (StatefulViewModel.updateState). */
internal fun CareAdvisorViewModel.updateState(update: AdvisorState.() -> AdvisorState) = updateState { it.update() }

/** The advisor's appliance (the selected one); null when none is selected. */
internal val CareAdvisorViewModel.applianceState: ApplianceModel? get() = currentAppliance()

/** The appliance's cycle state (its status). */
internal val ApplianceModel.cycleState: MelroZa get() = status2
