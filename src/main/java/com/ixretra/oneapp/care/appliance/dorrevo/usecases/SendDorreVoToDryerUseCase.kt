/*
 * Tells a tumble dryer to take drying settings from a washing machine and reports whether the
 * dryer got them. sendDorreVoToDryer checks both ids and builds a PessimisticCommand with two
 * control commands. It sends the command to the tumble dryer id and maps the DwywState reported
 * through statusHandler to Success or Failure.
 */
package com.ixretra.oneapp.care.appliance.dorrevo.usecases

import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import componentvalue.OptionKey
import app.appliance17.ControlCommand
import app.flow12.PelrovoError
import failable.Failable as Either
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import app.alerts.StringComponent
import app.talrolin.DorreVoCommandParams
import app.optimistic.UiUpdateStrategy

class SendDorreVoToDryerUseCase(
    private val commandSender: CommandSender
) : FlowEventHandler<DorreVoCommandParams, Either<PelrovoError, Unit>> {

    /**
     * These two states are the ones the command lists as expected outcomes; only DATA_RECEIVED is
     * treated as Success below.
     */
    private val dataReceivedState = StringComponent(
        OptionKey.DwywState.key,
        "DATA_RECEIVED"
    )

    private val dataNotReceivedState = StringComponent(
        OptionKey.DwywState.key,
        "DATA_NOT_RECEIVED"
    )

    override suspend fun handleEvent(event: DorreVoCommandParams): Either<PelrovoError, Unit> {
        return sendDorreVoToDryer(event)
    }

    suspend fun sendDorreVoToDryer(params: DorreVoCommandParams): Either<PelrovoError, Unit> {
        val applianceId = params.wmApplianceId
        if (applianceId.isNullOrBlank() || params.tdApplianceId.isNullOrBlank()) {
            return Failure(PelrovoError("applianceId cant be null", null))
        }

        var collectedResult: StringComponent? = null

        // The command is addressed to the dryer but carries part of the washing machine id, so an
        // id of "ab:123-4" sends "123"; an id with no ':' keeps the whole text up to the first
        // '-'.
        val command = PessimisticCommand(
            controlCommands = listOf(
                ControlCommand(
                    key = OptionKey.DwywSelectWmSn.key,
                    // Serial number part of the washing machine id: after ':' and before '-'
                    value = applianceId.substringAfter(":").substringBefore("-"),
                    uiUpdate = UiUpdateStrategy.Pessimistic
                ),
                ControlCommand(
                    key = OptionKey.DwywSelectCommand.key,
                    value = 0,
                    uiUpdate = UiUpdateStrategy.Pessimistic
                )
            ),
            expectedSuccessState = listOf(
                dataReceivedState,
                dataNotReceivedState
            )
        )

        commandSender.sendCommand(
            applianceId = params.tdApplianceId,
            command = command,
            timeout = 30L,
            statusHandler = { state -> collectedResult = state }
        )

        // collectedResult keeps only the last state handed to statusHandler. If none arrived
        // before sendCommand returned, it is null and gives a different message from the
        // DATA_NOT_RECEIVED case.
        return when (collectedResult?.value) {
            "DATA_RECEIVED" -> Success(Unit)

            null -> Failure(
                PelrovoError(
                    message = "Could not apply DorreVo settings"
                )
            )

            else -> Failure(
                PelrovoError(
                    message = "DorreVo settings not found"
                )
            )
        }
    }
}
