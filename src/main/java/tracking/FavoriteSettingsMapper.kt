package tracking

import app.appliance.model.Appliance
import app.appliance.settings.SettingItem
import app.favorite.Favorite
import app.home.event.FavoriteNormalizer

/**
 * The favorite settings as the favorites screens compare and name them for tracking: normalised
 * (app.home.event.FavoriteNormalizer), compared setting by setting, named by program or by a
 * summary of the settings.
 */
object FavoriteSettingsMapper {
    /**
     * The appliance's current settings as a favorite of that appliance. The appliance model holds
     * no settings of its own, so the favorite holds none (CYCLE.md ruling 2).
     */
    fun currentSettings(appliance: Appliance): Favorite = Favorite(applianceId = appliance.id)

    /** [favorite] with its settings in the order used to compare them. */
    fun normalize(favorite: Favorite): Favorite = FavoriteNormalizer.normalize(favorite)

    /** Whether both lists hold the same settings with the same values. */
    fun settingsEqual(expected: List<*>, actual: List<*>): Boolean = FavoriteNormalizer.sameSettings(expected, actual)

    /**
     * Whether the favorites of [appliance] are named after their program. No file says which
     * appliances do, so none (placeholder, CYCLE.md ruling 2): they are named by their settings.
     */
    fun usesProgramName(appliance: Appliance): Boolean = false

    /** The program name of [favorite] (its name). */
    fun programName(favorite: Favorite): String = favorite.favoriteName

    /** The names of [favorite]'s settings, joined. */
    fun settingsSummary(favorite: Favorite): String =
        favorite.applianceSettings.mapNotNull { (it as? SettingItem)?.settingName }.joinToString(", ")
}
