package app.map2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavHostController
import app.editor.EditorMode
import app.favorite.Favorite
import app.navigation5.CollectShortcutTargets
import shortcut2.AppProgramStateUpdate
import shortcut2.AppProgramViewState
import shortcut2.SaveAppProgramContinuation
import shortcut2.SetAppProgramViewModel

/**
 * Setting the app's program for the [selectedFavorite] in the editor [mode], in the compiled form
 * (app.navigation9.ApplianceRoute kind 3, "ToAppProgramScreen/{shortcutView}"), in its plainest
 * working form: the view model's title, image text and help text, and its button, which saves the
 * favorite as the appliance's app program (shortcut2.SaveAppProgramContinuation) while the button
 * shows its progress. Where the view model then navigates ([CollectShortcutTargets]) the app's
 * navigation goes.
 */
fun SetAppProgramScreen(
    viewModel: SetAppProgramViewModel,
    navController: NavHostController,
    selectedFavorite: Favorite?,
    mode: EditorMode,
    @Suppress("UNUSED_PARAMETER") onAction: Function2<Any?, Any?, Any?>,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val body: @Composable () -> Unit = { SetAppProgramContent(viewModel, navController, selectedFavorite, mode) }
    composer.startReplaceGroup(-2042385150)
    composableLambdaInstance(-2042385150, true, body).invoke(composer, 0)
    composer.endReplaceGroup()
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun SetAppProgramContent(
    viewModel: SetAppProgramViewModel,
    navController: NavHostController,
    selectedFavorite: Favorite?,
    mode: EditorMode,
) {
    CollectShortcutTargets(navController)
    val state by viewModel.state.collectAsState()
    val view = state as AppProgramViewState
    Column {
        Text(view.uiModel.toolbarTitle)
        Text(view.uiModel.imageDescription)
        Text(view.uiModel.description)
        Button(
            enabled = selectedFavorite != null && !view.saveButtonProgress,
            onClick = {
                viewModel.updateState(AppProgramStateUpdate(17) as (Any?) -> Any?)
                viewModel.launchInViewModelContext(SaveAppProgramContinuation(viewModel, selectedFavorite!!, mode, null))
            },
        ) { Text(view.uiModel.buttonTitle) }
    }
}
