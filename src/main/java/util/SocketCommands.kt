package util

import app.alerts.StringComponent
import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import app.appliance17.ControlCommand
import app.device.TimeFormatter
import appliance.oven.CavityPosition
import com.google.android.gms.internal.measurement.i1_2
import commands.Command
import protocol.ProtocolType

/**
 * Sends [commands] to the oven [applianceId] through [sender] and waits until the oven reports
 * each property at its new value (the keys already carry the [cavity]'s section; the [processor],
 * [timeFormatter] and [protocolType] of the socket path are not needed for that).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun sendSocketCommand(
    sender: CommandSender,
    applianceId: String,
    commands: Array<Command>,
    processor: i1_2,
    timeFormatter: TimeFormatter,
    cavity: CavityPosition,
    protocolType: ProtocolType,
): Result<Any?> = sender.sendCommand(
    applianceId,
    PessimisticCommand(
        commands.map { ControlCommand(it.key, it.value) },
        commands.map { StringComponent(it.key, it.value, "Root") },
    ),
)
