package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.connectivity2.resolveLabel
import app.labels.labelKey
import app.ui5.FullPanel
import app.ui5.InsetsProvider
import garnoria.GarnoRiaViewModel
import garnoria.RecipeOptimizerUrlViewState
import garnoria.UrlInputActions
import topbar.ActionHandler
import topbar.BackHandlerState

/**
 * The import recipe panel: [fabIcon] is the panel's body and [panelBottomSheet] its bottom bar;
 * [fabClick] is the top bar's action. While [backEnabled] is false, back presses are taken and
 * dropped.
 */
@Composable
fun ImportPanel(
    modifier: Modifier = Modifier,
    backEnabled: Boolean = true,
    header: String? = null,
    fabClick: ActionHandler? = null,
    contentPadding: InsetsProvider,
    fabIcon: @Composable () -> Unit,
    panelBottomSheet: (@Composable () -> Unit)? = null,
) {
    FullPanel(
        modifier = modifier,
        isScrollable = true,
        title = header,
        backHandlerState = if (backEnabled) null else BackHandlerState(onClick = {}, enabled = true),
        actionHandler = fabClick,
        insets = contentPadding,
        bottomBar = panelBottomSheet,
        content = fabIcon,
    )
}

/** The import button under the URL input; it is busy while an import runs. */
@Composable
fun ImportRecipeActions(
    uiState: RecipeOptimizerUrlViewState,
    labelResolver: LabelResolver,
    viewModel: GarnoRiaViewModel,
) {
    PrimaryButton(
        isActivationButtonEnabled = uiState.isLoading,
        isEnabled = uiState.urlInput.isNotBlank(),
        primaryButtonLabel = resolveLabel(labelKey("ImportRecipe_Button")),
        onPrimaryButtonTap = { viewModel.onUrlConfirmed() },
    )
}

/** Whether an import is running. */
val RecipeOptimizerUrlViewState.isLoading: Boolean
    get() = progress

/** Validates the URL input and, when valid, starts the import (the view model navigates on success). */
fun GarnoRiaViewModel.onImportClick(uiState: RecipeOptimizerUrlViewState, navController: NavController) {
    UrlInputActions(this, 0).invoke(uiState)
}

/** The URL input is finished (keyboard done): validate and import. */
fun GarnoRiaViewModel.onUrlConfirmed() {
    UrlInputActions(this, 0).invoke(Unit)
}

/** New URL text typed by the user. */
fun GarnoRiaViewModel.onUrlChanged(url: String) {
    UrlInputActions(this, 1).invoke(url)
}
