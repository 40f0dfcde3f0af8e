package actions

import appliances.Appliance
import store.SessionAction
import store.SessionState

/** Puts [appliance] in place of the session's appliance with the same id. */
data class ApplianceUpdated(val appliance: Appliance) : SessionAction {
    override fun reduce(state: SessionState): SessionState {
        val items = state.userData.appliances.items ?: return state
        val updated = items.map { if (it.id == appliance.id) appliance else it }
        return state.copy(userData = state.userData.copy(appliances = state.userData.appliances.copy(items = updated)))
    }
}
