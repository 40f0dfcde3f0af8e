package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.di.lambdas.EmptyCard
import app.navigation15.NavigateTo
import app.navigation15.RecipeOptimizerSettingsViewState
import app.navigation15.RecipeOptimizerViewModel
import app.navigation15.ShowErrorSnackbar
import panelentry.PanelEntry
import topbar.BackHandlerState

/** The recipe optimizer's settings state. */
fun RecipeOptimizerViewModel.getSettingsState(): RecipeOptimizerSettingsViewState = settingsState

/** Whether a navigation is pending. */
val NavigateTo.shouldNavigate: Boolean
    get() = needsProcessing

/** A copy of this navigation with the pending flag set to [shouldNavigate]. */
fun NavigateTo.copy(shouldNavigate: Boolean): NavigateTo = copy(needsProcessing = shouldNavigate)

/** Whether the error snackbar is waiting to be shown. */
val ShowErrorSnackbar.show: Boolean
    get() = needsProcessing

/** A copy of this snackbar with the waiting flag set to [show]. */
fun ShowErrorSnackbar.copy(show: Boolean): ShowErrorSnackbar = copy(needsProcessing = show)

/** Whether the optimizer is working (optimising or applying). */
val RecipeOptimizerSettingsViewState.isLoading: Boolean
    get() = optimizeProgress || applyProgress

/** The view model's navigation state as a MutableState: reading and writing go to [RecipeOptimizerViewModel.navigationState]. */
val RecipeOptimizerViewModel.mutableNavigationState: MutableState<NavigateTo>
    get() = object : MutableState<NavigateTo> {
        override var value: NavigateTo
            get() = navigationState
            set(newValue) { navigationState = newValue }

        override fun component1(): NavigateTo = value

        override fun component2(): (NavigateTo) -> Unit = { value = it }
    }

/** The view model's snackbar state as a MutableState: reading and writing go to [RecipeOptimizerViewModel.snackbarState]. */
val RecipeOptimizerViewModel.mutableSnackbarState: MutableState<ShowErrorSnackbar>
    get() = object : MutableState<ShowErrorSnackbar> {
        override var value: ShowErrorSnackbar
            get() = snackbarState
            set(newValue) { snackbarState = newValue }

        override fun component1(): ShowErrorSnackbar = value

        override fun component2(): (ShowErrorSnackbar) -> Unit = { value = it }
    }

/** An empty-state card that shows [message] as its title. */
fun EmptyCard(message: String): EmptyCard = EmptyCard(title = message)

/**
 * A full panel under [title] with a back entry ([onBackClick], which also takes the system back),
 * a [snackbarHost], its [content] (scrolling, where it is longer than the screen) and the [bottomContent] below it. [dataContentModel] is the
 * content's layout model.
 */
@Composable
fun FullPanel(
    title: String?,
    onBackClick: PanelEntry,
    snackbarHost: @Composable () -> Unit = {},
    dataContentModel: Any? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        title = title,
        isScrollable = true,
        backHandlerState = BackHandlerState(onBackClick.onClick),
        snackbarHost = snackbarHost,
        footer = bottomContent,
        content = content,
    )
}
