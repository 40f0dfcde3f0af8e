package survey

import app.analytics.AnalyticsTracker

/**
 * The analytics of a survey-like flow (the filter discount offer): its [tracker] and the
 * properties every event of the flow carries ([surveyProperties]: the [source] it was opened from).
 */
class SurveyTracker(val tracker: AnalyticsTracker, val source: String = "") {
    fun surveyProperties(): Map<String, String> = mapOf("source" to source)
}
