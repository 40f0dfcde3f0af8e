package app.lovesurvey

import kotlinx.serialization.Serializable

/**
 * The client's data that a love-survey submission carries (ApplianceCapabilitiesClient.submitLoveSurvey).
 * Seen only as a parameter type; it declares nothing of its own.
 */
@Serializable
class SurveyContinuation
