package settings

/**
 * Fan speed as the settings commands name it: the same steps the remote reports ([remote.FanSpeed]).
 */
typealias FanSpeedSetting = remote.FanSpeed
