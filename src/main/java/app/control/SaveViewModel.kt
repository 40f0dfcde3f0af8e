/*
 * Keeps the screen state for one appliance, chosen by cacheKey. On construction it gets its
 * collaborators from Koin and starts two coroutines that collect the repository's appliance flow
 * into CommandHandler instances. showSaveError writes an error snackbar into the shared
 * sideEffects flow and clears the isLoading flag that LoadingCollector sets.
 */
package app.control

import app.analytics.AnalyticsTracker
import app.api.Keys
import app.appliance25.ApplianceFlowFactory
import app.appliance25.ClientHolder
import app.appliance25.CommandRunner
import app.appliance25.FilterEventTracker
import app.connectivity2.LabelResolver
import app.flow8.DelegatingCollector
import app.flow8.intercept
import app.screens2.SettingsScreens3
import app.snackbar.SnackbarType
import checkout.StatefulViewModel
import analytics.ApplianceNameUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.flow.update

class SaveViewModel(
    analyticsTracker: AnalyticsTracker,
    val cacheKey: String
) : StatefulViewModel<ApplianceState>(ApplianceState(), analyticsTracker), KoinComponent {

    var isBusy: Boolean = false

    /**
     * These lookups run eagerly in the constructor, so each binding must already be registered in
     * SettingsScreens3's Koin container, or construction fails.
     */
    val repository: ApplianceFlowFactory = SettingsScreens3.getKoin().get()
    internal val preferences: CommandRunner = SettingsScreens3.getKoin().get()
    internal val configStore: FilterEventTracker = SettingsScreens3.getKoin().get()
    private val strings: LabelResolver = SettingsScreens3.getKoin().get()
    private val router: ClientHolder = SettingsScreens3.getKoin().get()

    init {
        launchInScope { fetchInitialConfigurationCoroutine() }
        // This collects the same flow a second time, wrapped first with 6 and then with 1, and
        // hands the results to CommandHandler with 4 rather than 3.
        launchInScope { DelegatingCollector(DelegatingCollector(repository.createApplianceFlow(cacheKey, false), 6), 1).intercept(CommandHandler(this@SaveViewModel, 4)) }
    }

    /**
     * Points KoinComponent lookups at the same container the fields above use.
     */
    override fun getKoin() = SettingsScreens3.getKoin()

    companion object {
        /** The error handler of the appliance flow (ErrorHandlerContinuation case 20): an error snackbar. */
        fun handleError(viewModel: SaveViewModel, message: String?, mask: Int) = viewModel.showSaveError(message)
    }

    /** The pending snackbar of the screen (the side-effect state of mode 2). */
    @Suppress("UNCHECKED_CAST")
    val snackbarState: MutableStateFlow<ApplianceNameUpdate>
        get() = sideEffects as MutableStateFlow<ApplianceNameUpdate>

    /** Loads the appliance's configuration into the screen (LoadingCollector). */
    private suspend fun fetchInitialConfigurationCoroutine() = LoadingCollector(this)
    /**
     * Shows an error snackbar.
     */
    fun showSaveError(snackbarMessage: String? = null) {

        // A null or empty message falls back to the localized snackbar_save_failed text.
        snackbarState.update {
            it.copy(
                snackbarMessage = snackbarMessage?.takeIf { msg -> msg.isNotEmpty() }
                    ?: strings.getString(Keys.resource("snackbar_save_failed")),
                snackbarType = SnackbarType.ERROR
            )
        }
        // Resets the isLoading flag that LoadingCollector set to true, so a failed save does not
        // leave the screen loading.
        updateState { it.copy(isLoading = false) }
    }
}
