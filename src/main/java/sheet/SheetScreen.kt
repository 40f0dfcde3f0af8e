package sheet

import androidx.lifecycle.ViewModel
import app.viewmodel2.FlowViewModel

/** A bottom sheet shown over a screen: whether it [isVisible], and the sheet itself ([bottomSheet]). */
class SheetScreenState(val isVisible: Boolean, private val sheet: Any? = null) {
    /** The sheet shown; null when there is none. */
    fun bottomSheet(): Any? = sheet
}

/** Gives the app state of the moment. */
fun interface CurrentState {
    fun current(): Any
}

/** The model of a screen's bottom sheet: it reads the app state from [store]. */
class SheetViewModel(val store: FlowViewModel) : ViewModel() {
    /** The app state now. */
    val state: CurrentState = CurrentState { store.getState() }
}
