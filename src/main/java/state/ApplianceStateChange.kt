package state

import app.viewmodel2.FlowViewModel

/**
 * The part of a screen's state that works on the app store for it (see app.store2.ProbeUseCases,
 * which picks one per variant): it holds the [store] and is told when the screen goes away.
 */
abstract class ApplianceStateChange(open val store: FlowViewModel) {

    /** Called when the screen is torn down; by default nothing happens. */
    open fun onDestroy() {
    }
}
