package app.ui10

import app.dalvolia.AirDimensionAdapter
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.WellbeingCapabilities

/**
 * The fan speed that a dehumidifier's function and mode imply (app.sync.flow.UpdateRoutineEmitter
 * reads it when a routine action's function or mode changes), as the air appliance adapter resolves
 * it (AirDimensionAdapter.resolveFanLevel) by its rules for product lines other than Yushan and Husky:
 * the caller gives no product line, only the appliance's product number ([serialNumber]), which is
 * handed on as the model code (those rules read none).
 */
object ApplianceModeMapper {
    fun map(
        function: AirMode?,
        mode: AirMode,
        capabilities: WellbeingCapabilities,
        serialNumber: String?,
    ): ApplianceMode2 = AirDimensionAdapter.resolveFanLevel(function, mode, capabilities, null, serialNumber)
}
