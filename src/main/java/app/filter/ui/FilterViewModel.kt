/*
 * Keeps the filter screen state for the single filter medium (air or water) read from the saved
 * state handle, and turns store updates into a TileProvider held in _uiState. On creation it
 * launches two coroutines, one collecting store state and one collecting store effects. Store
 * effects come back through the companion functions to onRefreshStarted and onResetFinished. User
 * actions update the shared navigationEvent and messageEvent by copying their current values.
 * createUiState reads authState and writes selectedFilter, so authState must be set before that
 * call to affect the description.
 */
package app.filter.ui

import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import app.coldstorage.AuthState
import app.coldstorage.FilterCondition
import app.coldstorage.FilterInfo
import app.coldstorage.FilterMedium
import app.coldstorage.FridgeAppliance
import app.fridge.control.CommandError
import app.command.CommandSuccess
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.snackbar.SnackbarType
import app.api.Keys
import app.result.CommandResult
import app.ui10.mapErrorToText as authStateMessage
import app.fridgeinfo.createDefaultState as emptyFridgeAppliance
import app.ui10.isRestrictedModel
import app.ui10.addApplianceParams
import app.tracking.setScreenName
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit

class FilterViewModel(
    val storeViewModel: ActionViewModel,
    private val languageService: LabelResolver,
    analyticsService: TrackingDispatcher,
    savedStateHandle: SavedStateHandle
) :  FridgePresenter2() {

    var appliance: FridgeAppliance = emptyFridgeAppliance()

    // State to hold the filter type passed from the previous screen (e.g., "Air" or "Water")
    @JvmField val filterType: FilterMedium = FilterMedium.Companion.fromString(savedStateHandle.get<String>("selectedFilterType"))

    /**
     * createUiState(null) builds a default TileProvider without reading uiState. The uiState
     * getter reads _uiState, which has not been assigned yet at this point.
     */
    val _uiState = mutableStateOf(createUiState(null))

    // Define the internal state to track the currently selected filter
    var selectedFilter: FilterInfo? = null

    /**
     * In createUiState, null is treated the same as AUTHENTIC.
     */
    var authState: AuthState? = null

    /**
     * Returns the current snapshot. Every update writes a modified copy back to _uiState.value, so
     * fields that are not changed keep their values.
     */
    override val uiState: TileProvider
        get() = _uiState.value

    /** The navigation event of the base, under the name this screen uses. */
    val navigationEvent get() = navigationState

    /** The current navigation event. */
    val currentNavigation get() = currentNavigation()

    /** The message event of the base, under the name this screen uses. */
    val messageEvent get() = messageState

    /** The current message event. */
    val currentMessage get() = currentMessage()

    init {
        // The state and effect collections each suspend for as long as they run, so they are
        // launched as separate coroutines in viewModelScope to run side by side.
        viewModelScope.launch {
            FilterStateCollector(this@FilterViewModel).collect(this)
        }
        viewModelScope.launch {
            FilterStateRefresher(this@FilterViewModel).refresh(this)
        }

        // The screen view is tracked once at construction, using whatever appliance holds at that
        // moment.
        analyticsService.track(trackFilters(appliance))
    }

    // Builds the screen view event for the selected filter type, with the filter life in days
    private fun trackFilters(appliance: FridgeAppliance): AnalyticsEvent {
        AnalyticsEvent(6, "screen_view", null).setScreenName("Meatball.")
        val airFilterScreen = "Meatball." + "AirFilterMain.[applianceCode]"
        listOf(
            "Meatball." + "AirFilterPage1.[applianceCode]",
            "Meatball." + "AirFilterPage2.[applianceCode]",
            "Meatball." + "AirFilterPage3.[applianceCode]",
        )
        val waterFilterScreen = "Meatball." + "WaterFilterMain.[applianceCode]"
        listOf(
            "Meatball." + "WaterFilterPage1.[applianceCode]",
            "Meatball." + "WaterFilterPage2.[applianceCode]",
            "Meatball." + "WaterFilterPage3.[applianceCode]",
            "Meatball." + "WaterFilterPage4.[applianceCode]",
            "Meatball." + "WaterFilterPage5.[applianceCode]",
            "Meatball." + "WaterFilterPage6.[applianceCode]",
        )
        // lifeDays stays null when the selected filter is absent, so the parameter becomes the
        // string "null". Otherwise the lifetime is truncated to whole days, so 36 hours gives "1".
        var lifeDays: Long? = null
        val event: AnalyticsEvent
        // Any medium other than Air takes the water branch.
        if (filterType == FilterMedium.Air) {
            val airFilter = appliance.airFilter
            if (airFilter != null) {
                lifeDays = airFilter.lifetime.toLong(DurationUnit.DAYS)
            }
            event = AnalyticsEvent(4, "screen_view", mapOf("Filter_Life" to lifeDays.toString()))
            event.setScreenName(airFilterScreen)
            event.addApplianceParams(appliance)
        } else {
            val waterFilter = appliance.waterFilter
            if (waterFilter != null) {
                lifeDays = waterFilter.lifetime.toLong(DurationUnit.DAYS)
            }
            event = AnalyticsEvent(4, "screen_view", mapOf("Filter_Life" to lifeDays.toString()))
            event.setScreenName(waterFilterScreen)
            event.addApplianceParams(appliance)
        }
        return event
    }

    /**
     * A silent result skips everything: no snackbar, no sheet change and no loading reset. A
     * CommandError shows the save-failed text with a retry action. A CommandSuccess shows the
     * medium's reset message.
     */
    fun onResetFinished(isSilent: Boolean, result: CommandResult) {
        if (!isSilent) {
            when (result) {
                is CommandError -> showSnackbar(
                    languageService.resolve(Keys.of("snackbar_save_failed")),
                    withRetry = true,
                )
                is CommandSuccess -> showResetSnackbar()
            }
            // The sheet is set to Hidden instead of being cleared to null, so a sheet state is
            // still present.
            navigationEvent.value = currentNavigation.copy(
                isActive = true,
                route = "",
                bottomSheetState = ModalBottomSheetState(SheetState.Hidden, true),
            )
            _uiState.value = uiState.copy(isLoading = false)
        }
    }

    /**
     * A silent start leaves isLoading unchanged.
     */
    fun onRefreshStarted(isSilent: Boolean) {
        if (!isSilent) {
            _uiState.value = uiState.copy(isLoading = true)
        }
    }

    private fun showSnackbar(
        message: String?,
        type: SnackbarType = SnackbarType.ERROR,
        withRetry: Boolean = false,
    ) {
        val current = currentMessage
        val isError = type == SnackbarType.ERROR
        // A null or empty message falls back to the generic error title.
        val text = if (!message.isNullOrEmpty()) message else null
        // Without a retry the action label is an empty string.
        messageEvent.value = current.copy(
            isVisible = true,
            isError = isError,
            text = text ?: languageService.resolveKey("Error_SomethingWentWrong_Title"),
            actionLabel = if (withRetry) languageService.resolveKey("TryAgain_Button") else "",
        )
        _uiState.value = uiState.copy(isLoading = false)
    }

    override fun clearSheet() {
        // Unlike onResetFinished, this sets bottomSheetState to null.
        navigationEvent.value = currentNavigation.copy(isActive = true, route = "", bottomSheetState = null)
    }

    override fun startFilterReset(): Job = viewModelScope.launch {
        FilterResetTask(this@FilterViewModel).run(this)
    }

    override fun setRefreshing(refreshing: Boolean) {
        _uiState.value = uiState.copy(isRefreshing = refreshing)
    }

    override fun showResetSnackbar() {
        // Any medium other than Air gets the water reset text.
        val key = if (filterType == FilterMedium.Air) {
            Keys.of("Snackbar_AirFilterReset")
        } else {
            Keys.of("Snackbar_WaterFilterReset")
        }
        showSnackbar(languageService.resolve(key), SnackbarType.INFO)
    }

    fun createUiState(appliance: FridgeAppliance?): TileProvider {
        val state: TileProvider
        if (appliance == null) {
            state = TileProvider(
                false, false, "", "", "", "", 0.0f, "", "", "", "",
                FilterCondition.Unknown, true, false, "",
            )
        } else {
            // Storing selectedFilter here is a side effect that every non-null call performs
            // before the fields are read.
            selectedFilter = when (filterType) {
                FilterMedium.Air -> appliance.airFilter
                FilterMedium.Water -> appliance.waterFilter
            }
            val current = uiState
            val title = languageService.resolve(selectedFilter?.details?.title)
            val auth = authState
            // Authentic states show the filter's own description. Any other state shows the error
            // body, a blank line, and a hint that depends on the state. The hint is null for
            // states other than NOT_AUTHENTIC and NOT_WORKING.
            val description = if (auth == null || auth == AuthState.AUTHENTIC || auth == AuthState.AUTHENTIC_BYPASS) {
                languageService.resolve(selectedFilter?.details?.description)
            } else {
                val body = languageService.resolve(Keys.of("ColdStorage_FilterErr_Body"))
                val hintKey = when (authState) {
                    AuthState.NOT_AUTHENTIC -> Keys.of("ColdStorage_FilterErr_Support")
                    AuthState.NOT_WORKING -> Keys.of("No_Filter_Webshop")
                    else -> null
                }
                body + "\n\n" + languageService.resolve(hintKey)
            }
            // A missing selected filter yields empty strings and a life percentage of 0.0.
            val partNumber = selectedFilter?.partNumber ?: ""
            val lifePercentage = selectedFilter?.lifePercentage ?: 0.0f
            val statusText = selectedFilter?.statusText ?: ""
            val imageUrl = selectedFilter?.details?.imageUrl ?: ""
            val route = "howToChangeFridgeFilterViewRoute/$filterType"
            val altTextKey = when (filterType) {
                FilterMedium.Air -> Keys.of("AltText_ColdStorage_AirFilter_Location")
                FilterMedium.Water -> Keys.of("AltText_ColdStorage_WaterFilter_Location")
            }
            val altText = languageService.resolve(altTextKey)
            // Reset is unavailable only for a water filter on a restricted model. For example, a
            // restricted model with Air gives true, and with Water gives false.
            val isResetAvailable = !isRestrictedModel(appliance.modelInfo) || filterType != FilterMedium.Water
            val messageAuth = authState
            val authMessage = languageService.resolve(if (messageAuth != null) authStateMessage(messageAuth) else null)
            val currentAuth = authState
            val isAuthentic = currentAuth == null || currentAuth == AuthState.AUTHENTIC ||
                currentAuth == AuthState.AUTHENTIC_BYPASS
            // Copying from the current state keeps fields that are not listed here, such as
            // isRefreshing.
            state = current.copy(
                isLoading = false,
                applianceName = appliance.name,
                title = title,
                description = description,
                partNumber = partNumber,
                lifePercentage = lifePercentage,
                statusText = statusText,
                imageUrl = imageUrl,
                route = route,
                altText = altText,
                isResetAvailable = isResetAvailable,
                isAuthentic = isAuthentic,
                authMessage = authMessage,
            )
        }
        return state
    }

    override fun expandResetSheet() {
        navigationEvent.value = currentNavigation.copy(
            isActive = true,
            route = "",
            bottomSheetState = ModalBottomSheetState(SheetState.Expanded, true),
        )
    }

    override fun openChangeFilterGuide() {
        // The route comes from the last createUiState call with an appliance, which builds it from
        // filterType.
        navigationEvent.value = currentNavigation.copy(isActive = true, route = uiState.route, bottomSheetState = null)
    }

    override fun startFilterRefresh(): Job = viewModelScope.launch {
        FilterRefreshTask(this@FilterViewModel).run(this)
    }
    /**
     * Static entry points through which FridgeStateCollector forwards store effects. A reset
     * started from the change guide passes true, so this screen handles it silently.
     */
    companion object {
        /** The store's "filter resetting" effect (FridgeStateCollector): a reset from the change guide stays silent here. */
        @JvmStatic
        fun onLoadingChanged(viewModel: FilterViewModel, isResetFilterFromGuide: Boolean) =
            viewModel.onRefreshStarted(isResetFilterFromGuide)

        /** The store's "filter reset finished" effect (FridgeStateCollector), with the reset's result. */
        @JvmStatic
        fun onFilterResult(viewModel: FilterViewModel, isResetFilterFromGuide: Boolean, result: CommandResult) =
            viewModel.onResetFinished(isResetFilterFromGuide, result)
    }
}
