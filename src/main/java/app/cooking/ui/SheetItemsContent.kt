/*
 * Renders a selectable list of cleaning options as tiles, one per item in order, and reports taps
 * through onSelect. An item counts as selected when its value equals selectedValue, which drives
 * the subtitle, the icon state and the test tag.
 */
package app.cooking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.connectivity2.ResourceStrings
import app.filter.CleaningOption4 as CleaningOption
import app.screens2.CharCaseUtil
import app.listitem.ItemTitle
import app.listitem.BadgeContent2 as BadgeContent
import app.listitem.ItemDescription
import app.wrapper.ItemIcon
import app.ui11.ComposeUiKt2 as ComposeUiKt
import app.ui10.ContentRendererKt2 as ContentRendererKt
import app.ui11.hasDivider

@Composable
fun SheetItemsContent(
    items: List<CleaningOption>,
    selectedValue: Any?,
    onSelect: (CleaningOption) -> Unit,
) {
    items.forEachIndexed { i, cleaningOption ->
        var isSelected = selectedValue == cleaningOption.value
        // The subtitle resource is shown only for the selected item; others get an empty
        // description.
        var subtitle = if (isSelected) ResourceStrings.getString2(cleaningOption.subtitleRes) else ""
        // Tag example: value 3 selected yields "list item for SheetContent_3_selected".
        val modifier = Modifier.testTag(
            "list item for SheetContent_${cleaningOption.value}" +
                if (isSelected) "_selected" else "_unselected"
        )
        val target = cleaningOption.target
        // A non-null target string replaces the title resource.
        val resStr = if (target != null) target else ResourceStrings.getString2(cleaningOption.titleRes)
        val itemTitle = ItemTitle(resStr)
        val itemDescription = ItemDescription(subtitle)
        val enabled = !cleaningOption.disabled
        val badgeTone = cleaningOption.badgeColor
        // A badge appears only when badgeColor is set, converted by parseColor.
        val badgeContent = if (badgeTone != null) BadgeContent(ComposeUiKt.parseColor(badgeTone), null) else null
        val itemIcon = ItemIcon(
            null,
            isSelected,
        )
        ContentRendererKt.renderTile(
            modifier,
            enabled,
            null,
            itemTitle,
            itemDescription,
            null,
            null,
            null,
            badgeContent,
            itemIcon,
            CharCaseUtil.positionOf(i, items).hasDivider(),
            null,
            { onSelect(cleaningOption) },
        )
    }
}
