package picker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** The state of a wheel picker: the index of the item it stops on. */
class PickerState(initialIndex: Int = 0) {
    var selectedIndex by mutableIntStateOf(initialIndex)
        private set

    fun onItemSelected(index: Int) {
        selectedIndex = index
    }
}
