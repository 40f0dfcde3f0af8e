/*
 * Gets RecipeRepository from the Koin graph the app starts under Robolectric. The graph is stopped
 * after each test. The first case checks that recipes are built once per key and cached. The
 * second follows one recipe's started-step status through the in-memory holder and the persistent
 * cache, from store to clear.
 */
package app.loader

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.cooking.cache.RecipeStepProgramStarted
import app.support.Success
import appliance.oven.Recipe
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The oven's recipes, and the recipe step whose program was last started on the oven. */
@RunWith(RobolectricTestRunner::class)
class RecipeRepositoryTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * A getter, so each use asks the current Koin graph again.
     */
    private val repository get() = GlobalContext.get().get<RecipeRepository>()

    @Test
    fun theRecipesAreBuiltOnceAKeyAndThenServedFromTheCache() = runBlocking {
        val first = repository.getRecipes("oven") as Success<*>
        val recipes = first.data as List<*>
        assertTrue(recipes.isNotEmpty() && recipes.all { it is Recipe })
        // assertSame shows the second call returns the same list object rather than a rebuilt one.
        assertSame(recipes, (repository.getRecipes("oven") as Success<*>).data)
    }

    @Test
    fun aStartedStepIsKeptAndShownUntilTheRecipeIsPreparedAgain() = runBlocking {
        // The status holder is taken before anything is stored. Reading it later shows that it
        // updates in place.
        val status = repository.getProgramStatus("42")
        assertNull(status.value)
        // Stores step s3 with 7 for recipe 42. Recipe 43 stays empty, because entries are per id.
        repository.storeProgramState("42", "s3", 7)
        assertEquals(RecipeStepProgramStarted("s3", 7), status.value)
        assertNull(repository.getProgramStatus("43").value)
        val storage = GlobalContext.get().get<CacheManager>()
        // The started step is also persisted under a key ending in the recipe id.
        assertEquals(
            RecipeStepProgramStarted("s3", 7),
            storage.getCached<RecipeStepProgramStarted>(StorageMode.Persistent, "recipe_cache_program_started_key_42"),
        )
        // Preparing the recipe again clears both the in-memory status and the persisted entry.
        repository.prepareProgramCache("42")
        assertNull(status.value)
        assertNull(storage.getCached<RecipeStepProgramStarted>(StorageMode.Persistent, "recipe_cache_program_started_key_42"))
    }
}
