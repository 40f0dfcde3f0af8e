package app.display

/** How an option's set value shows: its [icon], the value as text ([valueText]) and its [description]. */
data class OptionDisplay(
    val icon: String = "",
    val valueText: String = "",
    val description: String = "",
) {
    companion object {
        /** [display] with its value shown as [text]. */
        fun withValueText(display: OptionDisplay, text: String): OptionDisplay = display.copy(valueText = text)
    }
}
