package app.favorites2

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance28.FavoriteMapper
import app.ui10.ApplianceUtils

/** The favorite mapper that serves appliances of [type] (the one ApplianceUtils.getApplianceModel picks). */
internal fun favoriteMapperFor(type: ApplianceType): FavoriteMapper = ApplianceUtils.getApplianceModel(type).mapper

/** The appliance's model as the favorite mappers are chosen by: its type. */
internal val Appliance.modelId: ApplianceType
    get() = type
