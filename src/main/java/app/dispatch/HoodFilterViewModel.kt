package app.dispatch

import app.analytics.AnalyticsTracker
import app.api.Keys
import app.brightness.FilterKind
import app.connectivity2.LabelResolver
import app.appliance.filter.ApplianceStateSource
import app.appliance.filter.DishSettingsSource
import app.appliance.filter.OdorSource
import app.appliance.filter.ScreenViewTracker
import app.snackbar.SnackbarType
import checkout.StatefulViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import app.animation.LogLevel2
import app.appliance17.ControlCommand
import app.snackbar.SnackbarController
import app.support.FailureOutcome
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import webshop.WebshopNavigator
import app.brightness.FilterIndication
import app.brightness.FilterToggle
import app.brightness.HoodModel

class HoodFilterViewModel(
    analyticsTracker: AnalyticsTracker,
    val applianceId: String,
    internal val filterType: FilterKind,
) : StatefulViewModel<HoodFilterViewState>(
    initialState = HoodFilterViewState(filterType = filterType),
    baseContext = analyticsTracker
),
    CookerHoodFilter,
    dispatch.HoodFilterActions,
    KoinComponent {

    /**
     * These dependencies are resolved through Koin when the view model is constructed.
     */
    private val strings: LabelResolver = get()
    
    val filterRepository: ApplianceStateSource = get()
    val hoodRepository: DishSettingsSource = get()
    private val lightRepository: ScreenViewTracker = get()

    private val odorRepository: OdorSource = get()

    /** Opens the webshop pages (the filters' webshop) through this navigator. */
    val webshopNavigator: WebshopNavigator = WebshopNavigator()

    init {
        // Loading starts as soon as the view model is created.
        launchInScope(this::onLoad)
    }

    /**
     * The duct installation confirmation takes priority, then the plural or singular reset wording
     * depending on the hood model.
     */
    internal fun snackbarKey(snackbarLabelTriggered: Boolean) = when {
        snackbarLabelTriggered -> Keys.keyOf("Snackbar_DuctInstallation_Confirmed")

        getState().hoodModel.hasResetFilter() -> Keys.keyOf("Snackbar_FiltersReset")

        else -> Keys.keyOf("Snackbar_FiltersReset_Singular")
    }

    /**
     * LCD hoods use dedicated labels for odor and grease filters; every other case falls back to
     * the filter type's own text key.
     */
    internal fun filterLabelKey(isLCD: Boolean) = when {
        filterType == FilterKind.ODOR && isLCD -> Keys.keyOf("HowtoChangeFilters_Header")
        filterType == FilterKind.GREASE && isLCD -> Keys.keyOf("FilterMaintenance_Azul_CTA")
        else -> filterType.toTextKey()
    }.let { strings.getString(it) }

    /**
     * Filter kinds other than grease and odor can always be reset.
     */
    internal fun isResetAllowed(): Boolean =
        when (getState().filterType) {
            FilterKind.GREASE -> getState().hoodModel.canResetGreaseFilter()
            FilterKind.ODOR -> getState().hoodModel.canResetEvsaTec()
            else -> true
        }

    /** The hood's connection as the screen shows it: online while the appliance is available. */
    val connectivityState: StateFlow<HoodConnectivity> = stateFlow
        .map { HoodConnectivity(isOnline = !it.isApplianceUnavailable) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HoodConnectivity(isOnline = true))

    /** Loads the screen again (the filter screen's refresh on entry). */
    fun refresh() {
        launchInScope { filterRefresh() }
    }

    /** Tells the user the hood went offline; the message goes when it is back. */
    fun onConnectivityChanged(state: HoodConnectivity, snackbar: SnackbarController) {
        if (state.isOnline) {
            snackbar.dismissSnackbar()
        } else {
            snackbar.show(LogLevel2.WARNING, strings.getString(Keys.keyOf("Status_Offline_Description")))
        }
    }

    /** The reset button: asks for the filter reset. */
    fun onResetFilterClicked() {
        updateState { it.copy(isFilterResetRequested = true) }
    }

    /**
     * Carries out a requested reset: a running hood is first offered to be turned off; otherwise the
     * filter's indication is cleared on the hood, and the screen completes.
     */
    fun onFilterResetRequested(state: HoodFilterViewState) {
        if (!state.isFilterResetRequested) return
        if (state.isHoodRunning) {
            updateState { it.copy(isFilterResetRequested = false, showTurnOffApplianceDialog = true) }
            return
        }
        updateState { it.copy(isFilterResetRequested = false, progress = true) }
        launchInScope {
            // The hood's filter indication properties, as the hood reports them (app.brightness.FilterIndication).
            val indication = (if (filterType == FilterKind.GREASE) FilterIndication.FILTER_GREASE_INDICATION else FilterIndication.FILTER_CHARCOAL_INDICATION).label()
            // The grease filter indication is sent as text, the others as a boolean (as the guide's reset does).
            val cleared: Any = if (filterType == FilterKind.GREASE) "FALSE" else false
            when (val result = hoodRepository.runQuery(applianceId, ControlCommand(indication, cleared))) {
                is FailureOutcome -> showSnackbar(result.error.message.orEmpty())
                else -> updateState { it.copy(progress = false, isCompleted = true) }
            }
        }
    }

    /** After the reset: confirms it and clears the flag, before the screen [screenLabel] closes. */
    fun onCompletionHandled(screenLabel: String) {
        updateState { it.copy(isCompleted = null) }
        showSnackbar(strings.getString(snackbarKey(false)), SnackbarType.CHECK)
    }

    /** The screen left: a pending request or dialog does not outlive it. */
    fun onScreenDisposed() {
        updateState { it.copy(isFilterResetRequested = false, showTurnOffApplianceDialog = false) }
    }

    override fun onTurnOffDismissed() {
        updateState { it.copy(showTurnOffApplianceDialog = false) }
    }

    override fun onTurnOffConfirmed() {
        launchInScope {
            hoodLights()
            updateState { it.copy(showTurnOffApplianceDialog = false, turnOffHoodProgress = false) }
        }
    }

    /** Loads the screen: follows the hood's grease filter reminder threshold. */
    private suspend fun onLoad(scope: CoroutineScope) = filterRefresh()

    /**
     * Shows the hood [hood]: the filter's title, the hood's name, whether it runs or is offline, the
     * filter's indication, and the reset texts as the filter guide words them (plural where the hood
     * resets several filters).
     */
    internal fun onHoodChange(hood: HoodModel) {
        val plural = hood.hasResetFilter()
        val indication = if (filterType == FilterKind.GREASE) hood.filterGrease else hood.filterCharc
        updateState {
            it.copy(
                title = filterLabelKey(false),
                hoodName = hood.name,
                hoodModel = hood,
                isHoodRunning = hood.isOn,
                isApplianceUnavailable = !hood.isWifiOn(),
                filterStateStringKey = FilterToggle.parse(indication.name).textKey(),
                resetFilterHeader = strings.getString(Keys.textKey(if (plural) "ResetFilters_Header" else "ResetFilters_Singular_Header")),
                resetFilterStringKey = Keys.textKey(if (filterType == FilterKind.GREASE || filterType == FilterKind.AUTO_SENSE) "CleanFilters_Body" else "FilterReset_Body"),
                buttonText = strings.getString(Keys.textKey(if (plural) "ResetFilters_CTA" else "ResetFilters_Singular_CTA")),
            )
        }
    }

    /** Shows the grease filter reminder threshold [hours] (a dash when the hood gives none). */
    internal fun onApplianceStateChange(hours: Int?) {
        updateState { it.copy(reminderThresholdHour = hours?.toString() ?: "-") }
    }

    internal companion object {

        /**
         * Dispatch snackbar indicating success or failure of performed command.
         *
         * @param message Message to display.
         * @param type Expected type of the message.
         * @param cta True, if second button should be displayed for user to perform the next action, otherwise it is hidden.
         */
        internal fun HoodFilterViewModel.showSnackbar(
            message: String, type: SnackbarType = SnackbarType.ERROR, cta: Boolean = false
        ) {
            // The message goes into shared state so it can be shown outside this screen's state,
            // and the generic progress flag is cleared along with it.
            updateSharedState { it.copy(snackbarType = type, snackbarMessage = message, snackbarCta = cta) }
            updateState { it.copy(progress = false) }
        }
    }
}

/** The hood's connection as the filter screen reads it. */
data class HoodConnectivity(val isOnline: Boolean)
