package app.ui10

import app.dalvolia.AirDimensionAdapter
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.WellbeingCapabilities

/**
 * The fan speed that a dehumidifier's mode implies when only its mode changes (app.tabs.DehumTaskUpdate),
 * as the air appliance adapter resolves it (AirDimensionAdapter.resolveFanLevel) with no function
 * change, by its rules for product lines other than Yushan and Husky (the caller gives the model and
 * brand, not the product line): [model] is handed on as the model code; the rules name no brand, so
 * [brand] changes nothing.
 */
object FanSpeedResolver {
    fun airFanLevelToFanLevel(
        airMode: AirMode,
        supportedAirModeSettings: WellbeingCapabilities,
        model: String?,
        brand: String?,
    ): ApplianceMode2 = AirDimensionAdapter.resolveFanLevel(null, airMode, supportedAirModeSettings, null, model)
}
