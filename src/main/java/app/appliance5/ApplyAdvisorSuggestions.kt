/*
 * Applies the assistant's collected answers to the appliance as settings. If the appliance is
 * active and idle, it first sends an ON command and waits. It then turns each stored user
 * selection into an option value from the appliance's capabilities and hands the whole list to the
 * settings invoker. A failure emits an error snackbar. A success emits a confirmation snackbar,
 * clears the stored selections and updates the view model state.
 */
package app.appliance5

import app.api.Keys
import app.care2.CareDuration
import app.command.ApplianceOption
import commands.CommandType
import app.command.PlainItem
import care2.ApplianceCommand
import app.flow12.Failure
import app.flow12.Success
import app.remote.LambdaDispatcher
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.sync.ui.isIdle
import app.ui10.createInvoker
import ids.ItemId as VehicleId
import componentvalue.OptionKey
import caldatia.OptionUtils
import kotlinx.coroutines.delay

suspend fun applyAdvisorSuggestions(viewModel: DishProgramAssistantViewModel) {
    val onIntent = viewModel.appliance
    // The ON command is only sent for an active, idle appliance; in every other case the settings
    // are applied right away, with no wait.
    if (onIntent != null && onIntent.isActive2 && isIdle(onIntent.status2)) {
        viewModel.sendExecuteCommand(
            ApplianceCommand(applianceInstance = onIntent, applianceCommandExecute = CommandType.ON),
        )
        // The duration's seconds are turned into milliseconds for delay, so a value of 5 seconds
        // waits 5000 ms before any settings are sent.
        delay(CareDuration.Medium.seconds() * 1000L)
    }

    val useCaseInvoker = createInvoker(
        sendSettingsUseCase = viewModel.sendSettingsUseCase,
        localStorage = viewModel.localStorage,
    )

    val selections = mutableListOf<Any?>()
    // The appliance is read again after the possible wait; if it is null, no selections are
    // collected and an empty list is still passed to the invoker.
    val currentResult = viewModel.appliance
    if (currentResult != null) {
        viewModel.userSelections?.let { userSelections ->
            for ((key, value) in userSelections) {
                // Each selection key is prefixed with "userSelections/" to build the id whose
                // appliance code is looked up among the capability options.
                val optionCode = OptionKey.fromId(VehicleId("userSelections/$key")).applianceCode()
                val optionAndValue = OptionUtils.findOption(currentResult.capabilities.options(), optionCode)
                var selection = optionAndValue?.value()

                // String answers are parsed through ApplianceOption and Boolean answers through
                // PlainItem; if the option is of the other kind, the cast yields null. Answers of
                // any other type keep the option's current value unchanged.
                if (value is String) {
                    selection = (selection as? ApplianceOption)?.fromString(value.toString())
                } else if (value is Boolean) {
                    selection = (selection as? PlainItem)?.fromBoolean(value)
                }

                // Unknown options and failed conversions give null and are skipped, so they leave
                // no gap in the list.
                if (selection != null) selections += selection
            }
        }
    }

    when (val result = useCaseInvoker.action(selections)) {
        is Failure -> {
            val errorMessage = Keys.keyOf("Snackbar_CantApply_Err").let { viewModel.advisorBuilder.resources.getString2(it) }
            viewModel.emitEvent(SnackbarMessage(errorMessage, SnackbarType.ERROR))
        }
        is Success -> {
            val successMessage = Keys.keyOf("Snackbar_Advisor_Applied").let { viewModel.advisorBuilder.resources.getString2(it) }
            viewModel.emitEvent(SnackbarMessage(successMessage, SnackbarType.CHECK))
            // The selections are only cleared on success, so after a failure the same answers stay
            // available to apply again.
            viewModel.userSelections = null
            viewModel.updateState(LambdaDispatcher(9))
        }
    }
}
