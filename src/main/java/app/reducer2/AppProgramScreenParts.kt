package app.reducer2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.editor.EditorMode
import app.favorite.Favorite
import app.snackbar.SnackbarMessage
import app.ui11.iconResource
import app.ui5.FullPanel
import app.ui5.PanelStyle
import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import shortcut2.AppProgramStateUpdate
import shortcut2.AppProgramViewState
import shortcut2.SaveAppProgramContinuation
import shortcut2.SetAppProgramViewModel
import topbar.BackHandlerState

/**
 * The app program screen's panel: [toolbarTitle] in a top bar laid out as [style] says, with
 * [backHandlerState]'s back action, [content] as its body and [onDismiss] (the screen's actions)
 * at its foot.
 */
@Composable
fun AppProgramPanel(
    backHandlerState: BackHandlerState,
    toolbarTitle: String,
    style: PanelStyle,
    onDismiss: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    FullPanel(
        topBarType = style.topBarType,
        title = toolbarTitle,
        backHandlerState = backHandlerState,
        bottomBar = onDismiss,
        content = content,
    )
}

/** Hands each snackbar message that [viewModel] sends as a side effect to [onMessage]. */
@Composable
fun observeEvents(viewModel: StatefulViewModel<*>, onMessage: suspend (String) -> Unit) {
    LaunchedEffect(viewModel) {
        (viewModel.sideEffectFlow as? Flow<*>)?.collect { event ->
            if (event is SnackbarMessage) onMessage(event.message)
        }
    }
}

/** The app program screen's body: its image and the help text. */
@Composable
fun AppProgramContent(state: AppProgramViewState) {
    val uiModel = state.uiModel
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Image(
            painter = painterResource(iconResource(uiModel.image)),
            contentDescription = uiModel.imageDescription,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(text = uiModel.description, modifier = Modifier.padding(top = 16.dp))
    }
}

/**
 * The app program screen's button: it saves [favorite] as the appliance's app program
 * ([SaveAppProgramContinuation], in [mode]) and shows its progress while the save runs.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun AppProgramActions(
    state: AppProgramViewState,
    viewModel: SetAppProgramViewModel,
    favorite: Favorite,
    mode: EditorMode,
) {
    Button(
        onClick = {
            viewModel.updateState(AppProgramStateUpdate(17) as (Any?) -> Any?)
            val scope: CoroutineScope = viewModel.viewModelScope
            scope.launch { SaveAppProgramContinuation(viewModel, favorite, mode, null).invoke(scope) }
        },
        enabled = !state.saveButtonProgress,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        if (state.saveButtonProgress) CircularProgressIndicator() else Text(text = state.uiModel.buttonTitle)
    }
}
