package regions

import selection.SelectionChange

/** The region picker's view model. */
interface RegionViewModel {
    fun onSelectionChanged(change: SelectionChange)
}
