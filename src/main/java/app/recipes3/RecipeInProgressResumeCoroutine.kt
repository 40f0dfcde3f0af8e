package app.recipes3

import app.events.Event as StoreAction
import appliance.oven.OvenStatus
import J7.ItemListHolder
import app.connectivity2.FeatureFlag
import app.appliance24.StateCollector
import app.loader.CacheReadContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

/**
 * Resumes a cached recipe in progress once after the app returns to `RESUMED`, when the resume
 * feature flag is on and the recipe's appliance is an oven in the current list.
 */
internal class RecipeInProgressResumeCoroutine(
    private val owner: RecipeInProgressController,
    private val stateHolder: StoreAction,
    private val flowHolder: MutableSharedFlow<Any?>,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val shouldResume = owner.featureFlags.isEnabled(FeatureFlag.FLAG_RESUME_RECIPE_IN_PROGRESS_ENABLED)
        // Both a pending resume and the enabled flag are needed; otherwise the pending flag stays
        // as it was.
        if (!owner.resumePending || !shouldResume) return

        // One-shot: only fire once per RESUMED transition.
        owner.resumePending = false

        // With nothing cached the flag is already cleared, so nothing resumes until the next
        // resumed state.
        val recipeInProgress = owner.recipeInProgressCache.getRecipeInProgress() ?: return
        // The cast assumes the action holds an item list; a null list or no matching id ends here.
        val appliance = (stateHolder as ItemListHolder).items?.firstOrNull { it.getId() == recipeInProgress.applianceId }
        // Only an oven appliance is resumed; any other type ends the flow.
        val ovenAppliance = appliance as? OvenStatus ?: return

        // Reads the oven's data from the recipe repository and hands results, with the recipe, to
        // the shared flow.
        flow(CacheReadContinuation(owner.recipeRepository, ovenAppliance.getId(), null))
            .collect(
                StateCollector(1, flowHolder, recipeInProgress),
            )
    }
}
