package advisor.ui

/**
 * Reduces the care advisor's state for a chosen clothing category; [kind] 0 selects the category
 * at [index] of the state's categories and starts the type step from its first entry. Other kinds
 * leave the state as it is.
 */
class CategorySelectionReducer(
    val viewModel: CareAdvisorViewModel,
    val index: Int,
    val kind: Int,
) : (AdvisorState) -> AdvisorState {
    override fun invoke(state: AdvisorState): AdvisorState = when (kind) {
        0 -> state.categories.getOrNull(index)?.let { state.copy(category = it, selectedTypeIndex = 0) } ?: state
        else -> state
    }
}
