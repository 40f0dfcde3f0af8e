/*
 * Sends the anti-crease snooze command for the view model's current appliance and reports the
 * outcome. notifyUser builds an invoker from the snooze use case and collects a list of commands:
 * the current program, plus one anti-crease option chosen by appliance type. It passes that list
 * to the invoker. On failure, StateUpdateAction kind 2 clears the snooze shortcut flag and an
 * error snackbar is emitted. On success, kind 3 runs and also clears the flag, then a confirmation
 * snackbar shows and navigation fires with a shortcut-saved event. It reads viewModel.appliance,
 * so the appliance must be loaded first, for example by ApplianceLoader.
 */
package app.care.acsnooze

import app.api.keyOf
import app.appliance.model.ApplianceType
import app.connectivity2.FeatureArea
import app.internal.StringFormatter
import app.navigation5.ShortcutSavedEvent
import options.ApplianceOption
import options.ApplianceSelectOption
import options.PlainItem
import app.flow12.Failure
import app.flow12.Success
import app.state.Navigate as NavigationEvent
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import componentvalue.OptionKey
import app.ui11.ApplianceFields
import caldatia.OptionUtils
import app.care.acsnooze.getProgramName
import app.care.acsnooze.options
import app.care.acsnooze.toCode

class AntiCreaseNotifier(
    private val viewModel: AcSnoozeViewModel
) {
    suspend fun notifyUser() {
        // With no appliance the id is empty and the command list below stays empty, yet the
        // invoker is still created and called.
        val applianceId = viewModel.appliance?.id.orEmpty()
        val createInvoker = viewModel.sendSnoozeUseCase.createInvoker(
            viewModel.featureFlags,
            applianceId,
            featureArea = FeatureArea.Care
        )

        // Commands are added in order, program first, then at most one anti-crease option. A
        // lookup that finds nothing, or finds a command of another type, is skipped without any
        // error.
        val snoozeTimerValue = buildList {
            viewModel.appliance?.let { appliance ->
                val programName = ApplianceFields.getProgramName(appliance.properties).orEmpty()

                (OptionUtils.findOption(
                    options = appliance.capabilities.options(),
                    code = OptionKey.Program.toCode()
                )?.command as? ApplianceOption)
                    ?.withValue(programName)
                    ?.let { option ->
                        add(option)
                    }

                // Tumble dryers select the anti-crease option at maxSnoozeMinutes. Washing
                // machines and washer-dryers instead enable the no-steam anti-crease item. Any
                // other type sends only the program command.
                when (appliance.type) {
                    ApplianceType.TumbleDryer -> {
                        (OptionUtils.findOption(
                            options = appliance.capabilities.options(),
                            code = OptionKey.AntiCrease.toCode()
                        )?.command as? ApplianceSelectOption)
                            ?.option(viewModel.maxSnoozeMinutes)
                            ?.let { option ->
                                add(option)
                            }
                    }

                    ApplianceType.WashingMachine,
                    ApplianceType.WasherDryer -> {
                        (OptionUtils.findOption(
                            options = appliance.capabilities.options(),
                            code = OptionKey.EWX1493AAntiCreaseNoSteam.toCode()
                        )?.command as? PlainItem)
                            ?.withEnabled(true)
                            ?.let { option ->
                                add(option)
                            }
                    }

                    else -> {
                    }
                }
            }
        }

        // The invoker is a function value, so the whole list goes out in one call and yields a
        // single Failure or Success.
        val result = createInvoker(snoozeTimerValue)
        when (result) {
            is Failure -> {
                // Kind 2 copies the current UI state with the snooze shortcut unchecked.
                viewModel.updateState(StateUpdateAction(viewModel, 2))
                viewModel.emitEvent(
                    SnackbarMessage(
                        message = StringFormatter.formatKey(
                            "Error_SomethingWentWrong_Body".keyOf()
                        ),
                        type = SnackbarType.ERROR
                    )
                )
            }

            is Success -> {
                viewModel.updateState(StateUpdateAction(viewModel, 3))
                viewModel.emitEvent(
                    SnackbarMessage(
                        message = viewModel.resourceProvider.getFormattedString(
                            "Snackbar_SettingUpdated".keyOf(),
                            StringFormatter.formatKey("Anticrease_Header".keyOf())
                        ),
                        type = SnackbarType.CHECK
                    )
                )
                // Navigation happens only on success; a failure leaves the user on the current
                // screen.
                viewModel.handleNavigation(
                    NavigationEvent(ShortcutSavedEvent),
                    viewModel.analyticsTracker
                )
            }
        }
    }
}
