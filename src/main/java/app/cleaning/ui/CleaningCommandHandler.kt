/*
 * Decides what a cleaning command tap does for one robot. A map setup prompt takes precedence,
 * then a mop setup prompt, and otherwise the command itself is dispatched as an event. Every input
 * comes in through the constructor and is read once per invoke call. Only the plain command path
 * hides the sheet, by launching a coroutine on scope.
 */
package app.cleaning.ui

import concurrency.AppScope
import app.viewmodel2.FlowViewModel as ActionDispatcher
import kotlinx.coroutines.launch
import logic.RobotRules
import wellbeing.Command as CleaningCommand
import wellbeing.EnableState as InteractionState
import prompts.MapSetupPrompt
import prompts.MopSetupPrompt
import robot.Capability
import app.cleaning.ui.CommandAction2 as CommandAction
import robot.ProductModel
import robot.RobotDevice
import screens.CommandEvent
import widgets.RobotLookup

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class CleaningCommandHandler(
    helper: RobotRules,
    val device: RobotDevice,
    val command: CleaningCommand,
    val isBusy: Boolean,
    val isLocked: Boolean,
    val eventSink: ActionDispatcher,
    val deviceId: String,
    val onPrimaryAction: () -> Any?,
    val onSecondaryAction: () -> Any?,
    val scope: AppScope,
    val navigator: androidx.compose.material3.SheetState
) : () -> Any? {

    override fun invoke(): Any? {
        // Starting without any saved map first asks for a mapping run, except on WellbeingMidas models.
        val needsMapSetup = when (device.productModel) {
            ProductModel.WellbeingMidas -> false
            else -> if (command == CleaningCommand.Start && !isBusy) {
                // A null mapInfo or a null maps list counts as empty. For example, Start with
                // isBusy false and no maps asks for map setup, while Resume, Pause or Cancel never
                // does.
                device.mapInfo?.maps.isNullOrEmpty()
            } else {
                false
            }
        }

        val resolved = RobotLookup.resolve(device)
        val resolvedDevice = resolved.robot
        val mopInstalled = resolvedDevice.mopInstalled
        val capabilityRules = resolvedDevice.capabilityRules
        // Mopping counts as Enabled only when the rules resolve a result whose value is not true.
        // A missing rules object or a null result leaves it Disabled, so mop setup is skipped.
        val moppingInteraction = if (capabilityRules != null) {
            val result = capabilityRules.resolve(
                Capability.MopInstalled,
                mopInstalled ?: false,
                Capability.WaterPumpRate
            )
            if (result != null) {
                if (result.value == true) InteractionState.Disabled else InteractionState.Enabled
            } else {
                InteractionState.Disabled
            }
        } else {
            InteractionState.Disabled
        }

        // Starting with the mop attached while mopping is available first asks for mop setup.
        val needsMopSetup = command == CleaningCommand.Start &&
            !isLocked &&
            moppingInteraction == InteractionState.Enabled &&
            device.mopInstalled == true

        // Map setup takes precedence. If both checks hold, only the map prompt is dispatched and
        // onSecondaryAction is not called.
        if (needsMapSetup) {
            eventSink.dispatch(MapSetupPrompt(deviceId))
            onPrimaryAction()
        } else if (needsMopSetup) {
            eventSink.dispatch(MopSetupPrompt(deviceId))
            onSecondaryAction()
        } else {
            // The when covers all four commands, so adding a command means adding a branch here.
            val action = when (command) {
                CleaningCommand.Start -> CommandAction.Play
                CleaningCommand.Resume -> CommandAction.Resume
                CleaningCommand.Pause -> CommandAction.Pause
                CleaningCommand.Cancel -> CommandAction.Cancel
            }
            eventSink.dispatch(CommandEvent(deviceId, action, command))
            val sheetState = navigator
            // The sheet is hidden asynchronously, so invoke returns before the hide finishes.
            scope.launch { sheetState.hide() }
        }
        return Unit
    }

    /** The robot screen's handlers called on the class (written beside the screen, app/screens2/RobotScreensSupport.kt). */
    companion object
}
