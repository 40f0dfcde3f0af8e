package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import components.AppButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import wellbeing.CleaningMode
import app.wellbeing.reducer.State as StoreState

/** A read-only state flow as itself (the screens read the store's state flow the same way as a mutable one). */
fun <T> StateFlow<T>.asStateFlow(): StateFlow<T> = this

/**
 * The bar above the cleaning modes: in remote mode ([showSaveButton]) the save button, which hands
 * the zone's name (from [config], the store's state) and the picked mode to [onDone].
 */
@Composable
fun ScheduleContent(
    showSaveButton: Boolean,
    actionViewModel: ActionViewModel,
    rvcState: TankModeState,
    snackbarController: SnackbarController,
    actionHandler: CoroutineScope,
    labelResolver: LabelResolver,
    onDone: (String, CleaningMode?) -> Unit,
    config: State<StoreState>,
) {
    if (!showSaveButton) return
    AppButton(
        modifier = Modifier.fillMaxWidth(),
        text = labelResolver.getString(Keys.keyOf("Save_Button")),
        enabled = rvcState.selectedMode != null || rvcState.remoteTarget != null,
        onClick = {
            val draft = config.value.rvcCaldatiaState.zoneDraft
            onDone(draft.name ?: draft.defaultName.orEmpty(), rvcState.selectedMode ?: rvcState.remoteTarget)
        },
    )
}
