/*
 * Loads the appliance and the recipe's details together and feeds the combined results into the
 * session. The appliance flow comes from the session's recipe source. The details flow is built
 * from the appliance repository, keyed by appliance and recipe ids. CombinedFlow merges the two,
 * DelegatingFlow wraps the result, and a TaskEventHandler bound to this session collects it.
 */
package app.appliance24

import app.combine.CombinedFlow
import app.dispatch.ErrorHandlerContinuation
import app.flow8.SourceFlow
import app.flow8.DelegatingCollector as DelegatingFlow
import app.loader.RecipeDetailsContinuation

internal class RecipeCacheLoader(
    private val viewModel: CookingSession
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the session launches (with the compiled lambda's completion, unused). */
    constructor(viewModel: CookingSession, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val applianceId = viewModel.applianceId
        val applianceFlow = viewModel.recipes.getAppliance(applianceId)
        val detailsFlow = SourceFlow(
            RecipeDetailsContinuation(
                repo = viewModel.applianceClient.repository,
                key = applianceId,
                recipeId = viewModel.recipeId
            )
        )
        DelegatingFlow(
            CombinedFlow(applianceFlow, detailsFlow, ErrorHandlerContinuation(3, null, 14), 3),
            1
        ).collect(TaskEventHandler(viewModel, 1))
    }
}
