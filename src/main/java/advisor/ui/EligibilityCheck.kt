/*
 * Checks whether the care advisor is supported: a null answer raises the full-screen error,
 * otherwise it records whether the user counts as logged in.
 */
package advisor.ui

import app.sync.ui.isEndOfCycle

class EligibilityCheck(private val viewModel: CareAdvisorViewModel) {
    suspend operator fun invoke() {
        when (val supported = viewModel.careAdvisorSupported().value()) {
            null -> {
                viewModel.updateState(
                    update = { copy(showFullScreenError = true) }
                )
            }
            else -> {
                // True only when an appliance state exists, the advisor is supported and the cycle
                // has not ended; a missing appliance state gives false.
                val isLoggedIn = viewModel.applianceState?.let { supported && !it.cycleState.isEndOfCycle } ?: false
                viewModel.updateState(
                    update = { copy(isUserLoggedIn = isLoggedIn) }
                )
            }
        }
    }
}
