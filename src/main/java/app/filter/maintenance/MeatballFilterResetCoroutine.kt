/*
 * Launches an ApplianceCoroutine for the meatball filter reset event, only when hasV2Meatball is
 * set; otherwise run does nothing.
 */
package app.filter.maintenance

import app.filter3.ApplianceCoroutine
import app.filter3.FilterResetStep
import app.filter3.HobFilterViewModel
import appliance.cooking.ui.FilterGuideEvent
import app.filter3.launchInScope

class MeatballFilterResetCoroutine(
    private val hasV2Meatball: Boolean,
    private val repository: FilterResetStep,
) {
    suspend fun run() {
        // When this is true, repository must be a HobFilterViewModel, because both casts below
        // throw otherwise.
        if (hasV2Meatball) {
            launchInScope(
                repository as HobFilterViewModel,
                ApplianceCoroutine(
                    repository as HobFilterViewModel,
                    FilterGuideEvent.MEATBALL_FILTER_RESET
                )
            )
        }
    }
}
