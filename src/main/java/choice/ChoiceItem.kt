package choice

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A choice of a single-choice list: the [value] it stands for. */
class ChoiceItem(val value: Any?)

/** A single-choice screen's view model: the value the user chose. */
open class ChoiceViewModel : ViewModel() {
    private val selected = MutableStateFlow<Any?>(null)

    val selectedValue: StateFlow<Any?> = selected.asStateFlow()

    fun select(value: Any?) {
        selected.value = value
    }
}
