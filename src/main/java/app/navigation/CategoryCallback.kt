/*
 * Handles a single argument in one of two modes, chosen only by the order of the constructor
 * arguments. In kind 0 a string id is matched against the categories' hash codes, and the category
 * found is selected through the advisor view model. Otherwise the callback fills in a screen's
 * accessibility description from the advisor title and the guide items.
 */
package app.navigation

import advisor.ui.AdvisorStep
import advisor.ui.AdvisorState as CareAdvisorState
import advisor.ui.CareAdvisorViewModel
import advisor.ui.CategorySelectionReducer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import clothing.ClothingCategory as CareCategory
import ext.currentAdvisorState
import guide.GuideItem
import app.connectivity2.FeatureArea

class CategoryCallback : (Any?) -> Unit {

    val kind: Int
    val viewModel: CareAdvisorViewModel
    val items: ArrayList<*>

    /**
     * Passing the view model first gives kind 1, the content-description mode.
     */
    constructor(viewModel: CareAdvisorViewModel, items: ArrayList<*>) {
        kind = 1
        this.viewModel = viewModel
        this.items = items
    }

    /**
     * Passing the items first gives kind 0, the category-selection mode.
     */
    constructor(items: ArrayList<*>, viewModel: CareAdvisorViewModel) {
        kind = 0
        this.items = items
        this.viewModel = viewModel
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Selects the category whose hash code matches the given id; unknown ids select the first one
                val id = p1 as String
                // The id is the decimal string of a category's `hashCode`, so a category hashing
                // to 123 matches "123".
                var index = items.indexOfFirst { (it as CareCategory).hashCode().toString() == id }
                if (index == -1) {
                    index = 0
                }
                val viewModel = this.viewModel
                // The index is checked against the categories in the current UI state, not against
                // `items`. An empty categories list therefore leads to the error log even after
                // the fallback to 0.
                if (index >= 0 && index < (viewModel.uiState.value as CareAdvisorState).categories.size) {
                    // The clothing-type step state is reset before the reducer selects the
                    // category at `index`.
                    viewModel.setStepState(AdvisorStep.CLOTHING_TYPE, false)
                    viewModel.updateState(CategorySelectionReducer(viewModel, index, 0))
                } else {
                    val area = FeatureArea.Care
                    val appliance = viewModel.selectedAppliance()
                    val id = if (appliance != null) appliance.id else null
                    // The error log uses the selected appliance's id, or an empty string when no
                    // appliance or id is available.
                    val applianceId = id ?: ""
                    viewModel.logger.error(
                        "CareAdvisorViewModel: selectedCategoryIndex is out of bounds",
                        area = area,
                        applianceId = applianceId
                    )
                }
            }
            else -> {
                // Content description: screen title followed by the guide items
                val semantics = p1 as SemanticsPropertyReceiver
                val title = (currentAdvisorState(viewModel) as CareAdvisorState).title
                // The labels list is embedded via its `toString`, so the description looks like
                // "Title:[A. a, B. b]".
                val labels = (items as Iterable<GuideItem>).map { "${it.title}. ${it.text}" }
                semantics.contentDescription = "$title:$labels"
            }
        }
    }
}
