package rw

import ab.s_2
import app.appliance.settings.SettingItem
import app.favorite.Favorite

/** A favourite's card texts as the compiled favourite card reads them. */
object r4_2 {
    /** The card's title: the favourite's name. */
    @JvmStatic
    fun f(favorite: Favorite): String = favorite.favoriteName

    /** The card's rows: one per setting, its icon and the option selected, with its value (the setting's text). */
    @JvmStatic
    fun e(settings: List<SettingItem>): List<s_2> =
        settings.map { s_2(app.ui11.M_2.i(it.settingIcon), it.settingName, false, null, 28) }
}
