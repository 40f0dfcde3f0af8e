/*
 * Lowers an appliance's program temperature by finding the analog-temperature capability in its
 * current state, wrapping it as an enum command set to a fixed value, and sending it through
 * SendPessimisticCommandUseCase together with an expected state built from that command. When the
 * send succeeds, a START event for the appliance goes to the command gateway and true is returned.
 * A failed send is passed back unchanged, and any thrown exception becomes a Failure.
 */
package com.ixretra.oneapp.care.appliance.lowertemperature.domain.usecases

import capability.ArrayValueType
import capability.BooleanValueType
import capability.EnumValueType
import capability.MapValueType
import capability.NumberValueType
import capability.ObjectValueType
import capability.StringValueType
import capability.TimeValueType
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.SendPessimisticCommandUseCase
import commandrequest.CommandRequest
import commands.CommandPhase
import commands.EnumCommand
import commands.NumberCommand
import commands.StringCommand
import commandutils.expectedStateOf
import event.EventWrapper
import eventbus.CommandGateway
import temperaturerequest.ChangeTemperatureRequest
import usecase.ActionResult
import usecase.Failure
import usecase.Outcome
import usecase.ResultState
import usecase.SuspendAction

class ChangeProgramTemperatureUseCase(
    private val sendCommandUseCase: SendPessimisticCommandUseCase,
    private val eventPublisher: CommandGateway,
) : SuspendAction<ChangeTemperatureRequest, Boolean> {

    override suspend fun invoke(request: ChangeTemperatureRequest): ActionResult<Boolean> {
        val appliance = request.appliance
        return try {
            // Only an enum-typed capability is sure to yield a command here: the number and string
            // commands are cast with as?, which gives null unless those classes extend
            // EnumCommand, and every other value type maps straight to null.
            val tempComponent = appliance.state().capabilities()
                .find { it.key == "userSelections/analogTemperature" }
                ?.let { component ->
                    when (component.type) {
                        is EnumValueType -> EnumCommand(component)
                        is NumberValueType -> NumberCommand(0, true, component) as? EnumCommand
                        is StringValueType -> StringCommand(component) as? EnumCommand
                        is BooleanValueType, is ArrayValueType, is ObjectValueType, is TimeValueType, is MapValueType, null -> null
                    }
                }

            // A missing or unsupported capability is reported as a Failure naming the current
            // program value, and no command is sent.
            if (tempComponent == null) {
                return Outcome(
                    Failure("Couldn't find temperature component for program ${appliance.state().program()?.getValue()}"),
                )
            }

            // Lower the program temperature to 30 °C.
            val commands = tempComponent.withValue("30_CELSIUS")
            return when (
                val result =
                    sendCommandUseCase(CommandRequest(listOf(commands), listOf(expectedStateOf(commands))))
            ) {
                is ResultState -> {
                    // The START event is published only after the send returned ResultState; an
                    // Outcome from the send is returned as-is and publishes nothing.
                    eventPublisher(EventWrapper(appliance.applianceId(), CommandPhase.START))
                    ResultState(true)
                }

                is Outcome -> result
            }
        } catch (e: Exception) {
            // Exceptions from reading the appliance state, building the command or publishing the
            // event are turned into a Failure instead of propagating to the caller.
            Outcome(Failure(e.message, e))
        }
    }
}
