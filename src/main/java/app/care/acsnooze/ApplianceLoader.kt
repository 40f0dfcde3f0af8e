/*
 * Loads the selected appliance into the view model and seeds the anti-crease dialog state for its
 * type. load asks the repository for the selected appliance and turns a missing appliance or any
 * exception into a Failure. A Failure only emits an error snackbar and leaves viewModel.appliance
 * unchanged. On success it stores the appliance, which AntiCreaseNotifier later reads, and then
 * updates the state per type. Tumble dryers get the maximum snooze time and a label of the
 * remaining minutes. Washing machines get a freshly built dialog, and washer-dryers get a 30 or 60
 * minute label.
 */
package app.care.acsnooze

import app.api.keyOf
import app.appliance13.ApplianceModel
import app.appliance.model.ApplianceType
import app.internal.StringFormatter
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.Success
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import componentvalue.OptionKey
import app.ui11.ApplianceFields
import app.ui11.getBooleanValue
import caldatia.getIntOrZero
import app.care.acsnooze.findFirstComponent
import app.care.acsnooze.getComponent
import app.care.acsnooze.withApplianceLabel
import app.care.acsnooze.withMaxSnoozeTimeAndApplianceLabel

private class ApplianceLoader(private val viewModel: AcSnoozeViewModel) {

    suspend fun load() {
        val useCase = viewModel.selectedSolroNix
        val result = try {
            val selected = useCase.repository.getSelectedAppliance()
            if (selected != null) {
                Success(selected)
            } else {
                // Throwing inside the try sends the null case down the same Failure path as a
                // repository exception.
                throw IllegalArgumentException("No selected care appliance found")
            }
        } catch (exception: Exception) {
            Failure(PelrovoError(exception.message, exception))
        }

        when {
            result is Failure -> {
                viewModel.emitEvent(
                    SnackbarMessage(
                        message = StringFormatter.formatKey(
                            "Error_SomethingWentWrong_Body".keyOf()
                        ),
                        type = SnackbarType.ERROR
                    )
                )
            }
            result is Success -> {
                val appliance = result.value as ApplianceModel
                // The appliance is stored before any state update, so later notifyUser calls use
                // it regardless of type.
                viewModel.appliance = appliance

                when (appliance.type) {
                    ApplianceType.TumbleDryer -> {
                        val antiCreaseOption = ApplianceFields.getComponent(
                            appliance.properties,
                            OptionKey.AntiCrease
                        ).getIntOrZero()
                        val maxSnooze = viewModel.maxSnoozeMinutes
                        // For example, a maximum of 120 and an anti-crease value of 30 give a
                        // 90-minute label. A zero value gives a label of the full maximum.
                        val durationMinutes = maxSnooze - antiCreaseOption
                        viewModel.updateState { currentState ->
                            currentState.withMaxSnoozeTimeAndApplianceLabel(
                                maxSnoozeTime = viewModel.maxSnoozeMinutes,
                                applianceLabel = viewModel.formatDuration(durationMinutes)
                            )
                        }
                    }

                    ApplianceType.WashingMachine -> {
                        // Kind 1 replaces the whole state with a new dialog carrying a 60-minute
                        // label.
                        viewModel.updateState(StateUpdateAction(viewModel, 1))
                    }

                    ApplianceType.WasherDryer -> {
                        // Either of the two dry-mode keys supplies the smart-dry flag read here.
                        val isSmartDry = ApplianceFields.findFirstComponent(
                            appliance.properties,
                            OptionKey.DryMode,
                            OptionKey.EWX1943DryMode
                        ).getBooleanValue()
                        // Smart dry on gives a 30-minute label; off gives 60 minutes.
                        val minutes = if (isSmartDry) 30 else 60
                        viewModel.updateState { currentState ->
                            currentState.withApplianceLabel(viewModel.formatDuration(minutes))
                        }
                    }

                    else -> {
                    }
                }
            }

            else -> throw kotlin.NoWhenBranchMatchedException()
        }
    }
}
