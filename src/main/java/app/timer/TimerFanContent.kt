/*
 * Renders a localized "turn off in" title above a section of two wheel pickers, choosing one of
 * two layouts by kind. Both layouts feed the first picker with title, items, values and onClick,
 * and the second with subtitle, labels, choices and onCancel. The layouts differ only in spacing
 * and in the pager indicator, which only kind 0 shows. Each picker gets a remembered wrapper
 * around its listener, so it sees the same lambda across recompositions until that listener
 * changes.
 */
package app.timer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.screens2.PagerIndicator
import app.ui10.WheelPickerSection
import app.ui11.AppText
import wheelpicker.WheelPickerData
import theme.AppTheme
import theme.AppTheme.AppThemeDefaults

@Composable
public fun TimerFanContent(
    labelResolver: LabelResolver,
    title: String?,
    items: List<String>,
    values: List<String>,
    onClick: (Int, String) -> Unit,
    subtitle: String?,
    labels: List<String>,
    choices: List<String>,
    onCancel: (Int, String) -> Unit,
    kind: Int
) {
    // Only kind 0 takes this layout; every other value, not just 1, falls to the else branch.
    if (kind == 0) {
        // Start, top and end share the horizontal padding here; only the bottom uses its own
        // dimension.
        val padding = AppThemeDefaults.dimens.horizontalPadding()
        val padding2 = AppThemeDefaults.dimens.bottomPadding()
        Column {
            // The title is looked up by key each time this body recomposes.
            val text = ResourceStrings.getString2(Keys.textKey("Timer_Fan_TurnOffIn"))
            AppText(
                text = text,
                color = AppThemeDefaults.colors.textPrimary(),
                textStyle = AppTheme.typography().titleStyle()
            )
            PagerIndicator(AppThemeDefaults.dimens.indicatorSize())
            // Callbacks are remembered per listener so the pickers get stable lambdas
            val onFirstChange = remember(onClick) { { index: Int, value: String -> onClick(index, value) } }
            val onSecondChange = remember(onCancel) { { index: Int, value: String -> onCancel(index, value) } }
            WheelPickerSection(
                modifier = Modifier.padding(
                    start = padding,
                    top = padding,
                    end = padding,
                    bottom = padding2
                ),
                first = WheelPickerData(title, items, values, onFirstChange),
                second = WheelPickerData(subtitle, labels, choices, onSecondChange)
            )
        }
    } else {
        // Here the title is spaced from the pickers by its own bottom padding, and the pickers'
        // top and bottom use separate dimensions.
        val padding3 = AppThemeDefaults.dimens.topPadding()
        val padding4 = AppThemeDefaults.dimens.sectionSpacing()
        Column {
            val text2 = ResourceStrings.getString2(Keys.textKey("Timer_Fan_TurnOffIn"))
            AppText(
                modifier = Modifier.padding(bottom = AppThemeDefaults.dimens.sectionSpacing()),
                text = text2,
                color = AppThemeDefaults.colors.textPrimary(),
                textStyle = AppTheme.typography().titleStyle()
            )
            // A new onClick or onCancel instance replaces its wrapper; otherwise the wrapper from
            // the previous composition is reused.
            val onFirstChange = remember(onClick) { { index: Int, value: String -> onClick(index, value) } }
            val onSecondChange = remember(onCancel) { { index: Int, value: String -> onCancel(index, value) } }
            WheelPickerSection(
                modifier = Modifier.padding(
                    start = AppThemeDefaults.dimens.horizontalPadding(),
                    top = padding3,
                    end = AppThemeDefaults.dimens.horizontalPadding(),
                    bottom = padding4
                ),
                first = WheelPickerData(title, items, values, onFirstChange),
                second = WheelPickerData(subtitle, labels, choices, onSecondChange)
            )
        }
    }
}
