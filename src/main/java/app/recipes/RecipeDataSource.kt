/*
 * Supplies the recipe availability flow by combining the repository's cached events for an
 * appliance type with the observed programs for that type and device, merged through a SendLambda
 * bound to this source.
 */
package app.recipes

import app.loader.RecipeRepository
import appliance.programs.OvenProgramsUseCase
import app.callback2.SendLambda
import app.oven.entity.CombinedFlow
import app.recipes.getCachedEvents

internal class RecipeDataSource(
    private val client: RecipeRepository,
    private val programsUseCase: OvenProgramsUseCase,
) {

    suspend fun sendRecipeCommand(applianceType: String, dev: String) =
        CombinedFlow(
            client.getCachedEvents(applianceType),
            programsUseCase.observePrograms(applianceType, dev),
            SendLambda(this, applianceType, null, 1),
            3,
        )

}
