package app.dispatch

import app.analytics.AnalyticsTracker
import app.analytics.FilterGuideMessage
import app.api.Keys
import app.appliance.filter.ApplianceStateSource
import app.appliance.filter.DishSettingsSource
import app.appliance.filter.ScreenViewTracker
import app.brightness.FilterKind
import checkout.StatefulViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.screens2.SettingsScreens3 as KoinHolder
import app.snackbar.SnackbarType
import app.di.ModuleLambda
import kotlinx.coroutines.flow.update
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * View model of the hood filter guide screen: holds the appliance and filter it shows
 * and the dependencies used to observe and reset the filter.
 */
class HoodFilterGuideViewModel(analytics: AnalyticsTracker, applianceId: String, filterType: FilterKind) : StatefulViewModel<HoodFilterGuideViewState>(HoodFilterGuideViewState(filterType = filterType), analytics), KoinComponent {
    val applianceId: String = applianceId
    val filterType: FilterKind = filterType
    /**
     * All four dependencies come from the shared Koin holder, so they must be registered before
     * this view model is built.
     */
    val resources: LabelResolver = KoinHolder.koin().get()
    val filterRepository: ApplianceStateSource = KoinHolder.koin().get()
    val applianceRepository: ScreenViewTracker = KoinHolder.koin().get()
    val filterResetUseCase: DishSettingsSource = KoinHolder.koin().get()

    init {
        // Startup work is launched from init, after the dependency fields above are assigned,
        // because it may read them.
        launchInScope(StartupContinuation(this, null))
    }

    /**
     * Uses the same Koin instance as the field lookups above, so get() calls through KoinComponent
     * resolve alike.
     */
    override fun getKoin(): Koin {
        return KoinHolder.koin()
    }

    companion object {
        /** The error handler of the startup flow (ErrorHandlerContinuation case 0). */
        fun handleError(viewModel: HoodFilterGuideViewModel, message: String?) = showError(viewModel, message)

        /** Shows an error snackbar, falling back to a generic message when none is given. */
        fun showError(viewModel: HoodFilterGuideViewModel, message: String?) {
            val type = SnackbarType.ERROR
            viewModel.baseState.update { state ->
                var msg = if (message.isNullOrEmpty()) null else message
                if (msg == null) msg = ResourceStrings.resolve(Keys.textKey("Error_SomethingWentWrong_Title"))
                FilterGuideMessage.withSnackbar(state, msg, type)
            }
            // The snackbar is written first and updateState runs after it, so the state change
            // sees the message already set.
            viewModel.updateState(ModuleLambda(15) as (HoodFilterGuideViewState) -> HoodFilterGuideViewState)
        }
    }
}
