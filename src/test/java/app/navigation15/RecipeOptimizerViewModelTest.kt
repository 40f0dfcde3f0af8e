package app.navigation15

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreForTests

/**
 * The recipe optimizer screen, its view model from the app's Koin with the navigation arguments:
 * when the recipe cannot be fetched from the optimizer's address, no recipe is imported, the
 * optimize action's progress ends, and applying shows the save-failed snackbar without navigating.
 */
@RunWith(RobolectricTestRunner::class)
class RecipeOptimizerViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun withNoFetchedRecipeApplyingShowsTheSaveFailedSnackbar() {
        AndroidKeyStoreForTests.install()
        val arguments = SavedStateHandle(mapOf("applianceId" to "oven-1", "recipeOptimizerUrl" to "https://example.invalid/recipe"))
        val model = GlobalContext.get().get<RecipeOptimizerViewModel> { parametersOf(arguments) }

        model.optimizeRecipeSettings()
        repeat(1500) { if (model.settingsState.optimizeProgress) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertFalse(model.settingsState.optimizeProgress)
        assertNull(model.importedRecipe)

        model.applyRecipeSettings()
        assertTrue(model.snackbarState.needsProcessing)
        assertFalse(model.settingsState.applyProgress)
        assertFalse(model.navigationState.needsProcessing)
    }
}
