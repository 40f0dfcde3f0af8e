/*
 * Serializable list of checked step ids for one recipe, stored by RecipeCache.
 */
package app.cooking.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.taste.caching.oven.RecipeCheckedStepCache")
data class RecipeCheckedStepCache(val stepIds: List<Int>)
