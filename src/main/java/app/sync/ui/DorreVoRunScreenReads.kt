package app.sync.ui

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.care.actions.CareViewModel
import app.drying.sync.DorreVoResources
import app.drying.sync.DorreVoViewState
import app.filter.ui.FilterPresenterBase
import app.snackbar.SnackbarController
import app.snackbar.SnackbarMessage
import app.uievent.NavigateTo
import kotlinx.coroutines.flow.Flow
import app.uievent.StoreViewModelFactory as StoreFactory

// What the DorreVo screens (DorreVoRunScreenKt) read under other names.

/** The view model factory of the screen's [storeViewModel]; the screen needs one. */
fun StoreViewModelFactory(storeViewModel: ActionViewModel?): ViewModelProvider.Factory =
    StoreFactory(requireNotNull(storeViewModel) { "DorreVoRunScreen needs the app's ActionViewModel" })

/** The navigation the presenter asks for now. */
fun FilterPresenterBase.navigateTo(): NavigateTo = navigationState.value

/** The presenter's back action: a navigation up (an empty destination). */
fun FilterPresenterBase.popBackStack() {
    navigationState.value = NavigateTo(needsProcessing = true, destination = "")
}

/** The care view model's state, as the DorreVo screen follows it. */
val CareViewModel.flowSwitch: Flow<Any?> get() = readOnlyState

/** Shows a view model's snackbar message event; other events show nothing. */
@Suppress("UNUSED_PARAMETER")
fun SnackbarController.onShowSnackbar(event: Any?, navController: NavController) {
    if (event is SnackbarMessage) show(event)
}

/** The resources of a state that may not be there yet. */
val DorreVoViewState?.resources: DorreVoResources? get() = this?.resources

/** Whether the dryer is connected without settings, with an error: no drying time is available. */
val DorreVoResources?.noSettingsTdError: Boolean? get() = this?.dryingTimeNotAvailable

/** The card's headline: the DorreVo header text. */
val DorreVoResources?.headline: String? get() = this?.dorreVoHeaderText

/** The recommended program of the resources, described by its name. */
val DorreVoResources.program: RecommendedProgram? get() = recommendedProgram?.let { RecommendedProgram(it) }

/** A recommended drying program and its [description]. */
data class RecommendedProgram(val description: String)
