/*
 * Lays out timer wheel pickers in a row and a panel that puts content on a token-coloured
 * background. TimerPanel picks the layout: grouped mode draws the first two pickers as a pair
 * joined by a colon and places any later pickers after it, while the other mode gives every picker
 * an equal weight. Each picker is drawn through TimerValueField, which wires the picker object's
 * list, starting index and callbacks into WheelPicker, so wheel movement is reported back to that
 * object. StatusIndicator derives its background and shadow from the colour token.
 */
@file:JvmName("TimerPanelKt")
package app.ui10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui11.AppText
import app.components.HorizontalSpacer
import app.components.rootScope
import app.connectivity2.LabelResolver
import theme.AppTheme
import app.hood.ui.tokenShadow
import app.sections.ContentSection
import app.style.ColorToken
import app.ui.compose.ComposableLambda
import wheelpicker.WheelPicker
import wheelpicker.WheelPickerDataIndexBased2 as WheelPickerDataIndexBased

/** Row of timer wheel pickers; when [grouped], the first two are shown as "hours : minutes". */
@Composable
fun TimerPanel(
    modifier: Modifier,
    pickers: ArrayList<WheelPickerDataIndexBased>,
    enabled: Boolean = true,
    grouped: Boolean,
    labels: LabelResolver = rootScope().get(),
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Grouped mode needs at least two pickers; with zero or one picker the else branch runs
        // even when grouped is true. With four pickers the pair row gets weight 2/4 = 0.5 and each
        // later picker 1/4, so the pair takes the same share as two separate pickers. With exactly
        // two, the pair row gets weight 1.
        if (grouped && pickers.size >= 2) {
            // Exactly two pickers get horizontal padding around the hours/minutes pair
            Row(
                modifier = (Modifier.padding(horizontal = 32.dp).takeIf { pickers.size == 2 } ?: Modifier)
                    .weight(2f / pickers.size),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                pickers.getOrNull(0)?.let { hours ->
                    TimerValueField(
                        picker = hours,
                        enabled = enabled,
                        modifier = Modifier.weight(0.5f),
                        label = labels.get("Timer_Hours_Title"),
                    )
                }
                // The colon is only a visual separator; its semantics are cleared, so
                // accessibility services skip it.
                AppText(
                    modifier = Modifier.width(24.dp).clearAndSetSemantics { },
                    text = ":",
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleLarge,
                    color = AppTheme.colors.textSecondary,
                )
                pickers.getOrNull(1)?.let { minutes ->
                    TimerValueField(
                        picker = minutes,
                        enabled = enabled,
                        modifier = Modifier.weight(0.5f),
                        label = labels.get("Timer_Minutes_Title"),
                    )
                }
            }
            // The spacer between the pair and the later pickers appears only when a third picker
            // exists.
            pickers.getOrNull(2)?.let {
                HorizontalSpacer(24.dp)
            }
            // Indices 0 and 1 were already drawn in the pair row, so only later pickers are drawn
            // here, and they carry no label.
            pickers.forEachIndexed { index, picker ->
                if (index > 1) {
                    TimerValueField(
                        picker = picker,
                        enabled = enabled,
                        modifier = Modifier.weight(1f / pickers.size),
                    )
                    // Spacers go between pickers only, never after the last one.
                    if (index != pickers.lastIndex) {
                        HorizontalSpacer(24.dp)
                    }
                }
            }
        } else {
            // Equal weighted columns
            pickers.forEachIndexed { index, picker ->
                val label = when (index) {
                    // Only the first two pickers get hours and minutes labels; every other index
                    // gets an empty label.
                    0 -> labels.get("Timer_Hours_Title")
                    1 -> labels.get("Timer_Minutes_Title")
                    else -> ""
                }
                TimerValueField(
                    picker = picker,
                    enabled = enabled,
                    modifier = Modifier.weight(1f / pickers.size),
                    label = label,
                )
                if (index != pickers.lastIndex) {
                    HorizontalSpacer(24.dp)
                }
            }
        }
    }
}

/**
 * Renders one picker as a WheelPicker. The picker's value is the initial index, each wheel change
 * is passed to onValueChange with its index and value, and onScrollFinished is called when
 * scrolling ends. The label is shown as the unit.
 */
@Composable
fun TimerValueField(
    picker: WheelPickerDataIndexBased,
    enabled: Boolean,
    modifier: Modifier,
    label: String = "",
) {
    WheelPicker(
        modifier,
        null,
        initialIndex = picker.value,
        onWheelChange = { index, value -> picker.onValueChange(index, value) },
        onScrollFinished = { picker.onScrollFinished() },
        color = AppTheme.colors.textPrimary,
        list = picker.list,
        isEnabled = enabled,
        unit = label,
    )
}

/** Content on a token-coloured background, topped by a spacer that is shadowed when enabled. */
@Composable
fun StatusIndicator(
    modifier:  Modifier,
    enabled:   Boolean,
    token:   ColorToken,
    maxValue:   ComposableLambda,
) {
    // Only ColorToken.Primary uses surfacePrimary; every other token falls back to
    // surfaceSecondary.
    val backgroundColor = when (token) {
        ColorToken.Primary -> AppTheme.colors.surfacePrimary
        else -> AppTheme.colors.surfaceSecondary
    }

    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(Alignment.Top),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        var topModifier = Modifier.fillMaxWidth().height(32.dp)
        // When disabled, the top spacer is a plain 32dp gap with no shadow.
        if (enabled) {
            val shadow = when (token) {
                ColorToken.Primary -> AppTheme.shadows.primary
                else -> AppTheme.shadows.secondary
            }
            topModifier = topModifier.tokenShadow(shadow)
        }
        // The top spacer has no background, unlike the bottom one, so the coloured block starts
        // below it.
        Spacer(modifier = topModifier)
        // The caller's modifier is applied to the outer column only; this inner column starts fresh.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(backgroundColor, RectangleShape)
                .wrapContentHeight(Alignment.Top),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ContentSection(maxValue, true)
        }
        // This bottom spacer uses the same background, which extends the coloured block 32dp below
        // the content.
        Spacer(
            modifier = Modifier.fillMaxWidth()
                .background(backgroundColor, RectangleShape)
                .height(32.dp),
        )
    }
}
