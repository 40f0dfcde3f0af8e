package app.coroutine

import androidx.lifecycle.ViewModel
import app.brightness.FilterToggle
import app.hood.FilterType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The view model of a hood's filter screen; [userChanged] once the user changed a setting. */
open class HoodEvsaTecViewModel : ViewModel() {
    var userChanged: Boolean = false

    private val mutableFilterState = MutableStateFlow(HoodFilterState(FilterType.GREASE, FilterToggle.UNKNOWN, FilterToggle.UNKNOWN))

    /** The filter screen's state: the grease filter, its switch unknown until the hood reports it. */
    val filterState: StateFlow<HoodFilterState> get() = mutableFilterState

    /** Applies [reducer] (a state reducer of the filter screen) to the state. */
    fun updateState(reducer: (Any?) -> Any?) {
        mutableFilterState.update { reducer(it) as HoodFilterState }
    }
}
