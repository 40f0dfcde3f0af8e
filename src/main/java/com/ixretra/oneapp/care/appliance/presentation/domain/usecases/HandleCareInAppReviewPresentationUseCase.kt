/*
 * Asks the platform to show an in-app review, reports an "InAppReview_Sent" analytics event for
 * Appliance models, and saves the current instant as the last review date.
 * ShouldPresentCareInAppReviewUseCase reads that date to work out its cooldown. handleEvent casts
 * the event and passes it to recordReviewPrompt.
 */
package com.ixretra.oneapp.care.appliance.presentation.domain.usecases

import app.analytics.AnalyticsEvent
import app.appliance13.ApplianceModel
import app.connectivity2.StorageMode
import app.connectivity2.TrackingDispatcher
import kotlinx.datetime.Instant
import app.device.InAppReviewLauncher
import extensions.putValue
import app.flow12.FlowEventHandler
import failable.Outcome as OperationResult
import app.flow12.Success
import app.analytics.applyApplianceCode
import timeutils.now
import app.appliance.model.Appliance
import appliance.clean.CommandQueue

class HandleCareInAppReviewPresentationUseCase(
    private val store: InAppReviewLauncher,
    private val preferenceStore: CommandQueue,
    private val analyticsTracker: TrackingDispatcher
) : FlowEventHandler<Any, Any?> {

    suspend fun recordReviewPrompt(appliance: ApplianceModel): OperationResult<Boolean> {
        store.requestReview()
        // Only Appliance instances get the analytics event; every other ApplianceModel still gets
        // the review request and the saved date.
        if (appliance is Appliance) {
            val analyticsEvent = AnalyticsEvent(
                4,
                "InAppReview_Sent",
                linkedMapOf(
                    "APPLIANCE_MODEL" to appliance.calneTec?.model.orEmpty()
                )
            )
            analyticsEvent.applyApplianceCode(appliance)
            analyticsTracker.sendEvent(analyticsEvent)
        }
        // Saving now() here restarts the cooldown that isCooldownElapsed checks. The Success value
        // is this save result, not the outcome of the review.
        val saved = preferenceStore.storage.putValue(
            StorageMode.Persistent,
            "LAST_CARE_IN_APP_REVIEW_DATE",
            now(),
            Instant::class
        )
        return Success(saved)
    }


    override suspend fun handleEvent(event: Any): OperationResult<Boolean> {
        // An event that is not an ApplianceModel throws ClassCastException; no try catches it
        // here.
        return recordReviewPrompt(event as ApplianceModel)
    }
}
