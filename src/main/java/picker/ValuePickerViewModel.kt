package picker

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The view model of a number picker: the value the user has picked ([selectedValue], null before any). */
class ValuePickerViewModel : ViewModel() {
    private val _selectedValue = MutableStateFlow<Int?>(null)
    val selectedValue: StateFlow<Int?> = _selectedValue

    /** Takes [value] as the picked value. */
    fun selectValue(value: Int) {
        _selectedValue.value = value
    }
}
