package app.appliance

import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import app.websocket.ApplianceListState

/**
 * The app's [ApplianceComponentProvider]: its component's appliance module is the appliance list
 * of the app's state store ([FlowViewModel]), as the store holds it when [listState] is read.
 */
class StoreApplianceComponentProvider(
    private val store: FlowViewModel,
) : ApplianceComponentProvider, ApplianceComponent, ApplianceModule {
    override fun component(): ApplianceComponent = this

    override val applianceModule: ApplianceModule
        get() = this

    override val listState: ApplianceListState
        get() = (store.getState() as AppState).applianceListState
}
