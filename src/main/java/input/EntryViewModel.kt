package input

/** The entry screen's view model: the entered value and its confirmation as the user types them. */
interface EntryViewModel {
    fun onEntryChanged(value: String)

    fun onConfirmationChanged(value: String)
}
