/*
 * Packs one of several suspending jobs into a single callable. An integer kind picks the job, and
 * four untyped slots carry its inputs, which are cast back to their types on invoke. Two typed
 * constructors fix kinds 1 and 2. The general constructor takes any kind, but its slot contents
 * must match the casts in that kind's branch or invoke throws ClassCastException. Kind 0 collects
 * view-model events, kind 1 loads preference state, kind 2 runs an action with its control
 * disabled, and every other kind sends a request through an appliance controller and returns the
 * response value.
 */
package app.actions

import androidx.navigation.NavController
import app.ac.commands.ApplianceController2 as ApplianceController
import controls.ControlItem
import controls.ControlStates
import devices.ApplianceRef
import handler.ActionHandler
import host.ScreenHost
import app.appliance.model.Appliance
import pending.PendingEvent
import preferences.PreferenceRepository
import requests.CommandRequest
import requests.ProgramRequest
import requests.SettingsRequest
import app.actions2.ActionViewModel
import androidx.compose.runtime.MutableState

/**
 * Suspending task whose work is picked by [kind]; what the four stored values hold depends on it.
 */
class SuspendTask : suspend () -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        precondition: (suspend () -> Boolean)?,
        controls: ControlStates,
        control: ControlItem,
        action: suspend () -> Boolean
    ) {
        kind = 2
        first = precondition
        second = controls
        third = control
        fourth = action
    }

    /**
     * The slots are filled out of parameter order: the view model goes to first, the repository to
     * third and the state to fourth, matching the casts in branch 1.
     */
    constructor(repository: PreferenceRepository, viewModel: ActionViewModel, state: MutableState<Boolean>) {
        kind = 1
        third = repository
        first = viewModel
        fourth = state
        second = null
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (kind) {
        // Kind 0 can only be built through the general constructor, with the slots holding the
        // view model, NavController, ScreenHost and ActionHandler in that order.
        0 -> {
            val viewModel = first as ActionViewModel
            val events = viewModel.bus.events
            val collector = ActionEventCollector(
                viewModel,
                second as NavController,
                third as ScreenHost,
                fourth as ActionHandler,
                0
            )
            events.collect(collector)
        }
        1 -> {
            val repository = third as PreferenceRepository
            (fourth as MutableState<Boolean>).value = repository.isEnabled()
            if (repository.isPending()) {
                (first as ActionViewModel).onAction(PendingEvent(true))
            }
            Unit
        }
        2 -> {
            val control = third as ControlItem
            val controls = second as ControlStates
            val precondition = first as (suspend () -> Boolean)?
            // A failed precondition ends the task before the control is touched.
            if (precondition != null && !precondition()) {
                false
            } else {
                // The control stays disabled while the action runs; if the action throws, it is
                // still enabled again.
                controls.setEnabled(control, false)
                val succeeded = try {
                    (fourth as suspend () -> Boolean)()
                } finally {
                    controls.setEnabled(control, true)
                }
                // The result is inverted, so an action returning false yields true. A failed
                // precondition yields false, which means true marks an action that ran and
                // reported failure.
                !succeeded
            }
        }
        // Kinds 3 and 6 both send a command and differ only in taking the id from an ApplianceRef
        // or an Appliance. Kind 4 sends a program, while kind 5 and the fallback update settings
        // using Appliance and ApplianceRef ids respectively.
        3 -> (first as ApplianceController).commandClient
            .sendCommand(second as String, (third as ApplianceRef).applianceId, fourth as CommandRequest, "")
            .value
        4 -> (first as ApplianceController).commandClient
            .sendProgram(second as String, (third as Appliance).id, fourth as ProgramRequest, "")
            .value
        5 -> (first as ApplianceController).settingsClient
            .update(second as String, (third as Appliance).id, fourth as SettingsRequest)
            .value
        6 -> (first as ApplianceController).commandClient
            .sendCommand(second as String, (third as Appliance).id, fourth as CommandRequest, "")
            .value
        else -> (first as ApplianceController).settingsClient
            .update(second as String, (third as ApplianceRef).applianceId, fourth as SettingsRequest)
            .value
    }
}
