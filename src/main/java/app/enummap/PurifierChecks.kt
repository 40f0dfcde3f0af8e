package app.enummap

import app.appliance.model.ApplianceType
import app.dalvolia.ApplianceStateMapper
import wellbeing.WellbeingAirPurifier

/** The purifier's type, under the name the pollen mode comparison reads it by. */
val WellbeingAirPurifier.applianceType: ApplianceType get() = type

/** The purifier's id, under the name the pollen mode comparison reads it by. */
val WellbeingAirPurifier.applianceId: String get() = id

/**
 * Whether the purifier has the Fuji features (its UV water light): the Fuji purifiers do; the
 * capabilities are passed as the callers give them.
 */
internal fun ApplianceStateMapper.hasFujiFeature(applianceType: ApplianceType, capabilities: Any?): Boolean =
    applianceType == ApplianceType.WellbeingFuji
