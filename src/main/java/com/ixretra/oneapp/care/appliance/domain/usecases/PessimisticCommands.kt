package com.ixretra.oneapp.care.appliance.domain.usecases

import app.alerts.ReportComponent
import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import app.appliance17.ControlCommand
import capability.ApplianceCode
import options.ApplianceOption2

/*
 * The pessimistic command sending of the care use cases under the names they give it.
 */

/** The code of the component a setting stands for. */
internal val ApplianceOption2.code: ApplianceCode get() = property

/** The pessimistic command of [commands] that succeeds once the appliance reports [expectedResult] (absent states left out). */
internal fun PessimisticCommand(commands: List<ControlCommand>, expectedResult: List<ReportComponent?>): PessimisticCommand =
    PessimisticCommand(commands = commands, expectedResult = expectedResult.filterNotNull())

/** Sends [command] to the appliance [modelId] and waits for the appliance to report its expected result. */
internal suspend fun CommandSender.sendPessimisticCommand(modelId: String, command: PessimisticCommand): Result<Any?> =
    sendCommand(applianceId = modelId, command = command)
