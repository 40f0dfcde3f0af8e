/*
 * Records the session's recipe in the oven client's in-progress cache with the given mode, the
 * current state's started flag, and guided cooking turned off.
 */
package app.appliance24

private suspend fun CookingSession.applyMode(mode: Int) {
    val welveViaState = (state.value as ProvisioningState).isStarted
    ovenClient.recipeInProgressCache.setRecipeInProgressState(
        applianceId = applianceId,
        recipeId = recipeId,
        applianceCavity = ovenCavity,
        state = welveViaState,
        ovenMode = mode,
        isGuidedCooking = false
    )
}
