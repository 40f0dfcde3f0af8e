/*
 * Presents the care in-app review only when the check succeeds with true.
 */
package app.care.actions

import app.appliance13.ApplianceModel as Appliance

internal suspend fun CareViewModel.inAppReviewAction(appliance: Appliance) {
    if (shouldPresentCareInAppReview(appliance).getOrNull() == true) {
        handleCareInAppReviewPresentation(appliance)
    }
}
