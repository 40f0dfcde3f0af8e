package app.lovesurvey

import kotlinx.serialization.Serializable

/** The body of the love-survey PUT that ApplianceCapabilitiesClient.submitLoveSurvey sends. */
@Serializable
data class LoveSurveyRequest(val clientRequestData: SurveyContinuation)
