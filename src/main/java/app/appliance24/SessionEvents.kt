package app.appliance24

import appliance.cooking.ui.CookingEntryEvent

/**
 * Reports [eventType] for the recipe [recipeId] of this session (the recipe's title as its name),
 * through the session's tracker; nothing is reported while the session's oven cannot be read.
 */
suspend fun CookingSession.emit(eventType: CookingEntryEvent, recipeId: String) {
    val status = applianceStateSource.sourceFor(applianceId).safeCollect().data ?: return
    tracker.trackEvent(status, eventType, recipeId, null, null, null, currentState().recipeTitle)
}
