/*
 * Loads the categories of one appliance, identified by saved-state arguments, and publishes them
 * as a single screen state, sends analytics events and opens a programs-list route when a category
 * is picked. Four mutable flows (loading flag, fetched result, search-field focus, recent-dishes
 * flag) are combined into uiState, which starts eagerly in viewModelScope. The load runs once from
 * init and again from onStop, and the isLoading flag keeps a second load from starting while one
 * is running. Every analytics event and each load is skipped when applianceId is absent.
 */
package app.assist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.assistant2.CoroutineLauncher
import app.checkout.models.WelveViaTracker
import app.connectivity2.LabelResolver
import app.cooking.ScreenAnalyticsCoordinator
import app.oven.WelveViaChecker
import app.valroren.CategoryRepository
import app.assist.WelveViaCategoryRoutes as RoutinesScreens
import app.screens2.SettingsScreens3
import app.support.ValueSupplier
import app.ui10.GoogleLinkRouter
import appliance.cooking.ui.CookingAnalyticsEvent
import appliance.cooking.ui.CookingAnalyticsEvent.CATEGORY_SELECTED
import appliance.cooking.ui.CookingAnalyticsEvent.FLOW_CANCELED
import appliance.cooking.ui.CookingAnalyticsEvent.SEARCH_CANCELED
import appliance.cooking.ui.CookingAnalyticsEvent.SEARCH_STARTED
import appliance.cooking.ui.OnboardingStep
import welvevia.WelveViaCategory
import config.RemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class WelveViaCategoriesViewModel(
    savedState: SavedStateHandle,
) : ContentController() {
    /**
     * All collaborators are pulled from the Koin container when the view model is built, so each
     * type must already be registered there.
     */
    private val appSettings = SettingsScreens3.getKoin().get<LabelResolver>()
    private val featureFlags = SettingsScreens3.getKoin().get<CategoryRepository>()
    private val categoriesRepository = SettingsScreens3.getKoin().get<RemoteConfig>()
    private val searchRepository = SettingsScreens3.getKoin().get<ScreenAnalyticsCoordinator>()
    private val logger = SettingsScreens3.getKoin().get<CoroutineLauncher>()
    private val prefsManager = SettingsScreens3.getKoin().get<WelveViaTracker>()
    private val cookingAssistantUseCase = SettingsScreens3.getKoin().get<WelveViaChecker>()

    private val isLoading = MutableStateFlow(false)
    /**
     * Stays null until a fetch stores a result, so the combined state reports hasError true during
     * the first load, alongside isLoading true.
     */
    private val categoriesResult = MutableStateFlow<ValueSupplier<List<WelveViaCategory>>?>(null)
    val isSearchFieldInFocus = MutableStateFlow(false)
    val applianceId: String? = savedState["applianceId"]
    val cavityId: String? = savedState["cavityId"]
    val welveViaViewOpenedFrom: String? = savedState["welveViaViewOpenedFrom"]
    private val searchResults = MutableStateFlow(false)

    val uiState = combine(
        isLoading,
        categoriesResult,
        isSearchFieldInFocus,
        searchResults,
    ) { loading, result, inFocus, showSearchResult ->
        val categories = result?.get().orEmpty()
        // Counts above five make the list scrollable: six categories give true and five give
        // false, while the initial state assumes true.
        val isScrollable = (categories.size ?: 0) > 5
        WelveViaCategoriesViewState(
            title = appSettings.getLabel("WelveViaCategoriesView.titleLabel"),
            isLoading = loading,
            hasError = result == null,
            welveViaCategoriesList = categories,
            isSearchFieldInFocus = inFocus,
            isScrollable = isScrollable,
            isRecentlyUsedAvailable = showSearchResult,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = WelveViaCategoriesViewState(
            title = "",
            isLoading = false,
            hasError = false,
            welveViaCategoriesList = emptyList(),
            isSearchFieldInFocus = false,
            isScrollable = true,
            isRecentlyUsedAvailable = false,
        ),
    )

    /**
     * Repeats the load from init. When applianceId is null, takeIf yields null and the let block
     * never runs.
     */
    override fun onStop() {
        viewModelScope.launch {
            (applianceId).takeIf {
                !isLoading.value
            }?.let { applianceId ->
                isLoading.value = true
                // The recent-dishes flag is set before the fetch, so it can change even when the
                // fetch later throws.
                searchResults.value = cookingAssistantUseCase.shouldShowRecentDishes(applianceId)

                // The finally block clears the loading flag even if the fetch throws, so a later
                // call can load again. The exception still ends this coroutine.
                try {
                    categoriesRepository.fetchCategories(applianceId, true).also {
                        // The result is checked for empty content before it is published to the
                        // state.
                        validateCategoriesView(applianceId, it)
                        categoriesResult.value = it
                    }
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Only gaining focus sends SEARCH_STARTED. Losing focus just updates the flag.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) sendEvent(SEARCH_STARTED, "")
        isSearchFieldInFocus.value = enabled
    }

    override fun isActive(): Boolean =
        featureFlags.isCategoryEnabled()

    /**
     * Both applianceId and cavityId must be present. Otherwise no event is sent and no navigation
     * happens.
     */
    override fun bind(item: WelveViaCategory) {
        applianceId?.also { nnApplianceId ->
            cavityId?.let { nnCavityId ->
                sendEvent(CATEGORY_SELECTED, item.name)
                navigate(
                    RoutinesScreens.buildWelveViaRoute(
                        token = "assistedCookingV2ProgramsListViewRoute",
                        cavityId = nnCavityId,
                        applianceId = nnApplianceId,
                        segmentKey = item.name,
                        welveViaViewOpenedFrom = welveViaViewOpenedFrom,
                    )
                )
            }
        }
    }

    /**
     * Passes the message to launchRequest only for a non-null empty list. A result whose get()
     * returns null is not reported here.
     */
    private fun validateCategoriesView(applianceId: String, categoryResult: ValueSupplier<List<WelveViaCategory>>) {
        categoryResult.get()?.let {
            if (it.isEmpty()) {
                logger.launchRequest("Cooking assistant categories view has no content", applianceId, emptyMap())
            }
        }
    }

    override fun onStart() {
        sendEvent(SEARCH_CANCELED, "")
    }

    override fun getHost(): StateFlow<WelveViaCategoriesViewState> =
        uiState

    /**
     * Returns the launched Job. The event is dropped when applianceId is null.
     */
    fun sendEvent(
        eventType: CookingAnalyticsEvent,
        cookProgram: String?
    ) = viewModelScope.launch {
        applianceId?.let {
            GoogleLinkRouter.trackEvent(
                searchRepository,
                it,
                eventType,
                cookProgram
            )
        }
    }

    /**
     * The load and the screen-view report run in separate coroutines, so neither waits for the
     * other.
     */
    init {
        viewModelScope.launch {
            applianceId?.takeIf { !isLoading.value }?.let { applianceId ->
                isLoading.value = true
                searchResults.value = cookingAssistantUseCase.shouldShowRecentDishes(applianceId)

                try {
                    categoriesRepository.fetchCategories(applianceId, true).also {
                        validateCategoriesView(applianceId, it)
                        categoriesResult.value = it
                    }
                } finally {
                    isLoading.value = false
                }
            }
        }

        viewModelScope.launch {
            applianceId?.let {
                searchRepository.sendScreenView(it, OnboardingStep.CATEGORIES)
            }
        }
        // Runs synchronously during construction, before the launched coroutines are likely to
        // finish.
        prefsManager.recordDisplayedTimestamp()
    }

    /**
     * Sends FLOW_CANCELED with the CATEGORIES label first, then navigates with an empty route.
     */
    override fun reset() {
        sendEvent(FLOW_CANCELED, "CATEGORIES")
        navigate("")
    }
}
