package app.connect

import app.care.debugmenu.AppState
import app.connectivity.ButtonVariant
import app.pairing.ScreenFactory2
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * The store's middleware (base/StartModules.kt) of the events about the setup's kept appliances
 * ([ButtonVariant]): each runs [OtaEventHandler] over the provisioning state's kept appliances
 * (AppState.provisioningState.appliances.persistent), whose answers (the kept entry updated or
 * removed, the onboarded appliance removed, the status reported) go back to the store.
 */
class SetupApplianceEvents(private val screens: ScreenFactory2 = ScreenFactory2()) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        val appState = state as? AppState ?: return emptyFlow<Any?>()
        if (action !is ButtonVariant) return emptyFlow<Any?>()
        val handler = OtaEventHandler(action, screens, appState.provisioningState.appliances.persistent)
        return flow<Any?> { handler(this) }
    }
}
