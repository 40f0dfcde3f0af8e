package uistate

/** A state update with its kind and value (kind 4: whether the first tab is selected). */
data class StateLambda(val kind: Int, val value: Any?)

/** Shows or hides a filter bottom sheet. */
interface FilterSheetController {
    fun setVisible(visible: Boolean)
}
