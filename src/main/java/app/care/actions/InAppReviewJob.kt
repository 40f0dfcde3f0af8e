package app.care.actions

import app.appliance13.ApplianceModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The care screen's in-app review step for [appliance], in the form app.care.actions
 * .ApplianceStateFunction launches it (with its completion, unused): where the review may be
 * presented for the appliance, the presentation is recorded, as CareViewModel does when the
 * first appliance arrives.
 */
class InAppReviewAction(
    private val viewModel: CareViewModel,
    private val appliance: ApplianceModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.shouldPresentCareInAppReview.evaluate(appliance).getValue() == true) {
            viewModel.handleCareInAppReviewPresentation.recordReviewPrompt(appliance)
        }
    }
}
