package tracking

import app.appliance.model.Appliance
import app.appliance.settings.ApplianceSetting
import app.appliance.settings.SettingItem
import app.favorite.Favorite
import app.home.event.FavoriteNormalizer
import appliance.oven.OvenStatus
import appliance.oven.ProgramField
import kotlin.math.roundToInt

/**
 * The favorite settings as the favorites screens compare and name them for tracking: normalised
 * (app.home.event.FavoriteNormalizer), compared setting by setting, named by program or by a
 * summary of the settings.
 */
object FavoriteSettingsMapper {
    /**
     * The appliance's current settings as a favorite of that appliance: an oven's, the program of its
     * cavity and the program's options as the cavity has them set (its target temperature, and its
     * duration and food probe target where set; the oven's favorite mapper keeps no other), under the
     * cavity's keys. Other appliance models hold no settings of their own, so their favorite holds none.
     */
    fun currentSettings(appliance: Appliance): Favorite = Favorite(
        applianceId = appliance.id,
        applianceSettings = (appliance as? OvenStatus)?.defaultCavity?.let { cavity ->
            listOfNotNull(
                ProgramField.PROGRAM to cavity.program.name,
                ProgramField.TARGET_TEMPERATURE_C to cavity.targetTemperature.celsius.roundToInt().toString(),
                (ProgramField.TARGET_DURATION to cavity.targetDuration.toString()).takeIf { cavity.hasTargetDuration },
                (ProgramField.TARGET_FOOD_PROBE_TEMPERATURE_C to cavity.targetFoodProbeTemperature.celsius.roundToInt().toString())
                    .takeIf { cavity.hasTargetFoodProbeTemperature },
            ).map { (field, value) -> ApplianceSetting(selection = field.keyFor(cavity.position), selectionValue = value) }
        }.orEmpty(),
    )

    /** [favorite] with its settings in the order used to compare them. */
    fun normalize(favorite: Favorite): Favorite = FavoriteNormalizer.normalize(favorite)

    /** Whether both lists hold the same settings with the same values. */
    fun settingsEqual(expected: List<*>, actual: List<*>): Boolean = FavoriteNormalizer.sameSettings(expected, actual)

    /**
     * Whether the favorites of [appliance] are named after their program. No file says which
     * appliances do, so none (placeholder): they are named by their settings.
     */
    fun usesProgramName(appliance: Appliance): Boolean = false

    /** The program name of [favorite] (its name). */
    fun programName(favorite: Favorite): String = favorite.favoriteName

    /** The names of [favorite]'s settings, joined. */
    fun settingsSummary(favorite: Favorite): String =
        favorite.applianceSettings.mapNotNull { (it as? SettingItem)?.settingName }.joinToString(", ")
}
