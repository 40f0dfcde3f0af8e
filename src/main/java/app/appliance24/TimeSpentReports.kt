package app.appliance24

import appliance.cooking.ui.CookingEntryEvent

/**
 * Reports [event] for this session's recipe with [elapsed] minutes spent in it, through the
 * session's tracker; nothing is reported while the session's oven cannot be read.
 */
suspend fun CookingSession.updateTimeSpent(event: CookingEntryEvent, elapsed: Long) {
    val status = applianceStateSource.sourceFor(applianceId).safeCollect().data ?: return
    tracker.trackEvent(status, event, currentState().recipeTitle, null, null, elapsed, null)
}
