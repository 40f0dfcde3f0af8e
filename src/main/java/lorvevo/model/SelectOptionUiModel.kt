/*
 * Holds a header, untyped elements and a footer flag; toString also prints an empty
 * navigationTitle entry.
 */
package lorvevo.model

data class SelectOptionUiModel(
    val header: String,
    val elements: ArrayList<*>,
    val showNotEnableItemFooter: Boolean,
) {
    override fun toString(): String =
        "DishProgramAssistantSelectOptionUiModel(navigationTitle=, header=$header, elements=$elements, showNotEnableItemFooter=$showNotEnableItemFooter)"
}
