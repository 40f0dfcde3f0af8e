package app.ui10

import app.api.Keys
import app.appliance.model.ApplianceType
import app.appliance28.ApplianceIconList
import app.appliance28.CleanSettingsItems
import app.appliance28.DeviceFavoriteMapper
import app.appliance28.FavoriteMapper
import app.appliance28.HoodIconMapper
import app.appliance28.NullFeatureProvider
import app.favorite.Favorite
import appliance.oven.OvenProgram
import appliance.oven.SteamifyTemperatureTooltip
import org.koin.core.context.GlobalContext

/**
 * The appliance helpers that the favorite, shortcut and oven screens call: the favorite mapper of
 * an appliance type, and the steam programs' temperature tooltip.
 */
object ApplianceUtils {

    /**
     * The favorite model of an appliance [type]: its type's favorite mapper (ovens the oven's,
     * hoods the hood's, robot vacuums the robot's, washers, dryers and dishwashers the device one),
     * or the mapper that maps nothing for any other type.
     */
    fun getApplianceModel(type: ApplianceType): FavoriteModel {
        val koin = GlobalContext.get()
        val mapper: FavoriteMapper = when {
            type.isOven() -> koin.get<ApplianceIconList>()
            type == ApplianceType.Hood -> koin.get<HoodIconMapper>()
            type.isRobotVacuum() -> koin.get<CleanSettingsItems>()
            type.isCare() || type.isDishwasher() -> koin.get<DeviceFavoriteMapper>()
            else -> NullFeatureProvider
        }
        return FavoriteModel(mapper)
    }

    /** The same as [getApplianceModel]. */
    fun favoriteResolver(type: ApplianceType): FavoriteModel = getApplianceModel(type)

    /**
     * The tooltip that the temperature picker shows for a steam [program] at [temperature] (degrees
     * Celsius). Its two texts are looked up by key (placeholders: no file gives them).
     */
    fun steamifyTemperatureTooltip(program: OvenProgram, temperature: Int): SteamifyTemperatureTooltip =
        SteamifyTemperatureTooltip(
            title = Keys.keyOf("SteamifyTemperatureTooltip_Title"),
            description = Keys.keyOf("SteamifyTemperatureTooltip_Description"),
            rangeStringC = temperature.toString(),
        )

    /** A favorite mapper under the call form of the screens (the appliance id named). */
    class FavoriteModel(val mapper: FavoriteMapper) {
        suspend fun resolveFavorite(favorite: Favorite, applianceId: String): Favorite =
            mapper.resolveFavorite(favorite, applianceId)
    }
}
