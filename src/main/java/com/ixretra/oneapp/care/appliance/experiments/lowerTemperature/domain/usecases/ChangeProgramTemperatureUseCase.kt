/*
 * Sets the analog temperature option of the appliance's current program to a requested value, then
 * resumes the program through ResumeProgramTemperatureUseCase. The temperature capability is found
 * by name among the current program's capabilities and wrapped according to its value type. It
 * must end up as an ApplianceOption to take the new value. The updated option and its setting item
 * go through the pessimistic command use case, and only a Success there leads to the resume step.
 * A missing capability, a null temperature, a failed command or any exception each ends in a
 * Failure.
 */
package com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases

import options.ApplianceOption
import options.ApplianceSelectOption
import options.PlainItem
import componentvalue.OptionKey
import componentvalue.OptionsSelector as OptionType
import componentvalue.BooleanValue as PlainItemType
import componentvalue.StepRangeInteger as SelectOptionType
import care2.PessimisticCommandInput
import com.ixretra.oneapp.care.appliance.domain.usecases.SendPessimisticCommandUseCase
import app.appliance27.ChangeProgramTemperatureParams
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import setting.toSettingItem
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.currentProgram
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.type

class ChangeProgramTemperatureUseCase(
    private val sendPessimisticCommandUseCase: SendPessimisticCommandUseCase,
    private val resumeProgramTemperatureUseCase: ResumeProgramTemperatureUseCase
) : FlowEventHandler<ChangeProgramTemperatureParams, OptionalValue> {
    suspend fun changeProgramTemperature(x: ChangeProgramTemperatureParams): OptionalValue {
        return try {
            // The temperature capability is wrapped by its type; only an option wrapper can take the value
            val programWrapper =
                x.appliance.currentProgram.capabilities
                    .find { it.name == OptionKey.AnalogTemperature.key }
                    ?.let { capability ->
                        when (capability.type) {
                            // A capability with no type or an unlisted type gives null. So does
                            // any wrapper that the cast below does not accept as an
                            // ApplianceOption, and both cases end in the Failure that names the
                            // current program's option value.
                            null -> null
                            is OptionType -> ApplianceOption(capability)
                            is SelectOptionType -> ApplianceSelectOption(0, true, capability)
                            is PlainItemType -> PlainItem(capability)
                            else -> null
                        }
                    } as? ApplianceOption
                    ?: return Failure(
                        PelrovoError(
                            "Couldn't find temperature component for program ${x.appliance.currentProgram.programOption?.value}"
                        )
                    )
            // The temperature is checked only after the capability, so an appliance lacking both
            // reports the missing component.
            val temperatureComponent =
                x.temperature ?: return Failure(
                    PelrovoError(
                        "Temperature is null for program"
                    )
                )
            val newTemp = programWrapper.withValue(temperatureComponent)

            val input = PessimisticCommandInput(
                listOf(newTemp),
                listOf(newTemp.toSettingItem())
            )
            val result = sendPessimisticCommandUseCase.sendPessimisticCommand(input)
            if (result is Failure) return result
            if (result !is Success) throw NoWhenBranchMatchedException()

            resumeProgramTemperatureUseCase.resumeProgramTemperature(x)
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }

    override suspend fun handleEvent(event: ChangeProgramTemperatureParams): OptionalValue =
        changeProgramTemperature(event)
}
