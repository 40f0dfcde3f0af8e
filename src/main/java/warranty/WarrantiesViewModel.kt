package warranty

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state of the warranties screen: [Loading] until [load] has read the details from [source],
 * then [Loaded].
 */
open class WarrantiesViewModel(
    private val source: suspend () -> List<WarrantyDetail> = { emptyList() },
) : ViewModel() {
    private val state = MutableStateFlow<Any?>(Loading)
    val uiState: StateFlow<Any?> = state.asStateFlow()

    /** Reads the warranty details. */
    suspend fun load() {
        state.value = Loading
        state.value = Loaded(source())
    }

    /** While the details load. */
    object Loading : WarrantiesLoadingState

    /** The details read. */
    data class Loaded(val details: List<WarrantyDetail>)
}
