package app.care.actions

import app.api.TextKey
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceModel
import app.connectivity2.LabelResolver
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.Success
import care.SolroNixViewState
import care2.ChangeApplianceOptionInput
import care2.ChangeMultipleApplianceOptionInput
import flow.FlowResult
import org.koin.core.context.GlobalContext

// The care view model's state, use cases and effects in the form that its setting actions
// (SettingUpdateAction, SettingToggleAction, ProcessItemAction) call them.

/**
 * The current care state with its progress fields set: the form `updateState { copy(...) }` in
 * which the actions set them, a field not named keeping its value.
 */
internal fun CareViewModel.copy(
    operationProgress: OperationProgress? = (getState() as SolroNixViewState).operationProgress,
    operationProgressPai: OperationProgress? = (getState() as SolroNixViewState).operationProgressPai,
): SolroNixViewState =
    (getState() as SolroNixViewState).copy(operationProgress = operationProgress, operationProgressPai = operationProgressPai)

/** Sends the options of [input] together: a success with the updated appliance, or the failure. */
internal suspend fun CareViewModel.changeMultipleApplianceOptions(input: ChangeMultipleApplianceOptionInput): OptionalValue =
    when (val result = changeMultipleApplianceOption.handleEvent(input)) {
        is FlowResult.Success -> Success(result.value)
        is FlowResult.Failure -> Failure(result.error)
    }

/** Sends the option of [input]: a success with the updated appliance, or the failure. */
internal suspend operator fun com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption.invoke(
    input: ChangeApplianceOptionInput,
): OptionalValue =
    when (val result = changeOption(input)) {
        is FlowResult.Success -> Success(result.value)
        is FlowResult.Failure -> Failure(result.error)
    }

/** The type of the appliance. */
internal val ApplianceModel.applianceType: ApplianceType
    get() = type

/** The texts and the effects that the care actions send. */
internal class CareEffects(val strings: LabelResolver) {
    /** The event of an option ([code]) whose change failed. */
    fun optionUpdateFailed(code: String): CareEvent = CareEvent.OptionUpdateFailed(code)
}

/** The care actions' texts (the app's LabelResolver) and effects. */
internal val CareViewModel.careEffects: CareEffects
    get() = CareEffects(GlobalContext.get().get<LabelResolver>())
