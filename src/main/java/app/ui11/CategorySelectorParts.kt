package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.setup.Category
import app.setup.CategoryScreenState
import app.ui10.ScreenMetrics
import provisioning.CategorySelected

/**
 * The body of the category step: the category list, or the header where there is no category. A
 * picked category goes to the app store.
 */
@Composable
fun CategorySelectorContent(
    screenState: CategoryScreenState,
    labelResolver: LabelResolver?,
    viewModel: ActionViewModel,
    screenMetrics: ScreenMetrics,
) {
    if (screenState.categoryGroups.all { it.isEmpty() }) {
        CategoryHeader(screenState, labelResolver)
    } else {
        CategoryList(screenState, labelResolver) { category ->
            viewModel.store.onAction(CategorySelected(category, "CategorySelectorScreen"))
        }
    }
}

/** One row per category (labelled by the label of the category's name); a tap picks it. */
@Composable
fun CategoryItems(categories: List<Category>, labelResolver: LabelResolver?, onCategorySelected: (Category) -> Unit) {
    val resolver = labelResolver ?: LabelResolver()
    Column(modifier = Modifier.fillMaxWidth()) {
        for (category in categories) {
            Text(
                modifier = Modifier.fillMaxWidth().clickable { onCategorySelected(category) }.padding(16.dp),
                text = resolver.label(category.name),
            )
        }
    }
}
