package app.hood.autofan

import appliance.AutoFanSpeed

/**
 * The user picked the auto fan [speed] on the hood's auto fan speed screen of [viewModel]
 * ([kind] is the screen's action number); the view model keeps it as the selected speed.
 */
class AutoFanSpeedSelection(
    val kind: Int,
    val speed: AutoFanSpeed,
    val viewModel: HoodAutoFanSpeedViewModel,
) : HoodAutoFanSpeedAction
