package calendar.weekpicker

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The days of the week picker; a day is identified by its name. */
class DayPickerViewModel() : ViewModel() {
    private val mutableItems = MutableStateFlow<List<ShapeDayPickerItem>>(emptyList())

    /** The picker's days, in order. */
    val items: StateFlow<List<ShapeDayPickerItem>> = mutableItems.asStateFlow()

    /** A picker that starts with the days of [days] (its other elements are not days and are left out). */
    constructor(days: List<*>) : this() {
        mutableItems.value = days.filterIsInstance<ShapeDayPickerItem>()
    }

    /** Puts [item] in place of the day of the same name (appended when there is none). */
    fun updateItem(item: ShapeDayPickerItem) {
        val current = mutableItems.value
        val index = current.indexOfFirst { it.dayName == item.dayName }
        mutableItems.value = if (index < 0) current + item else current.toMutableList().also { it[index] = item }
    }
}
