/*
 * Handles an OpenUserManualAction by fetching the manual for the action's id in the app's
 * language. On success it opens the returned URL; otherwise it emits an effect that depends on
 * whether any data came back.
 */
package app.core2

import app.api.ApiResponse
import app.api.Keys
import app.connectivity2.AppContext
import app.recipe.update.RecipeUpdater
import app.usermanual.UserManualResponseEntity
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class CommandDispatchCoroutine(
    private val dependencies: ApplicationDependencies,
    private val action: Action2,
    private val effects: MutableSharedFlow<Any>,
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        val updater = dependencies.recipeUpdater
        // startUpChecks is resolved through ServiceLocatorFactory id 1, which returns an
        // AppContext, so this cast matches that binding.
        val language = (dependencies.startUpChecks as AppContext).languageTag()
        val productId = (action as OpenUserManualAction).id

        val response: ApiResponse<*> = (updater as RecipeUpdater).fetchUserManual(language, productId)

        val data = response.data
        val url = (data as UserManualResponseEntity?)?.url

        // The check leads to three outcomes. A successful response with a URL opens it. A response
        // with no data emits ShowUserManualEffect, even if it was marked successful. A response
        // that has data but failed, or has no URL, emits the generic error text key.
        if (response.success && url != null) {
            dependencies.availableScheduleRepository.openUserManual(url)
        } else if (data == null) {
            effects.emit(ShowUserManualEffect)
        } else {
            effects.emit(
                GetUserManualEffect(
                    Keys.textKey("Error_SomethingWentWrong_Title")
                )
            )
        }
    }
}
