package chart

/**
 * Whether a slice of the pie chart is the selected one; the selected slice is drawn raised.
 */
enum class MenuOptionKindD {
    Selected,
    Unselected
}
