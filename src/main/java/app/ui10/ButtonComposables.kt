/*
 * Lays out two design-system buttons in a row, copying each StableButtonData's text, enabled flag
 * and progress into them.
 */
@file:JvmName("ButtonComposables")
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import components.AppButton
import ui.button.StableButtonData

/**
 * Two buttons side by side: [secondary] (subtle) and [primary] (emphasised), each with its text,
 * enabled state, progress and click.
 */
@Composable
fun StableButtonPair(modifier: Modifier, secondary: StableButtonData, primary: StableButtonData) {
    // Both buttons take weight 1f, so they split the row's width equally after the 16 dp gap.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // progress is passed as isLoading, so each button's loading look follows its own data.
        AppButton(
            modifier = Modifier.weight(1f),
            text = secondary.text,
            style = ButtonStyle.SUBTLE,
            enabled = secondary.isEnabled,
            isLoading = secondary.progress,
            onClick = { secondary.onClick() },
        )
        // The primary button comes second, so in a left-to-right layout it sits at the row's end.
        AppButton(
            modifier = Modifier.weight(1f),
            text = primary.text,
            style = ButtonStyle.EMPHASIS,
            enabled = primary.isEnabled,
            isLoading = primary.progress,
            onClick = { primary.onClick() },
        )
    }
}
