package app.recipes

import app.loader.RecipeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The cached recipes of the appliance type [applianceType] as a flow of one value (Success(list) or Failure). */
internal fun RecipeRepository.getCachedEvents(applianceType: String): Flow<Any?> = flow {
    emit(getRecipes(applianceType))
}
