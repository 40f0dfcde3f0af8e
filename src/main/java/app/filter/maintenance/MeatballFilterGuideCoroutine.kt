/*
 * Launches one ApplianceCoroutine carrying the meatball filter guide event, in the scope of the
 * view model given at construction.
 */
package app.filter.maintenance

import app.filter3.ApplianceCoroutine
import app.filter3.HobFilterViewModel
import appliance.cooking.ui.FilterGuideEvent
import app.filter3.launchInScope

class MeatballFilterGuideCoroutine(private val repository: HobFilterViewModel) {
    suspend fun run() {
        launchInScope(
            repository,
            ApplianceCoroutine(
                repository,
                FilterGuideEvent.MEATBALL_FILTER_GUIDE
            )
        )
    }
}
