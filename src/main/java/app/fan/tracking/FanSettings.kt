package app.fan.tracking

/** The fan control settings that the fan screens track a change of (the hood's fan control events). */
typealias ControlSetting = appliance.cooking.ui.FanControlEvent

/** The fan speed settings that the fan speed screen tracks a change of (the hood's fan control events). */
typealias SpeedSetting = appliance.cooking.ui.FanControlEvent
