package app.dispatch4

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.analytics.AnalyticsTracker
import app.appliance.model.Appliance
import app.appliance13.ApplianceDetails
import app.care.actions.CareViewModel
import app.care.debugmenu.AppState
import app.control.SaveViewModel
import app.feedback.FeedbackEntity
import app.feedback2.FeedbackRepository
import app.navigation15.RecipeOptimizerViewModel
import app.payment.ui.PaymentErrorState
import app.pelrovo.ui2.ChangeTankDoseState
import app.pelrovo.ui2.PelrovoTankSettingsState
import app.pelrovo.ui2.PelrovoViewModel
import app.permissions.PermissionFlow
import app.state.SettingsState
import app.account2.AccountState
import app.delivery.fieldvalue.BillingCountry
import care.SolroNixViewState
import checkout2.CheckoutCartLoader
import feedback.CareFeedback
import filterevents.FilterUpdated
import filters.FilterItem
import garnoria.GarnoRiaUrlViewState
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import screens.Screens

// The members ActionDispatcher's cases read of other parts' classes, in the shape they call them.

/** The program the appliance runs: the appliance details report none, so the settings screen opens. */
val ApplianceDetails.activeProgram: Any?
    get() = null

/** The single-launcher permission request (cases 5 and 16): the nearby-devices permissions. */
@Suppress("UNCHECKED_CAST")
fun PermissionFlow.request(context: Context, viewModel: ActionViewModel, launcher: ActivityResultLauncher<*>) =
    requestNearbyDevices(context, viewModel, launcher as ActivityResultLauncher<Array<String>>)

/** The billing country of [countryCode] (its name in the device's language); null without a code. */
fun CheckoutCartLoader.getCountry(countryCode: String?): BillingCountry? =
    countryCode?.let { BillingCountry(it, Locale("", it).displayCountry) }

/** The user's profile (the account state, which holds the country). */
fun SettingsState.profile(): AccountState = accountState

/** The user's preferences (the account state, which holds the region). */
fun SettingsState.preferences(): AccountState = accountState

/** The appliance selected in the app state; null when none is. */
fun AppState.selectedAppliance(): Appliance? = coreState.applianceListState.selectedAppliance()

/** The expanded view of an appliance: whether it opens and the route it opens at. */
class ExpandedViewFeature(val isEnabled: Boolean, val destination: String)

/** The features of an appliance the remote view offers. */
class ApplianceFeatures(val appliance: Appliance) {
    /** Every appliance opens its expanded view, at the expanded view's screen. */
    fun expandedView(): ExpandedViewFeature = ExpandedViewFeature(true, Screens.expandedView.name)
}

fun Appliance.features(): ApplianceFeatures = ApplianceFeatures(this)

private val urlViewStates = WeakHashMap<RecipeOptimizerViewModel, MutableState<GarnoRiaUrlViewState>>()

/** The recipe optimizer's URL screen state (whether its error shows), one per view model. */
val RecipeOptimizerViewModel.uiState: MutableState<GarnoRiaUrlViewState>
    get() = synchronized(urlViewStates) { urlViewStates.getOrPut(this) { mutableStateOf(GarnoRiaUrlViewState()) } }

fun RecipeOptimizerViewModel.currentState(): GarnoRiaUrlViewState = uiState.value

/** Sends the care feedback (the thumb and the text) for the appliance on screen. */
fun CareViewModel.submitFeedback(feedback: CareFeedback) {
    val repository = GlobalContext.get().get<FeedbackRepository>()
    val applianceId = (getState() as? SolroNixViewState)?.appliance?.getId() ?: ""
    val entity = FeedbackEntity("CareFeedback", feedback.thumb?.name ?: "", applianceId, feedback.text)
    viewModelScope.launch { repository.sendFeedback(entity) }
}

/** The filters the app keeps: which were visited, the filters by id, and their update events. */
class FilterCache {
    val visitedFilters = VisitedFilters()
    val filtersById: MutableMap<String, FilterItem> = java.util.Collections.synchronizedMap(HashMap())
    val events = FilterEvents()
}

/** The ids of the filters the user has opened. */
class VisitedFilters {
    private val ids = java.util.Collections.synchronizedSet(HashSet<String>())

    fun markVisited(id: String) {
        ids.add(id)
    }

    fun isVisited(id: String): Boolean = id in ids
}

/** The filter updates, for whoever collects them. */
class FilterEvents {
    val updates = MutableSharedFlow<FilterUpdated>(extraBufferCapacity = 16)

    fun publish(event: FilterUpdated) {
        updates.tryEmit(event)
    }
}

/** The app's filter repository: one cache for the whole app. */
object FilterRepository {
    val cache = FilterCache()
}

val SaveViewModel.filterRepository: FilterRepository
    get() = FilterRepository

/** The tank's pending dose change. */
val PelrovoTankSettingsState.tankState: ChangeTankDoseState
    get() = changeTankDoseState

/** Whether a new dose is chosen and can be saved. */
val ChangeTankDoseState.hasChanges: Boolean
    get() = saveEnabled

/** Saving with nothing changed: leaves the tank settings. */
fun PelrovoViewModel.save() = onExitConfirmed()

/** The app's analytics tracker. */
val PaymentErrorState.tracker: AnalyticsTracker
    get() = GlobalContext.get().get()
