package app.screens2

import androidx.compose.runtime.Composable
import app.button.ButtonStyle
import androidx.lifecycle.viewModelScope
import app.filter3.HobFilterViewModel
import app.filter3.HobFilterViewState
import app.filter3.ResetFilterCoroutine
import app.snackbar.SnackbarController
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.WeakHashMap
import scaffold.AppScaffold as ScaffoldAppScaffold

/** Whether the last filter reset succeeded (null while none has finished). */
val HobFilterViewState.resetSucceeded: Boolean?
    get() = isResetFilterSuccessful

/** The filter's description. */
val HobFilterViewState.description: String
    get() = filterBodyDescription

/** Whether the filter screen is loading (a reset is in progress). */
val HobFilterViewState.isLoading: Boolean
    get() = progress

/** Whether a reset of the filter is running (the appliance is unavailable meanwhile). */
val HobFilterViewState.isResetting: Boolean
    get() = isApplianceUnavailable

/** The filter screen's title. */
val HobFilterViewState.title: String
    get() = screenTitle

/** A button labelled [text] that shows [isLoading] and takes no taps while [isBusy]. */
@Composable
fun AppButton(text: String, style: ButtonStyle, isLoading: Boolean, isBusy: Boolean, onClick: () -> Unit) {
    components.AppButton(text = text, style = style, isLoading = isLoading, enabled = !isBusy, onClick = onClick)
}

/** A scaffold under [title] with a back button ([onBack]), a snackbar host, a bottom bar and its [content]. */
@Composable
fun AppScaffold(
    title: String,
    onBack: () -> Unit,
    snackbarHost: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    ScaffoldAppScaffold(
        title = title,
        navigationIcon = navigation.backNavigationIcon(onClick = onBack),
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        content = content,
    )
}

/** The screen reports whether its reset is in progress. */
fun HobFilterViewModel.onProgressChanged(progress: Boolean) {
    updateState { it.copy(progress = progress) }
}

/**
 * The outcome of the last reset once it is known and no reset is running: the filter's lifetime
 * text goes to [onSnackbar] after a successful reset (a failure is reported by the view model).
 */
fun HobFilterViewModel.onResetResult(progress: Boolean, onSnackbar: (String) -> Unit) {
    val current = state.value
    if (!progress && current.isResetFilterSuccessful == true) {
        onSnackbar(current.filterLifetimeString)
    }
}

/** Resets the filter (the view model reports the outcome through the shared snackbar). */
fun HobFilterViewModel.resetFilter() {
    launchInScope { ResetFilterCoroutine(this@resetFilter, null).run() }
}

/** The filter screen asked for a reset of the filter it shows ([filterId]). */
fun HobFilterViewModel.onFilterResult(filterId: String) {
    resetFilter()
}

/** The outcome of the last reset: null while none has finished. */
data class HobFilterResult(val showMessage: Boolean?)

private val results = WeakHashMap<HobFilterViewModel, StateFlow<HobFilterResult>>()

/** The outcome of the last reset, as a flow the screen collects. */
val HobFilterViewModel.result: StateFlow<HobFilterResult>
    get() = synchronized(results) {
        results.getOrPut(this) {
            state.map { HobFilterResult(it.isResetFilterSuccessful) }
                .stateIn(viewModelScope, SharingStarted.Eagerly, HobFilterResult(state.value.isResetFilterSuccessful))
        }
    }

/**
 * Handles a reset outcome: the view model already reported it through the shared snackbar, so
 * nothing more is shown here.
 */
suspend fun HobFilterViewModel.handleResult(result: HobFilterResult, snackbarController: SnackbarController) {
}

