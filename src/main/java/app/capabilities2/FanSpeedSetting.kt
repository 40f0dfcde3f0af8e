package app.capabilities2

/** An air conditioner's fan speed setting, under the name the air direction state gives it. */
typealias FanSpeedSetting = app.dalvolia.model.ModeDetails
