package app.timer2

import app.analytics.AnalyticsEvent
import app.cooking.ProgramRepository
import appliance.cooking.ui.OvenActionEvent

/**
 * The oven's action events as the timer and setting screens record them, under the name
 * TargetDurationUpdater gives (`LazyFactory.recordEvent(...)`): the event is tracked through the
 * repository's analytics dispatcher, named as the entry is (placeholder name),
 * with the appliance's id.
 */
object OvenActionEvents {
    fun recordEvent(repository: ProgramRepository, applianceId: String, event: OvenActionEvent) {
        repository.tracker.track(AnalyticsEvent(event.name, mapOf("applianceId" to applianceId)))
    }
}
