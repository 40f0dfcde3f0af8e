package acstate

/** An air conditioner's fan speed, under the name the status card reads it by. */
typealias FanSpeed = remote.FanSpeed
