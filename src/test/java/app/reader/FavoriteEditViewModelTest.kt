/*
 * Resolves a FavoriteEditViewModel from the app's Koin under Robolectric and drives it through its
 * result callbacks for load, update, delete and create. After each callback the tests check the
 * state's favorites list and flags. Between steps, updateState sets a known starting state, so
 * each callback is seen from a chosen point. Successful results change the list; failed ones leave
 * it and only clear the busy flags.
 */
package app.reader

import app.favorite.Favorite
import favorites.ResultBase2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import usecases.DeleteResult
import usecases.FavoritesLoaded

/** The favorites screen's model (from the app's Koin): the list after loading, updating and deleting a favorite. */
@RunWith(RobolectricTestRunner::class)
class FavoriteEditViewModelTest {

    /**
     * The test key store goes in before Koin resolves the model.
     */
    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    /**
     * Stopping Koin after each test lets the next one build a new graph and model.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Three favorites with distinct ids and names; the tests compare lists by equality or by
     * names.
     */
    private val a = Favorite(favoriteId = "F1", favoriteName = "Quick")
    private val b = Favorite(favoriteId = "F2", favoriteName = "Eco")
    private val c = Favorite(favoriteId = "F3", favoriteName = "Night")

    /**
     * Saving is switched on before the load so a test can see the load end it. The calls run
     * inside runBlocking, so they finish before the model is returned.
     */
    private fun loaded(vararg favorites: Favorite): FavoriteEditViewModel = runBlocking {
        val model: FavoriteEditViewModel = GlobalContext.get().get()
        model.setSaving(true)
        model.onFavoritesLoaded(FavoritesLoaded(favorites.toList()))
        model
    }

    @Test
    fun loadedFavoritesAreShownAndSavingEnds() {
        val model = loaded(a, b)

        assertEquals(listOf(a, b), model.state.value.favorites)
        assertFalse(model.state.value.isSaving)
    }

    @Test
    fun anUpdatedFavoriteTakesItsPlaceAndEditingEnds() = runBlocking {
        val model = loaded(a, b, c)
        // Marks b as selected and being edited and saved, the state an update result arrives in.
        model.updateState { it.copy(selectedFavorite = b, isEditing = true, isSaving = true) }
        val renamed = b.copy(favoriteName = "Eco long")

        model.onFavoriteUpdated(ResultBase2(renamed))

        // The renamed favorite replaces b at the same position rather than moving.
        assertEquals(listOf("Quick", "Eco long", "Night"), model.state.value.favorites.map { it.name })
        assertNull(model.state.value.selectedFavorite)
        assertFalse(model.state.value.isEditing)

        model.updateState { it.copy(isSaving = true) }
        // A failed update clears isSaving but keeps the list, so index 1 still holds the earlier
        // rename.
        model.onFavoriteUpdated(ResultBase2(error = IllegalStateException("offline")))
        assertFalse(model.state.value.isSaving)
        assertEquals("Eco long", model.state.value.favorites[1].name)
    }

    @Test
    fun aDeletedFavoriteLeavesTheListAndAFailedDeleteKeepsIt() = runBlocking {
        val model = loaded(a, b, c)
        model.updateState { it.copy(selectedFavorite = b, showDeleteDialog = true, isDeleting = true) }

        // An id not in the list with a failing result: the list keeps its 3 entries, yet both
        // isDeleting and the dialog flag are cleared.
        model.onFavoriteDeleted("F9", DeleteResult(IllegalStateException("offline")))
        assertEquals(3, model.state.value.favorites.size)
        assertFalse(model.state.value.isDeleting)
        assertFalse(model.state.value.showDeleteDialog)

        model.updateState { it.copy(showDeleteDialog = true, isEditing = true) }
        // A successful delete of F2 removes b and clears the selection, the dialog and editing.
        model.onFavoriteDeleted("F2", DeleteResult())
        assertEquals(listOf(a, c), model.state.value.favorites)
        assertNull(model.state.value.selectedFavorite)
        assertFalse(model.state.value.showDeleteDialog)
        assertFalse(model.state.value.isEditing)
        // After this delete, isNewSettingsCombination reports true.
        assertTrue(model.isNewSettingsCombination())
    }

    @Test
    fun aCreatedFavoriteComesFirstAndAFailedCreateKeepsTheList() = runBlocking {
        val model = loaded(a, b)
        // No id yet; the created favorite's id comes from the result.
        val pizza = Favorite(favoriteName = "Pizza")

        model.setSaving(true)
        // A failed create leaves the list as it was and clears isSaving.
        model.onFavoriteCreated("Pizza", pizza, ResultBase2(error = IllegalStateException("offline")))
        assertEquals(listOf(a, b), model.state.value.favorites)
        assertFalse(model.state.value.isSaving)

        // On success the result's favorite, with id F4, goes to the front of the list and becomes
        // the selection.
        model.onFavoriteCreated("Pizza", pizza, ResultBase2(pizza.copy(favoriteId = "F4")))
        assertEquals(listOf("Pizza", "Quick", "Eco"), model.state.value.favorites.map { it.name })
        assertEquals("F4", model.state.value.selectedFavorite?.favoriteId)
    }
}
