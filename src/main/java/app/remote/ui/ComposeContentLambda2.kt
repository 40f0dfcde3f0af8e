package app.remote.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.automation.TimeEventSource
import app.routine2.SetOrCreateModifiableEvents
import app.screens2.ScheduleScreens

/**
 * The add-event screen's save button as its panel takes it (a composable lambda in compiled form),
 * in the shape app/screens2/ScheduleScreens.kt builds it (beside
 * [ComposeContentLambda]): usable while the event [canSave]; a click marks the save as running in
 * [saving] (the button shows it; the screen's result collector clears it) and hands the time event
 * to the routine through [viewModel].
 */
class ComposeContentLambda2(
    private val canSave: Boolean,
    private val viewModel: ActionViewModel,
    private val saving: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ScheduleScreens.SaveButton(canSave, saving.value, {
            saving.value = true
            viewModel.dispatch(SetOrCreateModifiableEvents(TimeEventSource.Time))
        }, composer, 0)
    }
}
