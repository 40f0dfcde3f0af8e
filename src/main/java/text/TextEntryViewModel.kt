package text

/** A view model of a free text entry. */
interface TextEntryViewModel {
    fun onTextChanged(text: String)
}
