/*
 * Draws a Material 3 horizontal divider, sized and placed only by the caller's modifier.
 */
package app.screens2

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The divider between list items. */
@Composable
fun ListDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier)
}
