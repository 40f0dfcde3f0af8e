/*
 * Emits the up-next-clicked cooking event for the held recipe id through the session when invoked,
 * changing no state.
 */
package app.appliance24

import appliance.cooking.ui.CookingEntryEvent

internal class NapizzaNextClickHandler(
    private val viewModel: CookingSession,
    private val recipeId: String
) {
    suspend operator fun invoke() {
        viewModel.emit(
            eventType = CookingEntryEvent.NAPIZZA_RECIPE_UP_NEXT_CLICKED,
            recipeId = recipeId
        )
    }
}
