package welvemex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import meatball.RoutineListState as MenuAction
import menumodel.MenuItem

/**
 * The appliance menu screen's state: its [title], its [items] (the rows [WelveMexSection] builds) and
 * the [selectedAction] of the row last tapped, until its host has handled it.
 */
data class WelveMexUiState(
    val title: String = "",
    val items: List<MenuItem> = emptyList(),
    val selectedAction: MenuAction? = null,
)

/**
 * A navigation the appliance menu asks for: [navigate] until the screen has gone to [route] (back for
 * an empty route); with [replace] the menu is taken off the back stack first.
 */
data class WelveMexNavigationEvent(
    val navigate: Boolean = false,
    val route: String = "",
    val replace: Boolean = false,
)

/** The appliance menu's view model, as app.screens2.ApplianceScreen draws and navigates it. */
abstract class WelveMexViewModel : ViewModel() {
    abstract val uiState: WelveMexUiState

    /** The pending navigation; the screen performs it and sets [WelveMexNavigationEvent.navigate] back to false. */
    val navigationEventState: MutableState<WelveMexNavigationEvent> = mutableStateOf(WelveMexNavigationEvent())

    val navigationEvent: WelveMexNavigationEvent
        get() = navigationEventState.value

    /** Asks the screen to go to [route]; an empty route goes back. */
    fun navigateTo(route: String, replace: Boolean = false) {
        navigationEventState.value = WelveMexNavigationEvent(navigate = true, route = route, replace = replace)
    }

    /** Asks the screen to go back. */
    fun navigateBack() = navigateTo("")

    abstract fun onItemClick(item: MenuItem)
}

/** The appliance menu's view model: it holds the rows it is given and the action of the row last tapped. */
class WelveMexViewModelImpl : WelveMexViewModel() {
    private val state: MutableState<WelveMexUiState> = mutableStateOf(WelveMexUiState())

    override val uiState: WelveMexUiState
        get() = state.value

    /** Shows [items] under [title]. */
    fun showItems(title: String, items: List<MenuItem>) {
        state.value = state.value.copy(title = title, items = items)
    }

    override fun onItemClick(item: MenuItem) {
        state.value = state.value.copy(selectedAction = item.action)
    }

    /** Marks the tapped row's action as handled. */
    fun actionHandled() {
        state.value = state.value.copy(selectedAction = null)
    }
}
