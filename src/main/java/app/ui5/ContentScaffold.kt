/*
 * Wraps the screen body in composition locals and forwards its fields, plus the padding the caller
 * passes in, to ContentLayout.
 */
package app.ui5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.display.mode.PowerModeSetting
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ScrollState

class ContentScaffold(
    val isDisabled: PowerModeSetting,
    val showEmptyState: TileProvider,
    val showLoadMore: Boolean,
    val modifier: Modifier,
    val isVisible: Boolean,
    val itemContent: (@Composable () -> Unit)?,
    val emptyContent: (@Composable () -> Unit)?,
    val emptyStateMessage: ((Any?) -> Unit)?,
    val isExpanded: Boolean,
    val emptyStateTitle: ScrollState,
    val loadMoreHint: Boolean,
    val refreshState: LazyListState,
    val actions: (@Composable () -> Unit)?
) {

    /** Provides [isDisabled] and [showEmptyState] to the body laid out inside [innerPadding]. */
    @Composable
    fun Content(innerPadding: PaddingValues) {
        // Code composed inside, including ContentLayout's children, reads isDisabled and
        // showEmptyState through LocalPowerModeSetting and LocalTileProvider.
        CompositionLocalProvider(
            LocalPowerModeSetting provides isDisabled,
            LocalTileProvider provides showEmptyState
        ) {
            // Arguments are matched by position, not by name: showLoadMore becomes isLoading,
            // isVisible becomes infoText, emptyContent becomes headerContent and actions becomes
            // footerContent, so reordering either parameter list swaps behavior without an error.
            ContentLayout(
                showLoadMore, modifier, innerPadding, isVisible, itemContent, emptyContent,
                emptyStateMessage, showEmptyState, isExpanded, emptyStateTitle, loadMoreHint,
                isDisabled, refreshState, actions
            ).Content()
        }
    }
}
