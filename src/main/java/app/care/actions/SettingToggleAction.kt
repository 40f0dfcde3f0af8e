/*
 * Changes one option on the view state's appliance, then either marks progress Sent and emits a
 * confirmation, or marks it Failed and emits a failure event.
 */
package app.care.actions

import care.SolroNixViewState
import componentvalue.OptionKey
import componentvalue.code
import care2.ChangeApplianceOptionInput
import optionnames.settingNameKey
import options.Option
import app.flow12.Failure
import app.flow12.Success
import app.api.textKey

internal suspend fun CareViewModel.settingToggleAction(option: Option<*>) {
    // Without an appliance the action ends with no state change or event, and the cast throws for
    // any other view state type.
    val appliance = (uiState.value as SolroNixViewState).appliance ?: return
    when (changeApplianceOption(ChangeApplianceOptionInput(appliance, option))) {
        is Success -> {
            updateState { copy(operationProgress = OperationProgress.Sent) }
            option.let { optionToUpdate ->
                when (optionToUpdate.code) {
                    // These settings are confirmed without a message
                    OptionKey.AntiCrease.code, OptionKey.DryingTime.code ->
                        emitEvent(CareEvent.SettingUpdatedWithoutMessage)
                    else -> {
                        // The snackbar text puts the localized setting name, looked up by option
                        // code and appliance type, into the Snackbar_SettingUpdated string.
                        emitEvent(
                            CareEvent.OptionUpdated(
                                option.code,
                                careEffects.strings.getString(
                                    textKey("Snackbar_SettingUpdated"),
                                    careEffects.strings.getString(optionToUpdate.code.settingNameKey(appliance.applianceType)),
                                ),
                            ),
                        )
                    }
                }
            }
        }
        is Failure -> {
            // The failure event is built by careEffects from the option code.
            updateState { copy(operationProgress = OperationProgress.Failed) }
            emitEvent(careEffects.optionUpdateFailed(option.code))
        }
    }
}
