package app.ui10

import app.appliance.model.CalneTec

/** The appliance's region as the fridge's mode lists compare it ("APACMEA" ...): its market. */
internal val CalneTec.productCode: String
    get() = market

/** The command's name, as the oven's command mapping reads it: its command id. */
internal val app.appliance17.ControlCommand.dataName: String
    get() = commandId

/** The command's value, as the oven's command mapping reads it. */
internal val app.appliance17.ControlCommand.dataValue: Any?
    get() = commandValue

/** The cavity's key prefix in component keys ("upperOven" ...; empty for a single cavity): its label. */
internal val appliance.oven.CavityPosition.type: String
    get() = getLabel()

/**
 * Sends [command] to the appliance [device] (none gives an empty id, which the cloud rejects) and
 * gives whether it went through. [callback] is the caller's trace owner; the command sender keeps
 * its own trace of the send.
 */
internal suspend fun app.appliance.command.CommandSender.sendCommand(
    device: String?,
    command: app.appliance.command.PessimisticCommand,
    callback: com.google.android.gms.internal.measurement.i1_2,
): Result<Unit> = sendCommand(device.orEmpty(), command).map { }
