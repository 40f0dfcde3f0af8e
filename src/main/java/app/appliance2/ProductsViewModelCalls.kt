package app.appliance2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

/** The store's state, whose appliance list the products screen offers to choose from. */
val ProductsViewModel.appliancesState: StateFlow<*>
    get() = repository.state

/** Loads the products of appliance [applianceId] ([ApplianceLoader]). */
suspend fun ProductsViewModel.loadAppliance(applianceId: String) = coroutineScope {
    ApplianceLoader(this@loadAppliance, applianceId).invoke(this)
}

/** The held store, under the name the products screen reads it by. */
val app.session2.StoreHolder.source: app.viewmodel2.FlowViewModel
    get() = store
