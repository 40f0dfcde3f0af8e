package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.TextToolbar

/**
 * The text toolbar (copy, paste, select all) of the app's text fields, as app/ui10/LinkAccountKt.kt
 * provides it: the platform's own toolbar, which the theme does not restyle.
 */
@Composable
fun AppTheme.textToolbar(): TextToolbar = LocalTextToolbar.current
