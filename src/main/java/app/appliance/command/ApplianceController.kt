/*
 * Coordinates appliance commands with optimistic UI updates. Most entry points start the shared
 * optimistic timer for remote appliances, apply the expected reported components to the appliance
 * through the optimistic updater, and send commands through the settings repository. A failed
 * state change or a refresh stops the timer and reloads the appliance through the status updater.
 * Timer states are forwarded to the resetter for as long as the controller's scope runs.
 */
package app.appliance.command

import app.appliance13.ApplianceModel
import app.appliance.model.Appliance
import app.appliance.command.isRemote
import app.appliance.command.isSuccessful
import app.appliance.command.onTimerState
import app.appliance.command.path
import app.appliance.command.toControlCommand
import app.capability.commandBuilder
import app.capability.hasOptionRules
import app.capability.ignoresProgram
import app.capability.propertyValue
import commands.CommandType
import app.command.PropertyOption
import app.common.start
import app.alerts.ReportComponent as ReportedComponent
import app.appliance17.ControlCommand
import appliance.clean.CareAdvisorState as CommandSource
import app.execution.CommandStateMachine
import app.humidity.HumidityTargetRules
import app.optimistic.MelroZaUpdater
import app.optimistic.OptimisticApplianceUpdater
import app.optimistic.OptimisticUIResetter
import app.optimistic.OptimisticUITimer
import optimistic.OptimisticChange as UpdateSource
import commands.CommandEntry as ApplianceOption
import componentvalue.OptionKey as ApplianceProperty
import prefixes.KnownPrefix as PropertyGroup
import app.quickselect.QuickSelectRules
import app.reporting.reportedComponent
import settings.ApplianceSettingsRepository
import app.api.ApiResponseEmpty as CommandResponse
import app.rules.OptionRules
import app.state.ApplianceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class ApplianceController(private val repository: ApplianceSettingsRepository) : KoinComponent, CoroutineScope {
    /**
     * Backs coroutineContext, so coroutines launched by the controller, including the timer
     * collector from init, run on the Default dispatcher.
     */
    private val actionHandler = CoroutineScope(Dispatchers.Default)
    val stateStore: OptimisticUITimer by inject()
    private val statusUpdater: MelroZaUpdater by inject()
    private val commandSender: OptimisticApplianceUpdater by inject()
    private val eventSource: OptimisticUIResetter by inject()
    private val stateMachine: CommandStateMachine by inject()

    override val coroutineContext: CoroutineContext
        get() = actionHandler.coroutineContext

    /**
     * Collects in the controller's own scope, so forwarding of timer states to the resetter begins
     * as soon as the controller is constructed.
     */
    init { stateStore.timerState.onEach { eventSource.onTimerState(it) }.launchIn(this) }

    /**
     * Options with dedicated rules are tried first. If their components produce no update, the
     * option falls back to the generic applyOption path.
     */
    suspend fun resolveReportedAppliance(reportedAppliance: ApplianceModel, activeOption: ApplianceOption): UpdateSource? {
        if (reportedAppliance.properties.isRemote) stateStore.start()
        // Some options are mapped to reported components by dedicated rules
        val rules: OptionRules? = when {
            // The cast to PropertyOption is evaluated only when hasOptionRules is true. An option
            // whose path matches neither key gets no rules.
            hasOptionRules(reportedAppliance) &&
                (activeOption as PropertyOption).path.value == ApplianceProperty.QuickSelect.key -> QuickSelectRules()
            hasOptionRules(reportedAppliance) &&
                (activeOption as PropertyOption).path.value == ApplianceProperty.HumidityTarget.key -> HumidityTargetRules()
            else -> null
        }
        if (rules != null) {
            val components = rules.componentsFor(reportedAppliance, activeOption)
            val update = commandSender.applyComponents(reportedAppliance as Appliance, components)
            if (update != null) return update
        }
        return commandSender.applyOption(reportedAppliance as Appliance, activeOption)
    }

    suspend fun applyStateChange(publicModel: ApplianceModel, optimisticUI: CommandType, command: CommandSource): Any {
        if (publicModel.properties.isRemote) stateStore.start()
        val controlCommand = optimisticUI.toControlCommand(publicModel)
        // The repository call is handed to the state machine as a block, and the returned response
        // decides the outcome below.
        val response = stateMachine.execute(optimisticUI, publicModel) {
            repository.sendCommands(publicModel.id, controlCommand)
        }
        stateMachine.register(publicModel, optimisticUI, command)
        // State the appliance is expected to report once the command is applied
        val expectedState = when (optimisticUI) {
            CommandType.ON -> ApplianceState.ReadyToStart
            CommandType.OFF -> ApplianceState.Idle
            CommandType.START, CommandType.RESUME -> ApplianceState.Running
            CommandType.PAUSE -> ApplianceState.Paused
            CommandType.STOPRESET -> ApplianceState.Idle
            CommandType.CANCELSCHEDULE -> ApplianceState.Paused
            CommandType.NEWPROGRAM -> ApplianceState.Idle
        }
        val stateKey = ApplianceProperty.ApplianceState.key
        val component = reportedComponent(expectedState.reportedValue(), stateKey)
        // The expected state is applied before the response is checked. A null update returns
        // early with a fixed message, whether or not the command succeeded.
        val update = commandSender.applyComponents(publicModel as Appliance, listOfNotNull(component))
            ?: return ApplianceStateChange(publicModel, "Updated appliance is null")
        if (response.isSuccessful) return CommandSucceeded(update.appliance)
        // On failure the timer is stopped for remote appliances and the appliance is reloaded. If
        // the refresh yields null, the original model is returned with the error message.
        if (publicModel.properties.isRemote) stateStore.stop()
        val refreshed = statusUpdater.refresh(update.appliance as Appliance)
        return ApplianceStateChange(refreshed ?: publicModel, response.error?.message)
    }

    /**
     * Returns the updated appliance, or the input appliance unchanged when no update is produced.
     * No repository call is made here.
     */
    suspend fun sendCommands(appliance: ApplianceModel, commands: List<ReportedComponent>): ApplianceUpdated {
        if (appliance.properties.isRemote) stateStore.start()
        val update = commandSender.applyComponents(appliance as Appliance, commands)
        return if (update != null) ApplianceUpdated(update.appliance) else ApplianceUpdated(appliance)
    }

    /**
     * The timer is stopped based on the old appliance's remote flag. If the refresh of the new
     * appliance yields null, the old one is returned.
     */
    suspend fun refreshAppliance(oldAppliance: ApplianceModel, appliance: ApplianceModel): ApplianceModel {
        if (oldAppliance.properties.isRemote) stateStore.stop()
        return statusUpdater.refresh(appliance as Appliance) ?: oldAppliance
    }

    suspend fun executeUserCommands(updateSource: UpdateSource, option: ApplianceOption): CommandResponse {
        val appliance = updateSource.appliance
        val propertyOption = option as PropertyOption
        // The prefix check marks user selections, and the program option itself is excluded by
        // comparing whole paths.
        val isUserSelection = propertyOption.path.value.startsWith(PropertyGroup.UserSelections.prefix)
        val program = ApplianceProperty.Program
        val isProgram = propertyOption.path == program.path
        val commands = commandBuilder(appliance).buildCommands(option, isUserSelection, updateSource.components)
        // User selections are sent together with the currently selected program
        if (isUserSelection && !isProgram && !ignoresProgram(appliance)) {
            // A missing program value falls back to an empty string, so a program command is still
            // sent ahead of the built commands.
            val programValue = propertyValue(program, appliance.properties) as String? ?: ""
            return repository.sendCommands(appliance.id, ControlCommand(program.key, programValue), *commands.toTypedArray())
        }
        return repository.sendCommands(appliance.id, *commands.toTypedArray())
    }
}
