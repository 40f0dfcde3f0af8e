package app.navigation.events

import androidx.compose.runtime.MutableState
import app.callback.AssistedFoodProbeViewModel
import app.callback.NavigateTo
import app.connectivity2.BaseUriLauncher
import app.coroutine4.HouseholdMemberDetailsScreen
import app.coroutine4.HouseholdPrototypeScreen
import app.feed7.FeedEntry
import app.household.model.HouseholdUser
import app.meatball.ViewModelLoader
import app.ui10.HistoryEventLog
import app.resource.PeriodicUsageData
import app.usage.ProbeConfig
import app.usage.ProbeConfigResult
import app.usage.UsageAdvisorPresenter
import app.usage.UsageCategory
import app.usage.HistoryPeriod
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.Action2
import app.search.SearchViewModel
import care.history.CareHistoryGraphViewState
import care.history.HistoryGraphViewModel
import kotlinx.coroutines.flow.StateFlow

// What CallbackAdapter's branches call, under the names it calls them by.

/** The navigation the food probe screen asks for. */
val AssistedFoodProbeViewModel._navigationState: MutableState<NavigateTo> get() = navigationState

/** The member details screen, as the user callback reaches it. */
val HouseholdMemberDetailsScreen.memberDetailsViewModel: HouseholdMemberDetailsScreen get() = this

/** The member details screen's action on its [user]: the removal of that member. */
fun HouseholdMemberDetailsScreen.onUser(user: HouseholdUser) = onRemoveMember(user)

/** The household prototype screen, as the user callbacks reach it. */
val HouseholdPrototypeScreen.prototypeViewModel: HouseholdPrototypeScreen get() = this

/** A user of the join requests: opens the join request of [user]. */
fun HouseholdPrototypeScreen.onFeedUser(user: HouseholdUser) = onShowJoinRequest(user)

/** A member of the household: opens the details of [user]. */
fun HouseholdPrototypeScreen.onSetPerson(user: HouseholdUser) = onShowMemberDetails(user)

/** The history graph's state. */
val HistoryGraphViewModel.viewState: StateFlow<CareHistoryGraphViewState> get() = state

/** Where the history graph's chart is built. */
val HistoryGraphViewModel.probeStore: UsageAdvisorPresenter get() = this.UsageAdvisorPresenter

/** The data the graph state charts (see [ProbeConfig.usageData]). */
fun ProbeConfig.key(): PeriodicUsageData? = usageData()

/** The chosen category of the graph state. */
val ProbeConfig.phase: Int get() = selectedValue

/** The categories the graph offers. */
val ProbeConfig.discretePrimary: List<UsageCategory> get() = categoryTypes

/** The periods the graph offers. */
val ProbeConfig.discreteSecondary: List<HistoryPeriod> get() = historyPeriods

/** The chart of [data] for [period], [selectedIndex] and the category [phase] of [categories] over [periods]. */
fun UsageAdvisorPresenter.loadGraph(
    data: PeriodicUsageData?,
    period: HistoryPeriod,
    selectedIndex: Int,
    phase: Int,
    categories: List<UsageCategory>,
    periods: List<HistoryPeriod>,
): ProbeConfigResult = buildChartModel(data, period, selectedIndex, phase, categories, periods)

/**
 * A new graph state with its chart; [reason] says what changed it (3 a period, 0 a selected
 * point).
 */
class GraphStateUpdate(val graphState: ProbeConfig, val content: ProbeConfigResult, val reason: Int)

/** Stores [update] as the history graph's state. */
fun HistoryGraphViewModel.emit(update: GraphStateUpdate) =
    updateState { it.copy(graphState = update.graphState, content = update.content) }

/** The opening of the feed entry [entryId]. */
data class OpenFeedEntry(val entryId: String) : Action2

/** An event of a feed screen: the [action] it asks for. */
class FeedUiEvent(val action: Action2)

/** The id of a feed entry. */
val FeedEntry.entryId: String get() = id

/** Hands the [event]'s action on; [items] are the feed's items at the time, which it leaves as they are. */
@Suppress("UNUSED_PARAMETER")
fun FlowViewModel.onAction(event: FeedUiEvent, items: List<Any>) = onAction(event.action)

/** A feed screen's handler of the navigation its items ask for: it opens links with [navigator] and logs with [resources]. */
open class ItemLoaderAlias(val navigator: BaseUriLauncher, val resources: HistoryEventLog)

/** The text of a search field. */
data class SearchInput(val query: String = "")

/** A search field with its [input]. */
data class SearchField(val input: SearchInput = SearchInput())

/** What a search screen shows: its [searchField]. */
data class SearchScreenState(val searchField: SearchField = SearchField())

/** The search screen's state: the field holds the current query. */
fun SearchViewModel.currentState(): SearchScreenState = SearchScreenState(SearchField(SearchInput(query.value)))

/** Searches for the query in [searchField]. */
fun SearchViewModel.update(searchField: SearchField) = search(searchField.input.query)

/** Short forms of names: the initials of their first two words. */
object Abbreviator {
    /** "Anna Berg" gives "AB", "anna" gives "A", a blank text gives "". */
    fun abbreviate(text: String): String =
        text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }
}

/** A piece of work of a loader: the suspending [block] (taking the continuation), and the [result] it hands to, if any. */
class LoaderTask(val block: Function1<*, *>, val result: Any?) {
    /** Runs [block]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = (block as suspend () -> Any?).invoke()
}

/** Runs [task] on the loader's background scope. */
fun ViewModelLoader.launchInBackground(task: LoaderTask) = launchOnBackground { task.run() }
