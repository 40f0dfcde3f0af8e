package app.appliance32

import app.appliance.model.Appliance
import app.mapping3.SwitchFunction1
import app.websocket.ApplianceListState
import app.state.CoreState
import app.api.ApiResponseEmpty
import wellbeing.DustFilterState
import wellbeing.MelroZa
import wellbeing.WellbeingDehumidifier

// What the dehumidifier's actions of this package (ApplyDeviceStateAction, ApplianceSyncAction,
// ResetFilterLifetimeHandler, ResetFiltersAction) read under other names than the classes give them.

/** The appliance list of the core state, under the names the dehumidifier actions read it by. */
internal val CoreState.applianceStore: ApplianceListState get() = applianceListState
internal val CoreState.coreState: ApplianceListState get() = applianceListState
internal val CoreState.capabilities: ApplianceListState get() = applianceListState

/**
 * The appliance transforms in the form the dehumidifier's filter and display light actions call them
 * (`ApplianceMapper.x(...)`, imported under that name): the dehumidifier with the one value changed.
 */
object DehumidifierTransforms {
    /** [appliance] through [displayLightTransform] (a merged update lambda of app.mapping3). */
    fun applyApplianceTransformWithDefaults(appliance: WellbeingDehumidifier, displayLightTransform: SwitchFunction1): Appliance =
        displayLightTransform(appliance) as Appliance

    /** [model] with its dust filter state replaced by what [dustFilter] gives. */
    fun applyApplianceTransformWithDefaults(model: WellbeingDehumidifier, dustFilter: () -> DustFilterState?): Appliance {
        val filter = dustFilter()
        return model.copy(dustFilter = filter, dustFilterState = filter)
    }
}

/**
 * The appliance transform in the form the dehumidifier's swing action calls it (`ApplianceMapper.x(appliance)
 * { copy(...) }`, imported under that name): the dehumidifier as [dehumidifier] changes it.
 */
object DehumidifierCopyTransform {
    fun applyApplianceTransformWithDefaults(
        appliance: WellbeingDehumidifier,
        dehumidifier: WellbeingDehumidifier.() -> WellbeingDehumidifier,
    ): Appliance = appliance.dehumidifier()
}

/** Sets the dehumidifier's [mode] (the value asked for) through the command service. */
internal suspend fun ApplianceActionController.setMode(appliance: WellbeingDehumidifier, mode: MelroZa): ApiResponseEmpty =
    commandSender.sendMode(appliance.id, mode.option)

/** Sets the dehumidifier's fan speed [setting] (the value asked for; its wire string, as ApplianceMode2 gives it). */
internal suspend fun app.ac.commands.DeviceCommandSender.sendFanSpeed(appliance: WellbeingDehumidifier, setting: MelroZa): ApiResponseEmpty =
    sendFavoriteCommand(appliance.id, app.wellbeing.network.CommandPayload(fanSpeedSetting = setting.option.toString()))
