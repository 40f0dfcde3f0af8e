package app.welvevia.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import welvevia.WelveViaChildNode

/**
 * The assisted cooking search model in the shape [WelveViaSearchViewModel] extends
 * ([ViewStateCallbacks] is the screen's shape): the state it shows, the user's input and
 * the navigation it asks for ([sideEffects]).
 */
abstract class ViewStateCallbacks2 : ViewModel() {
    /** The search screen's state. */
    abstract val uiState: StateFlow<WelveViaSearchViewState>

    /** The navigation the screen is to make once ([SearchNavigation.needsProcessing] until handled). */
    val sideEffects: MutableState<SearchNavigation> = mutableStateOf(SearchNavigation())

    /** The current navigation request. */
    fun navigationState(): SearchNavigation = sideEffects.value

    abstract fun clearQuery()

    abstract fun onItemSelected(selectedItem: WelveViaChildNode)

    abstract fun onSearchQueryChanged(newValue: String)
}

/** A navigation of the search screen to [route]; [popCurrent] removes the search screen first. */
data class SearchNavigation(
    val needsProcessing: Boolean = true,
    val popCurrent: Boolean = false,
    val route: String = "",
)
