package app.store

import androidx.navigation.NavController
import app.care.debugmenu.AppState
import app.robot.RobotAppliance
import app.robot.maps.RobotMap
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The appliances as the maps screen looks them up: [byId] gives the appliance with an id. */
class ApplianceRegistry(private val appliances: List<Any>) {
    fun byId(id: String): Any? = appliances.firstOrNull { (it as? app.appliance.model.Appliance)?.id == id || (it as? RobotAppliance)?.id == id }
}

/** The appliances part of the maps screen's state. */
class MapsAppliances(val registry: ApplianceRegistry)

/** Which robots are updating their maps. */
class MapProgress(private val running: Set<String> = emptySet()) {
    fun isRunning(id: String): Boolean = id in running
}

/** The hints of the maps screen: whether the user closed the update-maps hint. */
class MapHints(val mapsHintDismissed: Boolean = false)

/** The maps screen's state. */
class MapsScreenState(
    val appliances: MapsAppliances,
    val mapProgress: MapProgress = MapProgress(),
    val hints: MapHints = MapHints(),
)

/** Holds the maps screen's [state]. */
class MapsStateHolder(val state: MutableStateFlow<MapsScreenState>)

/**
 * The store of the maps screen: the account's appliances from the app store ([store]), the maps
 * hint, and the screen's navigation (the maps FAQ and a map's editor).
 */
class AppStore(private val store: FlowViewModel) {
    private var hintDismissed = false

    /** The screen's state follows the app store's: each new app state (a robot's maps read again) is shown. */
    val stateHolder = MapsStateHolder(FollowingState(store) { currentState() })

    private fun currentState(): MapsScreenState {
        val appliances = (store.currentState as? AppState)?.coreState?.applianceListState?.appliances.orEmpty()
        return MapsScreenState(MapsAppliances(ApplianceRegistry(appliances)), MapProgress(), MapHints(hintDismissed))
    }

    /** Opens the FAQ. */
    fun openMapsFaq(navController: NavController) {
        navController.navigate("faqViewRoute")
    }

    /** Closes the update-maps hint for [robot]. */
    fun dismissMapsHint(robot: RobotAppliance) {
        hintDismissed = true
        stateHolder.state.value = currentState()
    }

    /** Opens the editor of [map] of [robot]. */
    fun openMap(isActive: Boolean, robot: RobotAppliance, map: RobotMap, navController: NavController) {
        navController.navigate("rvcEditMapViewRoute/${android.net.Uri.encode(map.name)}/${robot.id}")
    }
}

/**
 * A screen state that follows the app [store]: its value is [read] afresh, and its collectors hear
 * each state of the store and each value set on it.
 */
private class FollowingState(
    private val store: FlowViewModel,
    private val own: MutableStateFlow<MapsScreenState>,
    private val read: () -> MapsScreenState,
) : MutableStateFlow<MapsScreenState> by own {
    constructor(store: FlowViewModel, read: () -> MapsScreenState) : this(store, MutableStateFlow(read()), read)

    private var seenState: Any? = null
    private var seenOwn: Any? = null
    private var last: MapsScreenState? = null

    /** The state read for the store's current state and the value last set; the same object until either changes. */
    override var value: MapsScreenState
        get() {
            val state = store.state.value
            val set = own.value
            if (last == null || state !== seenState || set !== seenOwn) {
                last = read(); seenState = state; seenOwn = set
            }
            return last!!
        }
        set(value) { own.value = value }

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<MapsScreenState>): Nothing {
        kotlinx.coroutines.flow.combine(own, store.state) { _, _ -> value }.collect(collector)
        kotlinx.coroutines.awaitCancellation()
    }
}
