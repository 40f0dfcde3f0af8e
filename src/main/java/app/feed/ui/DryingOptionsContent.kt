/*
 * Renders drying-option controls in one of two layouts, picked by a hidden kind code that only the
 * choice of public constructor sets. Kind 0 draws one radio row per item, reading the chosen item
 * as an Int and the icon toggle as a Boolean from the two shared states. Kind 1 draws a switch row
 * and then nests a kind 0 instance with the two states passed in the other order. Clicks write
 * back into the same states through ItemClickAction and StateSetter, so the next recomposition
 * shows each change.
 */
package app.feed.ui

import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.Switch
import app.feed.ui.ItemClickAction
import app.feed.ui.StateSetter
import app.progress.MaterialTheme
import app.screens2.CharCaseUtil
import app.screens2.PagerIndicator
import app.screens2.TextViewComposable
import theme.AppTheme
import tokens.AppTypography
import app.ui11.AppText
import app.ui11.RadioListItem
import app.ui11.HorizontalSpacer

class DryingOptionsContent private constructor(
    val kind: Int,
    val items: List<Int>,
    val selection: MutableState<Any?>,
    val showIcon: MutableState<Any?>,
) {

    /**
     * Items first gives kind 0, the radio list; selection must then hold an Int and showIcon a
     * Boolean, or the casts in invoke throw.
     */
    constructor(
        items: List<Int>,
        selection: MutableState<Any?>,
        showIcon: MutableState<Any?>,
    ) : this(0, items, selection, showIcon)

    /**
     * Selection first gives kind 1; here selection must hold the Boolean switch value and showIcon
     * the Int list selection.
     */
    constructor(
        selection: MutableState<Any?>,
        items: List<Int>,
        showIcon: MutableState<Any?>,
    ) : this(1, items, selection, showIcon)

    @Composable
    operator fun invoke() {
        val iconVisible = showIcon
        val itemValues = items
        val selectedValue = selection
        when (kind) {
            0 -> {
                for (value in itemValues) {
                    // Example: items 1, 2, 3 with selection 2 mark the second row selected and
                    // give only it the trailing component.
                    RadioListItem(
                        title = CharCaseUtil.forItem(value, itemValues),
                        subTitle = "For cotton drying with maximum energy saving.For cotton drying with maximum energy saving.",
                        isSelected = (selectedValue.value as Int) == value,
                        showTrailingComponent = value == 2,
                        iconRes = if (iconVisible.value as Boolean) {
                            R.drawable.ic_baseline_domain_verification_100
                        } else {
                            null
                        },
                        keyText = "Cotton Eco",
                        baseTextColor = MaterialTheme.OnSurface,
                        onItemClick = remember(value) {
                            ItemClickAction(value, selectedValue)
                        },
                    )
                }
            }

            else -> {
                Column(
                    modifier = Modifier,
                ) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                    ) {
                        val isIconEnabled = selectedValue.value as Boolean
                        // Created once and kept across recompositions; StateSetter kind 1 casts
                        // the switch value to Boolean and stores it in the selection state.
                        val onIconCheckedChange = androidx.compose.runtime.remember {
                            StateSetter(1, selectedValue)
                        }
                        Switch(
                            checked = isIconEnabled,
                            onCheckedChange = onIconCheckedChange,
                        )
                        HorizontalSpacer(4)
                        TextViewComposable(
                            text = "Icon",
                            style = (AppTheme.typography as AppTypography).body,
                            color = AppTheme.colors.text,
                        )
                    }
                    AppText {
                        // The item list swaps the two states: here the list selection and the icon toggle
                        DryingOptionsContent(itemValues, iconVisible, selectedValue)()
                    }
                }
            }
        }
    }
}
