/*
 * State update that moves the guides tab selection to a given index and stores the category of
 * that tab in the selection state.
 */
package advisor.ui

import app.guides.content.GuidesContent
import app.guides.content.GuidesTabs
import app.guides.ui.GuidesState

class GuidesTabSelectionUpdate(
    private val content: GuidesContent,
    private val selectedIndex: Int,
) : (GuidesState) -> GuidesState {
    override fun invoke(state: GuidesState): GuidesState {
        val updatedContent = content.copy(
            tabs = GuidesTabs(selectedIndex = selectedIndex, tabItems = content.tabs.tabItems)
        )
        val tabs = updatedContent.tabs
        // An index outside tabItems yields a null category instead of throwing, e.g. index 5 with
        // three tabs.
        val selectedCategory = tabs.tabItems.getOrNull(tabs.selectedIndex)?.category
        return state.copy(
            selection = state.selection.copy(selectedCategory = selectedCategory),
            content = updatedContent
        )
    }
}
