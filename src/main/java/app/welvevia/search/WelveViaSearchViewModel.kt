package app.welvevia.search

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.Job
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cooking.ScreenAnalyticsCoordinator
import welvevia.WelveViaChildNode
import welvevia.WelveViaNodeType2 as WelveViaNodeType
import app.welvevia.search.ViewStateCallbacks2 as ViewStateCallbacks
import cookingsearch.ItemEntry
import cookingsearch.SearchUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import app.connectivity2.LabelResolver as ProgramRepository
import shared.buildAssistedCookingRoute

/**
 * ViewModel for managing the state of the search functionality within WelveVia.
 *
 * @param savedState A handle for accessing saved state data.
 * @constructor Creates an instance of WelveViaSearchViewModel.
 */
class WelveViaSearchViewModel(savedState: SavedStateHandle) : ViewStateCallbacks() {
    /**
     * These ids come from navigation arguments and may be null; onItemSelected checks applianceId
     * and cavityId before navigating.
     */
    val applianceId = savedState.get<String>("applianceId")
    val cavityId = savedState.get<String>("cavityId")
    val selectedProgram = savedState.get<String>("welveViaSelectedProgram")
    val searchQuery = MutableStateFlow("")
    private val progress = MutableStateFlow(false)
    private var searchJob: Job? = null
    val searchResults = MutableStateFlow(emptyList<ItemEntry>())

    val programRepository = GlobalContext.get().get<ProgramRepository>()
    val searchUseCase = GlobalContext.get().get<SearchUseCase>()
    val itemRepository: ScreenAnalyticsCoordinator = GlobalContext.get().get()

    /**
     * Provides the current UI state as a StateFlow.
     */
    override val uiState: StateFlow<WelveViaSearchViewState> = combine(
        searchQuery,
        progress,
        searchResults,
        transform = CookingAssistantStateLoader(this, null) as suspend (String, Boolean, List<ItemEntry>) -> WelveViaSearchViewState
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        WelveViaSearchViewState(false, "", emptyList(), "", "", "", "", null, "")
    )

    /**
     * Clears the search query.
     */
    override fun clearQuery() {
        searchQuery.value = ""
    }

    /**
     * Handles item selection for navigation.
     *
     * @param selectedItem The item picked from the search results.
     */
    override fun onItemSelected(selectedItem: WelveViaChildNode) {
        // Navigation needs both ids; with either one missing or empty the selection is ignored.
        if (applianceId.isNullOrEmpty() || cavityId.isNullOrEmpty()) {
            return
        }
        val route =
            when (selectedItem.type) {
                WelveViaNodeType.COOKING_PROGRAM ->
                    "assistedCookingV2ProgramsListViewRoute"

                WelveViaNodeType.SETTING_SUGGESTION ->
                    "welveViaSuggestedSettingsViewRoute"

                else -> {
                    // Node types other than programs and setting suggestions do nothing, and their
                    // clicks are not reported either.
                    return
                }
            }

        val selectedItemName = selectedItem.name
        // The click is reported in the background, and navigation does not wait for it.
        viewModelScope.launch {
            SearchItemClickJob(this@WelveViaSearchViewModel, selectedItemName).invoke()
        }
        // An item missing from every result entry gets an empty path, so the route path becomes
        // just the item name.
        val currentNodePath =
            uiState.value.searchResults.find { entry -> entry.children.any { it == selectedItem } }?.path
                ?: emptyList()
        val isLastItemTheSelected = currentNodePath.lastOrNull() == selectedItemName
        val isSelectedItemGroup = WelveViaNodeType.isGroup(selectedItem.type)
        currentNodePath.let { path ->
            val showLastElementOfPath = isSelectedItemGroup || isLastItemTheSelected.not()
            val newPath = buildList {
                addAll(path)
                if (showLastElementOfPath) add(selectedItemName)
            }.joinToString("/")

            val baseRoute = buildAssistedCookingRoute(
                route = route,
                applianceId = applianceId,
                cavityId = cavityId,
                extraPath = newPath,
                comingFrom = "SEARCH_VIEW",
                selectedProgram = selectedProgram
            )

            // popCurrent removes the search screen, so back navigation skips it.
            sideEffects.value = navigationState().copy(popCurrent = true, route = baseRoute)
        }
    }

    /**
     * Updates the search query and, when an appliance is known, performs a search with the new query.
     *
     * @param newValue The new search query.
     */
    override fun onSearchQueryChanged(newValue: String) {
        // Each keystroke starts a separate search coroutine and cancels the previous one, so results
        // from an earlier query cannot arrive after those of a later one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            UpdateSearchQueryJob(this@WelveViaSearchViewModel, newValue).invoke(this)
        }
    }
}
