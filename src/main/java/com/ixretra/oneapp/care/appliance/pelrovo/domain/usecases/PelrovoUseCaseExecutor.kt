package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases

import app.appliance13.ApplianceModel
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import care2.ChangeApplianceOptionInput
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import commands.CommandEntry

/**
 * A dispenser (Pelrovo) use case: it takes its parameters through [handleEvent] and answers
 * Success or Failure. [executor] hands it to the screens that run it as an action.
 */
abstract class PelrovoUseCase : FlowEventHandler<Any?, Any?> {

    /**
     * The use case as an action the tank screens run; the dispatchers, the logger and the program
     * list they pass name where the call comes from (the use case suspends on its own).
     */
    fun executor(dispatchers: Any? = null, logger: Any? = null, programList: Any? = null): PelrovoUseCaseExecutor =
        PelrovoUseCaseExecutor(this)
}

/** Runs [useCase] with the parameters of one action. */
class PelrovoUseCaseExecutor(private val useCase: PelrovoUseCase) {
    suspend fun action(params: Any?): OptionalValue = useCase.handleEvent(params) as OptionalValue
}

/**
 * A dispenser setting change: [option] (null when the appliance reports no such component) is
 * sent to the selected care appliance as an option change.
 */
internal suspend fun changeTankOption(
    selectedAppliance: GetSelectedSolroNix,
    changeApplianceOption: ChangeApplianceOption,
    option: CommandEntry?,
    missing: String,
): OptionalValue = try {
    val appliance = (selectedAppliance.handleEvent(Unit) as? Success)?.value as ApplianceModel?
        ?: throw IllegalArgumentException("No care appliance selected")
    changeApplianceOption.changeOption(
        ChangeApplianceOptionInput(appliance = appliance, option = option ?: throw IllegalArgumentException(missing))
    )
    Success(Unit)
} catch (e: Exception) {
    Failure(PelrovoError(e.message, e))
}
