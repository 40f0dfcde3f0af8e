/*
 * Stores and reads recipe progress through RecipeCache over a CacheManager, checking both through
 * RecipeCache and straight from the persistent store. Checked steps are kept per appliance and
 * recipe. The started step is kept per appliance alone, so each new start replaces the last.
 */
package app.cooking.cache

import android.app.Application
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextKoin

/** The steps a user ticked off in a recipe, and the recipe step last started on an oven. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeCacheTest {

    @get:Rule
    val context = AppContextKoin()
    private val storage: CacheManager by lazy { CacheManager(Json) }
    private val recipes: RecipeCache by lazy { RecipeCache(storage) }

    @Test
    fun tickedStepsAreKeptPerApplianceAndRecipe() {
        assertEquals(true, recipes.putRecipeCheckedSteps("A1", "42", RecipeCheckedStepCache(listOf(1, 3))))
        assertEquals(RecipeCheckedStepCache(listOf(1, 3)), recipes.getRecipe("A1", "42"))
        assertNull(recipes.getRecipe("A2", "42"))
        assertNull(recipes.getRecipe("A1", "43"))
        // Putting null answers false and leaves the steps stored earlier in place.
        assertEquals(false, recipes.putRecipeCheckedSteps("A1", "42", null))
        assertEquals(RecipeCheckedStepCache(listOf(1, 3)), recipes.getRecipe("A1", "42"))
    }

    @Test
    fun onlyTheLastStartedStepOfAnApplianceIsKept() = runBlocking {
        recipes.recordProgramStarted("A1", "42", 2)
        // The second start for A1 overwrites the first under recipe_cache_program_started_key_A1,
        // a fixed prefix followed by the appliance id.
        recipes.recordProgramStarted("A1", "77", 5)
        assertEquals(
            RecipeStepProgramStarted("77", 5),
            storage.getCached<RecipeStepProgramStarted>(StorageMode.Persistent, "recipe_cache_program_started_key_A1"),
        )
    }
}
