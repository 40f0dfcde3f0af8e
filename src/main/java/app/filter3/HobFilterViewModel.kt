/*
 * Holds the hob filter screen's state and the dependencies its coroutines use, all resolved from
 * Koin while the object is built. Construction launches InitCoroutine in the view model's own
 * scope. The reset and load coroutines read filterToken, filterType and the repositories from here
 * and write back through updateState. sendNavigation pairs a shared-state snackbar update with
 * clearing isApplianceUnavailable.
 */
package app.filter3

import actions.SharedStateUpdate
import app.analytics.AnalyticsTracker
import app.appliance25.ApplianceFlowFactory
import app.appliance25.CommandRunner
import app.appliance25.FilterEventTracker
import app.appliance25.ScheduledExecutorHolder
import filter.AppConfig
import app.connectivity2.LabelResolver
import org.koin.core.component.KoinApiExtension
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.snackbar.SnackbarType
import checkout.StatefulViewModel
import app.coroutines.launchInScope
import webshop.WebshopNavigator
// The interface through which the filter screens reach this view model.
import app.filter3.FilterResetStep as RoutineListState

@KoinApiExtension
class HobFilterViewModel(
    analytics: AnalyticsTracker,
    val filterToken: String, val filterType: AppConfig
) : StatefulViewModel<HobFilterViewState>(HobFilterViewState(), analytics), RoutineListState, KoinComponent {
    val labelResolver: LabelResolver = get()

    internal val hobFilterRepository: ApplianceFlowFactory = get()

    val filterUseCase: CommandRunner = get()

    val guideRepository: ScheduledExecutorHolder = get()

    internal val lifetimeRepository: FilterEventTracker = get()

    val applianceId: String get() = filterToken

    /** The filter screen's event tracker, under the name the appliance collectors send its events by. */
    val commands: FilterEventTracker get() = lifetimeRepository

    val webshopNavigator: WebshopNavigator = WebshopNavigator()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every
     * Koin-resolved field above is already set when InitCoroutine starts.
     */
    init {
        launchInScope {
            InitCoroutine(this@HobFilterViewModel).run()
        }
    }

    fun sendNavigation(
        snackbarType: SnackbarType
    ) {
        updateSharedState(SharedStateUpdate(17, snackbarType, this))
        // Both reset outcomes call this, so the appliance-unavailable flag is cleared again even
        // though each branch has already cleared it.
        updateState { it.copy(isApplianceUnavailable = false) }
    }
}
