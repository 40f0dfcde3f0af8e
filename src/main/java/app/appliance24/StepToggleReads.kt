package app.appliance24

import app.cooking.cache.RecipeCache
import app.loader.RecipeRepository
import appliance.cooking.ui.CookingEntryEvent

// What ToggleRecipeStepHandler reads of the cooking session: the recipe cache it keeps the checked
// steps in, and the step event it reports.

/** The session's recipe repository, whose cache keeps the checked steps of each recipe. */
internal val CookingSession.ovenClient: RecipeRepository
    get() = applianceClient.repository

/** The repository's recipe cache. */
internal val RecipeRepository.cache: RecipeCache
    get() = store

/**
 * Reports [eventType] for step [stepIndex] of the session's recipe (the step id goes as the event's
 * step, the recipe's title as its name); nothing is reported while the session's oven cannot be read.
 */
suspend fun CookingSession.emit(eventType: CookingEntryEvent, stepIndex: Int) {
    val status = applianceStateSource.sourceFor(applianceId).safeCollect().data ?: return
    tracker.trackEvent(status, eventType, recipeId, stepIndex, null, null, currentState().recipeTitle)
}
