package favourites

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** The header of the save-favourite screen. */
data class SaveFavouriteHeader(val title: String = "")

/** What the save-favourite screen shows: its header, the name given and whether it edits one already saved. */
data class SaveFavouriteUiState(
    val header: SaveFavouriteHeader = SaveFavouriteHeader(),
    val name: String = "",
    val isEditMode: Boolean = false,
    val isSaved: Boolean = false,
)

/** An error of the save-favourite screen: its message and how it shows. */
data class FavouriteError(val message: String, val type: SnackbarType)

/** The save-favourite screen's model: the name of the favourite and its saving. */
class SaveFavouriteViewModel(val analytics: AnalyticsTracker? = null) : ViewModel() {
    private val state = MutableStateFlow(SaveFavouriteUiState())
    val uiState: StateFlow<SaveFavouriteUiState> = state.asStateFlow()
    private val errorEvents = MutableSharedFlow<FavouriteError>(extraBufferCapacity = 1)
    val errors: SharedFlow<FavouriteError> = errorEvents.asSharedFlow()
    private var initialized = false

    /** Runs [block] the first time the screen asks, not again. */
    fun initialize(block: () -> Unit) {
        if (initialized) return
        initialized = true
        block()
    }

    /** Whether the screen edits a favourite already saved. */
    fun setEditMode(isEditMode: Boolean) {
        state.value = state.value.copy(isEditMode = isEditMode)
    }

    /** Saves the favourite under [name] where [rule] allows the name, else reports [errorMessage]. */
    fun save(name: String, rule: NamingRule, errorMessage: String) {
        if (name.isBlank() || name.length > rule.maxLength()) {
            errorEvents.tryEmit(FavouriteError(errorMessage, SnackbarType.ERROR))
            return
        }
        state.value = state.value.copy(name = name, isSaved = true)
    }
}

/** The longest name [this] rule allows (the number its name carries). */
fun NamingRule.maxLength(): Int = when (this) {
    NamingRule.NAMING_24CHARS -> 24
}
