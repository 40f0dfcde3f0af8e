package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import theme.AppTheme

/** Pads a screen's content on every side by the theme's screen padding. */
fun Modifier.screenPadding(): Modifier = this.padding(AppTheme.spacing.screenPadding)
