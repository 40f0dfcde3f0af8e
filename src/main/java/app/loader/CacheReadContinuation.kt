/*
 * Fetches the recipes stored under one key and emits that single repository result to the given
 * flow collector.
 */
package app.loader

import appliance.oven.Recipe
import app.support.RepoResult
import kotlinx.coroutines.flow.FlowCollector

internal class CacheReadContinuation(
    private val key: String,
    private val repo: RecipeRepository
) {

    suspend fun collect(collector: FlowCollector<RepoResult<List<Recipe>?>>) {
        val cached = repo.getRecipes(key)
        collector.emit(cached as RepoResult<List<Recipe>?>)
    }
}
