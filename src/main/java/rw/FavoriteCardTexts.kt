package rw

import ab.FavoriteCardRow
import app.appliance.settings.SettingItem
import app.favorite.Favorite

/** A favourite's card texts as the compiled favourite card reads them. */
object FavoriteCardTexts {
    /** The card's title: the favourite's name. */
    @JvmStatic
    fun f(favorite: Favorite): String = favorite.favoriteName

    /** The card's rows: one per setting, its icon and the option selected, with its value (the setting's text). */
    @JvmStatic
    fun e(settings: List<SettingItem>): List<FavoriteCardRow> =
        settings.map { FavoriteCardRow(app.ui11.FavoriteCardIcons.i(it.settingIcon), it.settingName, false, null, 28) }
}
