package details

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The header of a details screen: its [title]. */
data class DetailsHeader(val title: String)

/** One line of a details screen: its [label] and its [value]. */
data class DetailsItem(val label: String, val value: String)

/** What a details screen shows: its [header] (none while unknown) and its [items]. */
data class DetailsState(
    val header: DetailsHeader? = null,
    val items: List<DetailsItem> = emptyList(),
)

/** The view model of a details screen: the lines it was given to show. */
class DetailsViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(DetailsState())

    val state: StateFlow<DetailsState> = mutableState.asStateFlow()

    /** Shows [details]. */
    fun show(details: DetailsState) {
        mutableState.value = details
    }
}
