package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.animation.LogLevel2
import app.connectivity2.LabelResolver
import app.detail.DetailEvent
import app.detail.DetailUiState
import app.detail.DetailViewModel
import app.snackbar.SnackbarController
import theme.AppTheme

/** Carries out an [event] of a detail sheet: closing pops the sheet, a message shows in the snackbar. */
fun handleDetailEvent(event: DetailEvent, snackbarController: SnackbarController, navController: NavController) {
    when (event) {
        DetailEvent.Close -> navController.popBackStack()
        is DetailEvent.ShowMessage -> snackbarController.show(LogLevel2.INFO, event.message)
    }
}

/** The head of a detail sheet: the detail's title and body. */
@Composable
fun DetailContent(labelResolver: LabelResolver, state: DetailUiState, viewModel: DetailViewModel) {
    Column(Modifier.fillMaxWidth()) {
        Text(state.title, style = AppTheme.typography.title)
        Text(state.body, style = AppTheme.typography.body)
    }
}

/** The actions of a detail sheet: it has none beyond the close action of its top bar. */
@Composable
fun DetailActions(labelResolver: LabelResolver) {
}
