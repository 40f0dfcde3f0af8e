package app.appliance17

/**
 * A [ControlCommand] built from a capability's id and the value to set, under the parameter names
 * that the fan speed screen calls it by (app.boost4.FanSpeedSaver).
 */
fun capabilityCommand(capabilityId: String, value: Any?): ControlCommand =
    ControlCommand(commandId = capabilityId, commandValue = value)
