package favoritesettings

import app.appliance.model.Appliance
import app.appliance.settings.SettingItem
import app.appliance.settings.UserSelection
import app.favorite.Favorite
import app.favorite.ProcessFavoriteSuggestionData

/**
 * An appliance's settings as a favourite holds them (user selection key to value), so the
 * current settings, a saved favourite's and a suggested one's can be compared and merged.
 */
object FavoriteSettingsMapper {

    /** One user selection: its key and its value. */
    data class FavoriteSetting(val key: String, val value: Any?)

    /** The user selections of one appliance state or favourite. */
    data class FavoriteSettings(val settings: List<FavoriteSetting>)

    /** The same selections without empty values, in key order, so equal settings compare equal. */
    fun FavoriteSettings.normalized(): FavoriteSettings =
        FavoriteSettings(settings.filter { it.value != null && it.value.toString().isNotEmpty() }.sortedBy { it.key })

    /**
     * The appliance's current user selections, as its state reports them (a selection map, or a
     * list of user selections); none when its state holds no selections.
     */
    fun Appliance.settingsOf(): FavoriteSettings = FavoriteSettings(
        when (val state = applianceState()) {
            is Map<*, *> -> state.entries.mapNotNull { (k, v) -> (k as? String)?.let { FavoriteSetting(it, v) } }
            is List<*> -> state.filterIsInstance<UserSelection>().map { FavoriteSetting(it.selection, it.value) }
            else -> emptyList()
        }
    )

    /** A saved favourite's settings, in the same form. */
    val Favorite.settings: List<FavoriteSetting>
        get() = applianceSettings.filterIsInstance<SettingItem>().map { FavoriteSetting(it.selection, it.value) }

    /** A suggestion's user selections as a settings map (selections without a value left out). */
    fun Map<String, String?>.toSettingsMap(): Map<String, Any?> = filterValues { it != null }

    /** These settings with [other] merged over them (a key in both takes [other]'s value). */
    fun List<FavoriteSetting>.mergeSettings(other: Map<String, Any?>): Map<String, Any?> =
        associate { it.key to it.value } + other

    /** The favourites of a suggestion check, under the spelling the check reads them by. */
    val ProcessFavoriteSuggestionData.listOfFavourites: List<Favorite>
        get() = listOfFavorite
}
