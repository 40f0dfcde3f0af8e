package com.ixretra.oneapp.common.applianceShortcut.domain.usecases

import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import app.care.debugmenu.AppState
import app.editor.ProgramTemplate
import app.favorite.Favorite
import app.shortcut.SetShortcutData
import app.shortcut.wd.SendWDShortcutCommandsUseCaseData
import app.websocket.ApplianceListState
import app.wellbeing.reducer.State
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.wd.SendWDShortcutCommandsUseCase
import componentvalue.OptionKey
import kotlinx.coroutines.flow.StateFlow
import settings.ApplianceSettingsRepository

/* The shortcut use cases' reads and sends in the form they make them. */

/** The appliances of the app's state (its appliance list). */
internal val StateFlow<State>.applianceState: ApplianceListState
    get() = (value as AppState).coreState.applianceListState

/** The appliance list, under the name the shortcut use cases read the selection by. */
internal val ApplianceListState.selection: ApplianceListState get() = this

/** The selected appliance; null when none is selected. */
internal fun ApplianceListState.getSelectedAppliance(): Appliance? = selectedAppliance()

/** The shortcut the event sets. */
internal val SetShortcutData.shortcut: ProgramTemplate get() = shortcutSetting

/** The data a shortcut handler is reset with before its commands are built; [deleteShortcut] resets the shortcut. */
internal fun PreSendCommandData(
    appliance: Appliance,
    shortcutSetting: ProgramTemplate,
    favorite: Favorite,
    deleteShortcut: Boolean,
) = app.flow2.PreSendCommandData(appliance, shortcutSetting, favorite, deleteShortcut)

/** The washer-dryer shortcut commands of [appliance]: [commands] stored under the cycle memory [shortcutName]. */
internal fun SendWDShortcutCommandsUseCaseData(
    appliance: ApplianceModel,
    commands: List<*>,
    shortcutName: OptionKey,
) = SendWDShortcutCommandsUseCaseData(
    solroNix = appliance,
    commands = commands.filterIsInstance<ControlCommand>(),
    cycleMemoryComponent = shortcutName,
)

/** Sends the washer-dryer shortcut commands of [data]. */
internal suspend fun SendWDShortcutCommandsUseCase.sendCommands(data: SendWDShortcutCommandsUseCaseData) = handleEvent(data)

/** Sends the shortcut [commands] (the control commands among them) to the appliance [applianceId]. */
internal suspend fun ApplianceSettingsRepository.executeCommands(applianceId: String, vararg commands: Any?) =
    executeCommands(applianceId, *commands.filterIsInstance<ControlCommand>().toTypedArray())

/** The selected appliance's model in the app's state; null when none is selected. */
internal fun StateFlow<State>.getSelectedApplianceModel(): ApplianceModel? = (value as AppState).phCoreState

/** Sends [params]' user selections at once, without waiting for the appliance. */
internal suspend fun com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsOptimisticUseCase.sendUserSelections(
    params: app.userselections.SendOptimisticUserSelectionsParam,
) = handleEvent(params)

/** Sends [params]' user selections and waits until the appliance reports them. */
internal suspend fun com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsPessimisticUseCase.sendUserSelectionsAndWait(
    params: app.userselections.SendUserSelectionsPessimisticParam,
): app.flow12.OptionalValue = handleEvent(params) as app.flow12.OptionalValue

/** The command that sets the option [key] to [newValue]. */
internal fun ControlCommand(key: String, newValue: Any?) = app.appliance17.ControlCommand(key, newValue)
