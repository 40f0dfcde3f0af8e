package advisor.ui

/**
 * The index must be valid for clothingCategories or the lookup throws.
 */
class CategorySelectionUpdate(
    private val viewModel: CareAdvisorViewModel,
    private val index: Int,
) : (CareAdvisorState) -> CareAdvisorState {
    // Builds on the view model's current state rather than the passed one
    override fun invoke(current: CareAdvisorState): CareAdvisorState =
        viewModel.state.value.copy(
            selectedCategory = viewModel.state.value.clothingCategories[index]
        )
}
