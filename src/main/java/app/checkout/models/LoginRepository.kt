package app.checkout.models

import app.loader.OvenController
import app.viewmodel2.FlowViewModel
import appliance.oven.Appliance
import app.wellbeing.reducer.Action2

/**
 * The oven side of the oven screens (ApplianceViewModel.cookingRepository): the ovens the oven
 * controller holds, and the store, into which [applianceSource] hands the actions the screens raise
 * (a review request after a finished cooking ...).
 */
class LoginRepository(
    private val ovens: OvenController,
    store: FlowViewModel,
) {
    /** The same repository under the name the oven screens reach it by. */
    val ovenController: LoginRepository get() = this

    /** The ovens as the oven controller last loaded them, by appliance id. */
    val ovenCache: Map<String, Appliance> get() = ovens.ovenCache

    val applianceSource: StoreActionSink = StoreActionSink(store)
}

/** Hands actions to the app's store. */
class StoreActionSink(private val store: FlowViewModel) {
    fun emit(action: Action2) {
        store.onAction(action)
    }
}
