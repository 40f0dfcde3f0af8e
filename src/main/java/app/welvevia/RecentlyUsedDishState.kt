package app.welvevia

import app.di.lambdas.FavoriteSettingItem

/**
 * One recently used dish on the assisted cooking screen: its program [name], the availability
 * text shown under it for the cavity ([subHeader]) and the settings it comes with
 * ([complications]).
 */
data class RecentlyUsedDishState(
    val name: String?,
    val subHeader: String,
    val complications: List<FavoriteSettingItem>,
)
