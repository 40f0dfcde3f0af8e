@file:JvmName("FullPanelConfigured")

package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import topbar.BackHandlerState

/**
 * [FullPanel] of a screen whose state may not be configured yet: until [isConfigured] the panel
 * shows its progress indicator instead of [content]; [onBack] is the back action and
 * [contentPadding] the insets.
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    scrollable: Boolean,
    isConfigured: Boolean,
    onBack: BackHandlerState,
    contentPadding: InsetsProvider = DefaultInsets.INSTANCE,
    content: @Composable () -> Unit,
) {
    FullPanel(
        modifier = modifier,
        isScrollable = scrollable,
        isLoading = !isConfigured,
        backHandlerState = onBack,
        insets = contentPadding,
        content = content,
    )
}
