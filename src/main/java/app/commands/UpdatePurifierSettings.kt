package app.commands

import app.appliance.model.Appliance
import purifier.PurifierCommand
import wellbeing.FanMode

/**
 * A store action that changes the mode settings of the air purifier [deviceId] (the mode controls
 * pass their wellbeing.ApplianceValueItem): its [workMode] (auto or manual) and the value of its
 * mode slider, [timerMinutes]; a null setting is left as the appliance has it. [currentPin] and
 * [targetAirQuality] go along as the mode controls give them (app.settings2.ModeSelectionCallback
 * passes null for both), and [flags] is the mask of settings the controls pass with it (414 with a
 * work mode, 446 with the slider value alone).
 */
data class UpdatePurifierSettings(
    val deviceId: Appliance,
    val currentPin: String? = null,
    val workMode: FanMode? = null,
    val timerMinutes: Int? = null,
    val targetAirQuality: Int? = null,
    val flags: Int = 0,
) : PurifierCommand()
