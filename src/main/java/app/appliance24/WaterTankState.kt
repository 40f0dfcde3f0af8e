package app.appliance24

import app.recipes.ApplianceEventTracker

/**
 * The recipe library as the recipe click collector (StateCollector kind 0) reads it: its current
 * state (the listed recipes) and the cooking analytics it reports the click to.
 */
interface WaterTankState {
    fun currentState(): RecipeLibraryViewState

    val analytics: ApplianceEventTracker
}
