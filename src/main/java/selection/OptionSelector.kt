package selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.segmented.ContentItem
import selector.SelectionListHolder
import selectors.SelectorSize

/**
 * The item selector (app.ui10.ItemSelector) over [values], in the small height for
 * [ContentItem.SMALL]; the item whose id is [currentlySelectedValue] is chosen, and a tap hands the
 * tapped item's id to [onValueChange].
 */
@Composable
fun OptionSelector(
    modifier: Modifier = Modifier,
    verticalRounded: ContentItem = ContentItem.SMALL,
    values: SelectionListHolder,
    currentlySelectedValue: String,
    onValueChange: (String) -> Unit,
) {
    app.ui10.ItemSelector(
        modifier = modifier,
        enabled = true,
        height = when (verticalRounded) {
            ContentItem.SMALL -> SelectorSize.SMALL
        },
        items = values,
        selectedId = currentlySelectedValue,
        onItemSelection = onValueChange,
    )
}
