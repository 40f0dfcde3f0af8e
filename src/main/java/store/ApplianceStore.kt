package store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The user session's store in the shape that another version's shop and appliance use cases read
 * (SetPickupPointUseCase, ResetGenesiAirFilterLifetimeUseCase): [state]
 * gives the current session state, [dispatch] applies a [SessionAction] to it.
 */
class ApplianceStore(initial: SessionState = SessionState()) {
    private val current = MutableStateFlow(initial)

    /** The session state as it changes. */
    val states: StateFlow<SessionState> = current.asStateFlow()

    /** The current session state. */
    fun state(): SessionState = current.value

    /** Applies [action] to the session state. */
    fun dispatch(action: SessionAction) {
        current.update { action.reduce(it) }
    }
}

/** A change of the session state. */
interface SessionAction {
    fun reduce(state: SessionState): SessionState
}

/** The session state: the signed-in user's data. */
data class SessionState(val userData: UserData = UserData())

/** The user's appliances and shop state. */
data class UserData(
    val appliances: SessionAppliances = SessionAppliances(),
    val shop: ShopState = ShopState(),
)

/** The user's appliances (null until they are loaded). */
data class SessionAppliances(val items: List<appliances.Appliance>? = null)

/** The shop's session state: the pickup point the user chose (null while none is chosen). */
data class ShopState(val pickupPoint: SelectedPickupPoint? = null)

/** A chosen pickup point: its [id] at the shipping service. */
data class SelectedPickupPoint(val id: String?)
