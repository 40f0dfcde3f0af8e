package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import advisor.ui.AdvisorState
import advisor.ui.CareAdvisorViewModel
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.analytics.TrackScreenView
import app.connectivity2.LabelResolver
import app.faq2.FAQAnswerEntityV3
import app.faq2.FAQCategoryEntityV3
import app.faq2.FAQQuestionEntityV3
import app.reader.FavoriteEditViewModel
import app.snackbar.SnackbarController
import app.snackbar.SnackbarType
import componentvalue.OptionKey

// What SolroNixScreen.kt (the care appliance's screen) calls under the names it gives them.

/** Reports the screen view [event] while the screen is shown. */
@Composable
fun TrackScreen(event: AnalyticsEvent) {
    TrackScreenView(event)
}

/** Whether [components] hold the feature component [key]. */
fun hasFeature(components: Map<OptionKey, Any?>, key: OptionKey): Boolean = components[key] != null

/** Hands [event] to the store. */
fun ActionViewModel.handle(event: Any) = dispatch(event)

/** Whether the screen is laid out for a wide window (600 dp or more across). */
@Composable
fun isExpandedLayout(): Boolean = LocalConfiguration.current.screenWidthDp >= 600

/** Drops the selected favorite. */
fun FavoriteEditViewModel.clearSelection() = updateState { it.copy(selectedFavorite = null) }

/** The alert the advisor shows: the type of its snackbar, null for none. */
val AdvisorState.alert: SnackbarType?
    get() = snackbarType

/** Shows the advisor's alert message on the screen's snackbar, when it has one. */
suspend fun showAdvisorAlert(
    state: AdvisorState,
    snackbarController: SnackbarController,
    labelResolver: LabelResolver,
    viewModel: CareAdvisorViewModel,
) {
    if (state.snackbarType != null && state.snackbarMessage.isNotBlank()) {
        snackbarController.snackbarHostState.showSnackbar(state.snackbarMessage)
    }
}

/** The questions of an FAQ category. */
val FAQCategoryEntityV3.questions: List<FAQQuestionEntityV3>
    get() = questionDTOs

/** The name of an FAQ category. */
val FAQCategoryEntityV3.name: String
    get() = categoryText

/** The answers of an FAQ question. */
val FAQQuestionEntityV3.answers: List<FAQAnswerEntityV3>
    get() = answerDTOs

/** The text of an FAQ question. */
val FAQQuestionEntityV3.question: String
    get() = questionText

/** The text of an FAQ answer. */
val FAQAnswerEntityV3.text: String
    get() = answerText

/** Opens the care screen's meatball menu ("ToMeatballMenu" of the care navigation graph). */
fun androidx.navigation.NavController.navigateToCareMenu(appliance: app.appliance13.ApplianceModel) {
    navigate("ToMeatballMenu")
}

/** Whether the appliance has a command to start (there is a bottom bar only then). */
val app.appliance.ui4.ButtonDataContainer.isStartable: Boolean
    get() = commandButtons.isNotEmpty()

/** The appliance's reported properties. */
fun app.appliance13.ApplianceModel.properties(): Map<*, *>? = getProperties()

/** The reported value of [key] among [properties] (by the key, or by its wire key as the appliance reports it). */
fun readProperty(key: OptionKey, properties: Map<*, *>?): Any? = properties?.get(key) ?: properties?.get(key.key)

/** Loads the advisor's first step (the clothing types to pick from). */
suspend fun CareAdvisorViewModel.loadAdvice() = loadClothingTypes()

/** The store's current state (a snapshot, read without collecting). */
fun app.viewmodel2.FlowViewModel.currentState(): app.wellbeing.reducer.State = currentState

/** The care screen's snackbar host: the snackbars of [controller]. */
@Composable
fun CareSnackbarHost(controller: SnackbarController) {
    AppSnackbarHost(controller)
}

/** Whether a command of the care appliance is under way (the state's progress flag). */
val app.progress2.SolroNixState.isActive: Boolean
    get() = progress


/** Opens contact support where no support provider gives an entry: the store's contact-us event. */
fun ActionViewModel.openContactSupport(
    navController: androidx.navigation.NavController,
    eventPublisher: app.connectivity2.TrackingDispatcher,
) = handle(actions.events.ContactUsEvent)
