/*
 * Resumes the appliance after a temperature change: it sets a delayed start when the params carry
 * delay start input, and otherwise sends a START command. Exceptions are not caught here; when
 * this is called from ChangeProgramTemperatureUseCase, that class's catch turns them into a
 * Failure.
 */
package com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases

import commands.CommandType
import capability.ApplianceCode
import care2.ApplianceCommand
import care2.DelayStartInput
import app.appliance27.ChangeProgramTemperatureParams
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import com.ixretra.oneapp.care.appliance.domain.usecases.SetApplianceDelayStart

class ResumeProgramTemperatureUseCase(
    private val sendExecuteCommand: SendExecuteCommand,
    private val setApplianceDelayStart: SetApplianceDelayStart
) : FlowEventHandler<ChangeProgramTemperatureParams, OptionalValue> {
    suspend fun resumeProgramTemperature(
        x: ChangeProgramTemperatureParams
    ): OptionalValue {
        // The return inside let leaves the method, so a delay start replaces the START command
        // rather than running before it.
        x.delayStartInput?.let {
            val delayStartInput = DelayStartInput(
                applianceCode = ApplianceCode(it.code),
                delayTimeInMinutes = it.delay.toInt()
            )
            return setApplianceDelayStart.setDelayStart(delayStartInput)
        }
        val r = sendExecuteCommand.executeCommand(
            ApplianceCommand(
                x.appliance,
                CommandType.START
            )
        )
        if (r is Failure) return r
        if (r !is Success) throw NoWhenBranchMatchedException()
        // The value inside the execute result is dropped, and callers always receive
        // Success(Unit).
        return Success(Unit)
    }

    override suspend fun handleEvent(event: ChangeProgramTemperatureParams): OptionalValue =
        resumeProgramTemperature(event)
}
