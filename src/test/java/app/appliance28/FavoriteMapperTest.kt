/*
 * Checks FavoriteMapper's conversions to remote forms. A Favorite becomes a RemoteFavorite holding
 * its name and one UserSelection per setting. A list of favourites becomes ReorderItems that pair
 * each id with its displayOrder. The mapper is an anonymous subclass whose buildItems is
 * overridden to return an empty list.
 */
package app.appliance28

import app.appliance.settings.ApplianceSetting
import app.appliance.settings.SettingItem
import app.appliance.settings.UserSelection
import app.favorite.Favorite
import appliance2.RemoteFavorite
import appliance2.ReorderItem
import org.junit.Assert.assertEquals
import org.junit.Test

class FavoriteMapperTest {

    private val mapper = object : FavoriteMapper() {
        override suspend fun buildItems(script: String, selections: List<UserSelection>): List<ApplianceSetting> = emptyList()
    }

    /**
     * Only selection and selectionValue vary between settings; the icon, name and description are
     * fixed. None of the fixed fields appears in the expected RemoteFavorite.
     */
    private fun setting(selection: String, value: String) = object : SettingItem() {
        override val settingIcon = "icon"
        override val settingName = "name"
        override val selection = selection
        override val selectionValue = value
        override val iconDescription = ""
    }

    @Test
    fun remoteFormKeepsOnlyTheNameAndTheSelectionValuePairs() {
        val favorite = Favorite(
            favoriteId = "f1",
            favoriteName = "Quick wash",
            applianceSettings = listOf(setting("program", "QUICK"), setting("temperature", "40"))
        )

        assertEquals(
            RemoteFavorite("Quick wash", listOf(UserSelection("program", "QUICK"), UserSelection("temperature", "40"))),
            mapper.toRemoteFavorite(favorite)
        )
    }

    @Test
    fun reorderEntriesAreKeyedByTheFavoriteId() {
        val favorites = listOf(Favorite(favoriteId = "a", displayOrder = 2), Favorite(favoriteId = "b", displayOrder = 1))

        // Output order follows the input list, not displayOrder: a, with order 2, comes before b,
        // with order 1.
        assertEquals(listOf(ReorderItem("a", 2), ReorderItem("b", 1)), mapper.toReorderItems(favorites))
    }
}
