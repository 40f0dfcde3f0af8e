/*
 * When the settings repository reports an active result for this appliance and cavity, re-emits
 * the cached appliance, wrapped in a review request, on the controller's appliance source; with no
 * cached entry nothing is sent.
 */
package app.appliance21

import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import app.review.AskForOvenReviewIfPossible

class ApplianceRefresher(
    private val ovenController: ApplianceViewModel,
    private val appliance: OvenStatus,
    private val operation: OvenCavity
) {
    /**
     * Lets callers run the refresh as refresher().
     */
    suspend operator fun invoke() = refresh()

    suspend fun refresh() {
        if (ovenController.settingsRepository.hasActiveResult(appliance, operation)) {
            ovenController.cookingRepository.ovenController.let { controller ->
                // Re-publish the cached appliance when there is an active result
                controller.ovenCache[appliance.id]?.let { controller.applianceSource.emit(AskForOvenReviewIfPossible(it)) }
            }
        }
    }
}
