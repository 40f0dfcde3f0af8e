/*
 * Creates one of three view models chosen by kind: ItemListViewModel from a list,
 * DayPickerViewModel from a list, or PollenViewModel from a string. A requested class that does
 * not fit throws IllegalArgumentException.
 */
package app.hood.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import calendar.weekpicker.DayPickerViewModel
import app.consent.onboarding.PollenViewModel

class ViewModelFactory(val kind: Int, val argument: Any?) : ViewModelProvider.Factory {

    /**
     * Shorthand for kind 0 with the list as argument.
     */
    constructor(items: List<*>) : this(0, items)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (kind) {
            0 -> {
                // isAssignableFrom also accepts a supertype request, so asking for ViewModel
                // itself returns an ItemListViewModel.
                if (!modelClass.isAssignableFrom(ItemListViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                // Element types are not checked by this cast. A wrong element fails once
                // ItemListViewModel's init reads the items.
                return ItemListViewModel(argument as List<ListItem>) as T
            }
            1 -> {
                if (!modelClass.isAssignableFrom(DayPickerViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                return DayPickerViewModel(argument as List<*>) as T
            }
            else -> {
                if (!modelClass.isAssignableFrom(PollenViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                return PollenViewModel(argument as String) as T
            }
        }
    }
}
