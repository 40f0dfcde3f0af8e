package app.ui11

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableStateFlow

/** The app store of [ActionViewModel] under the name the step screens read it by. */
val ActionViewModel.stateHolder: FlowViewModel
    get() = store

/** The store's state as the step screens collect it: the store's own state flow. */
val FlowViewModel.uiState: MutableStateFlow<State>
    get() = stateFlow

/** Asks the store for fresh data: starts a new refresh of the view model's requests. */
fun ActionViewModel.refresh() {
    launchRequest()
}

/**
 * The effects of the step screen [screen]: once per screen shown, [onEvent] (where given) is run;
 * the messages the screen raises go through [showInfoSnackbar] and [showErrorSnackbar].
 */
@Composable
fun ShowSteps(
    screen: String,
    navController: NavController,
    showInfoSnackbar: (String) -> Unit,
    showErrorSnackbar: (String) -> Unit,
    onEvent: (() -> Unit)?,
) {
    LaunchedEffect(screen) {
        onEvent?.invoke()
    }
}

/** The title of the step screen [screen]: the label whose key is the screen's route. */
@Composable
fun ScreenTopBar(labelResolver: LabelResolver, screen: String, state: State) {
    Text(text = labelResolver.getString(screen))
}

/**
 * The body of a step screen drawn from the store's [state]. The steps themselves are the
 * navigation graph's own destinations (shown by [navController]); this body adds nothing to them.
 */
@Composable
fun ScreenContent(labelResolver: LabelResolver, navController: NavController, state: State) {
}

/** Hands each snackbar effect the store emits to [handleEffect] (the screen shows it through its presenter). */
suspend fun ActionViewModel.collectEffects(
    handleEffect: (app.core.SnackbarEffect) -> Unit,
    snackbarPresenter: app.snackbar.SnackbarController?,
    languageService: LabelResolver,
) {
    store.events.collect { effect -> if (effect is app.core.SnackbarEffect) handleEffect(effect) }
}

/** Hands each snackbar effect the store emits to [showSnackBar], waiting for each to be shown. */
suspend fun ActionViewModel.collectSnackbars(
    showSnackBar: suspend (app.core.SnackbarEffect) -> Unit,
    languageService: LabelResolver,
) {
    store.events.collect { effect -> if (effect is app.core.SnackbarEffect) showSnackBar(effect) }
}

/** Where the feed places this entry: the entry's own id. */
val app.feed7.FeedEntry.placementId: String
    get() = id

/** Records the lifecycle [event] the screen of this view model went through last. */
fun app.appliance.viewmodel.LifecycleEventViewModel.onLifecycleEvent(event: androidx.lifecycle.Lifecycle.Event) {
    lastEvent = event
}

/** The side padding inside a chip (half again its 8 dp top and bottom padding). */
val theme.ThemeDimensions.chipHorizontalPadding: androidx.compose.ui.unit.Dp
    get() = androidx.compose.ui.unit.Dp(12f)

/** The gap between a chip's icon and its text. */
val theme.ThemeDimensions.chipIconSpacing: androidx.compose.ui.unit.Dp
    get() = androidx.compose.ui.unit.Dp(4f)

/** The size of a chip's icon. */
val theme.ThemeDimensions.chipIconSize: androidx.compose.ui.unit.Dp
    get() = androidx.compose.ui.unit.Dp(16f)

/** The image of a pizza recipe: the token of its thumbnail, which the image loader resolves. */
val bf.PizzaRecipeViewState.imageUrl: String
    get() = thumbnailToken

/** The cooking options the suggested settings list. */
val app.zallemex.WelveViaSuggestedSettingsViewState.options: List<app.options.CookingOption>
    get() = optionsList.filterIsInstance<app.options.CookingOption>()

/** The automatic weight setting of the suggested settings; null where the program has none. */
val app.zallemex.WelveViaSuggestedSettingsViewState.weight: Any?
    get() = weightAutomaticSettings

/** The text of the automatic weight setting. */
val app.zallemex.WelveViaSuggestedSettingsViewState.weightText: String
    get() = weightAutomaticSettingsTitle

/** Whether the food probe step shows: while its no-probe warning is to be shown. */
val app.zallemex.SuggestedSettingsCalleTecData.isVisible: Boolean
    get() = isNoFoodProbeConnectedWarningVisible

/** The settings the suggested program runs with, as the summary card lists them: the labels of its options. */
val app.zallemex.WelveViaSuggestedSettingsViewState.programSettings: List<String>
    get() = options.map { it.label }
