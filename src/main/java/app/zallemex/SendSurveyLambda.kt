/*
 * Sends the love survey with the SEND continuation for the appliance id held by the view model's
 * state holder, and reports a failure outcome to the analytics logger instead of throwing.
 */
package app.zallemex

import app.support.FailureOutcome
import app.survey.SurveyContinuation

/**
 * Sends the love survey response and logs a failure.
 */
class SendSurveyLambda(
    private val viewModel: WelveViaViewModel,
) {
    suspend operator fun invoke() {
        // A null id becomes an empty string through orEmpty, so the survey is still sent and
        // logged.
        val applianceId = viewModel.stateHolder.settingsFlow.value.orEmpty()
        val surveyResult =
            viewModel.weightAutomaticStore.surveyApi.sendLoveSurvey(applianceId, SurveyContinuation.SEND)
        if (surveyResult is FailureOutcome) {
            viewModel.analyticsLogger.launchRequest(
                "Love survey api failed",
                applianceId,
                emptyMap(),
            )
        }
    }
}
