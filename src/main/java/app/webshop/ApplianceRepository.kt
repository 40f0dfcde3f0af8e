package app.webshop

import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel

/** The web shop screens' access to the app's store: [appStateProvider] gives the state now. */
class ApplianceRepository(store: FlowViewModel) {
    val appStateProvider: AppStateProvider = AppStateProvider(store)

    /** Reads the store's state without suspending. */
    class AppStateProvider(private val store: FlowViewModel) {
        fun get(): AppState = store.getState() as AppState
    }
}
