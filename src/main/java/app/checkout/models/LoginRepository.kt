package app.checkout.models

import app.care.debugmenu.AppState
import app.loader.OvenController
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.Action2
import appliance.oven.Appliance

/**
 * The oven side of the oven screens (ApplianceViewModel.cookingRepository): the ovens of the app's
 * store, and the store, into which [applianceSource] hands the actions the screens raise (a review
 * request after a finished cooking ...).
 */
class LoginRepository(
    private val ovens: OvenController,
    private val store: FlowViewModel,
) {

    /** The same repository under the name the oven screens reach it by. */
    val ovenController: LoginRepository get() = this

    /** The ovens the oven controller has loaded, as the store's appliance list holds them, by appliance id. */
    val ovenCache: Map<String, Appliance>
        get() = (store.currentState as? AppState)?.coreState?.applianceListState?.appliances
            .orEmpty()
            .filterIsInstance<Appliance>()
            .filter { it.id in ovens.ovenCache.keys }
            .associateBy { it.id }

    val applianceSource: StoreActionSink = StoreActionSink(store)
}

/** Hands actions to the app's store. */
class StoreActionSink(private val store: FlowViewModel) {
    fun emit(action: Action2) {
        store.onAction(action)
    }
}
