package hob.fanspeed

import app.analytics.AnalyticsTracker
import app.api.Keys
import app.appliance.hob.ApplianceData
import app.appliance11.ApplianceStateReader
import app.brightness.FanLevel
import app.care.debugmenu.AppState
import app.coroutines.HobManager
import app.support.Success
import app.viewmodel2.FlowViewModel
import appliance.HobProgram
import app.appliance12.HobProperty
import app.appliance17.ControlCommand
import app.appliance25.CommandRunner
import app.support.FailureOutcome
import app.connectivity2.ResourceStrings
import app.snackbar.SnackbarType
import checkout.StatefulViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.context.GlobalContext

/**
 * The hob's fan speed screen of the appliance [applianceId]: its state ([HobFanSpeedViewState]),
 * the navigation it asks for ([navigation]: the chosen speeds to show, or back up) and its error
 * snackbar (shown through the shared state, as the other hob screens do). On start it reads the
 * hob through the hob manager, which fetches the hob's capabilities: the fan speeds they offer are
 * the screen's [HobFanSpeedViewState.programs], the hob's present speed the applied one.
 */
class HobFanSpeedViewModel(
    analyticsTracker: AnalyticsTracker,
    val applianceId: String,
) : StatefulViewModel<HobFanSpeedViewState>(HobFanSpeedViewState(), analyticsTracker) {

    private val navigationEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 8)

    /** The navigation the screen asks for, in the order asked. */
    val navigation: SharedFlow<Any?> = navigationEvents.asSharedFlow()

    fun sendNavigation(action: Any?) {
        navigationEvents.tryEmit(action)
    }

    init {
        launchInScope {
            when (val result = GlobalContext.get().get<HobManager>().getHob(applianceId)) {
                is Success -> {
                    val programs = HobFanSpeedPrograms.selectable(result.data.capabilities)
                    val current = ((GlobalContext.get().get<FlowViewModel>().getState() as? AppState)
                        ?.coreState?.applianceListState?.findAppliance(applianceId) as? ApplianceData ?: result.data)
                        .programOptions.hobToHoodFanSpeed
                    val applied = programs.firstOrNull { it.program == current }
                    updateState { it.copy(programs = programs, appliedProgram = applied, selectedProgram = it.selectedProgram ?: applied) }
                }
                else -> showError()
            }
        }
    }

    /**
     * The Save button: sends the selected program's fan speed to the hob (its hob-to-hood fan speed)
     * and, once the hob accepts it, marks it applied and the save done; a failed send shows the error
     * snackbar. Nothing is sent without a selection.
     */
    fun saveSelectedProgram(): Job = launchInScope {
        val program = getState().selectedProgram ?: return@launchInScope
        updateState { it.copy(progress = true) }
        val commands = arrayOf(ControlCommand(HobProperty.HOB_TO_HOOD_FAN_SPEED.commandId(), program.program.name))
        when (val result = GlobalContext.get().get<CommandRunner>().executor.sendCommand(applianceId, commands)) {
            is FailureOutcome -> showError(result.error.message)
            else -> {
                GlobalContext.get().get<ApplianceStateReader>().reread(applianceId)
                updateState { it.copy(progress = false, savingProgramDone = true, appliedProgram = program) }
            }
        }
    }

    /**
     * Ends any save in progress and shows the error snackbar: [error] is its text (a code or an
     * empty text gives the generic save-failed text); [buttons] 2 offers the snackbar's second button.
     */
    fun showError(error: Any? = null, buttons: Int = 1) {
        updateState { it.copy(progress = false) }
        val text = error?.toString()?.takeIf { it.isNotEmpty() && error is String }
            ?: ResourceStrings.getString(Keys.textKey("snackbar_save_failed"))
        updateSharedState {
            it.copy(snackbarMessage = text, snackbarType = SnackbarType.ERROR, snackbarCta = buttons == 2)
        }
    }

    companion object {
        /** The flow's error handler: shows [message] as the error ([mask] marks the defaulted arguments). */
        fun handleError(viewModel: HobFanSpeedViewModel, message: String?, mask: Int) {
            viewModel.showError(message)
        }
    }
}

/** Which of a hob's fan programs its fan speed screen offers. */
object HobFanSpeedPrograms {
    /** The speeds that are no user's choice: unknown, off and the hood's drying cycle. */
    private val notSelectable = setOf(FanLevel.UNKNOWN, FanLevel.OFF, FanLevel.DRYING_CYCLE)

    /** [programs] (the hob's capabilities) without the speeds that are no user's choice, in their order. */
    fun selectable(programs: List<HobProgram>): List<HobProgram> = programs.filter { it.program !in notSelectable }
}
