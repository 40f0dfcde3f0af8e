package savers

import analytics.EventTracker
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.connectivity2.TrackingDispatcher
import editing.EditorActions
import editing.EditorState
import model.RenameTarget
import renaming.RenameRequest
import schedules.ScheduleViewModel
import updates.ApplianceUpdater

/**
 * The save buttons of two screens, one class as the build merged them:
 * - the schedule editor's bar: the schedule drafted ([draftState]) is saved by the view model,
 *   the form's error, dialog and result are cleared, and the editor closes;
 * - the rename screen (24 characters at most): the [name] typed is given to the appliance, the
 *   screen is told ([onSaved]) and closes.
 */
class SaveAction private constructor(
    private val kind: Int,
    private val slots: List<Any?>,
) : () -> Unit {

    constructor(
        formState: MutableState<*>,
        errorState: MutableState<*>,
        viewModel: ScheduleViewModel,
        actions: EditorActions,
        draftState: MutableState<*>,
        editorState: EditorState,
        dialogState: MutableState<*>,
        resultState: MutableState<*>,
    ) : this(0, listOf(formState, errorState, viewModel, actions, draftState, editorState, dialogState, resultState))

    constructor(
        request: RenameRequest,
        tracker: EventTracker,
        target: RenameTarget,
        onSaved: () -> Unit,
        dispatcher: TrackingDispatcher,
        updater: ApplianceUpdater,
        navController: NavController,
        name: MutableState<*>,
    ) : this(1, listOf(request, tracker, target, onSaved, dispatcher, updater, navController, name))

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val editor = slots[5] as EditorState
                if (editor.locked || editor.pending) return
                (slots[1] as MutableState<Any?>).value = null
                (slots[6] as MutableState<Any?>).value = false
                (slots[7] as MutableState<Any?>).value = null
                (slots[2] as ScheduleViewModel).save((slots[4] as MutableState<*>).value)
                (slots[3] as EditorActions).dismiss()
            }
            else -> {
                val name = (slots[7] as MutableState<*>).value as String
                (slots[5] as ApplianceUpdater).rename(slots[2] as RenameTarget, name.trim())
                (slots[3] as () -> Unit).invoke()
                (slots[6] as NavController).popBackStack()
            }
        }
    }
}
