package delegates

import app.viewmodel2.FlowViewModel
import state.ApplianceStateChange

/**
 * The screen delegate that works on the app [store] alone (ProbeUseCases variants 2 and 3, [kind]
 * 0 and 1): it holds the store and has nothing to release when the screen goes away.
 */
class StoreDelegate(override val store: FlowViewModel, val kind: Int) : ApplianceStateChange(store)
