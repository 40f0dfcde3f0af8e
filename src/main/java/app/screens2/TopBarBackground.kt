/*
 * Fills a full-width, 200 dp high band with the theme gradient chosen by gradient, as the backdrop
 * of a hero top bar.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gradients.TopBarGradients
import theme.AppTheme

/** The gradient band drawn behind a hero top bar. */
@Composable
fun TopBarBackground(modifier: Modifier, gradient: TopBarGradients) {
    // This when has no else branch, so each TopBarGradients case needs a branch of its own.
    val brush = when (gradient) {
        TopBarGradients.Accent -> AppTheme.gradients.primary
    }
    Box(modifier.fillMaxWidth().height(200.dp).background(brush))
}
