/*
 * Lays out one screen body. While loading, it shows a full-size box with a centered indicator.
 * Otherwise it shows a column whose weighted top box holds either a scrollable or a lazy body, an
 * optional bottom overlay and a footer, with bottom content below that box. ContentScaffold builds
 * it from its own fields plus the inner padding and calls Content.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.progress.LoadingIndicator
import app.display.mode.PowerModeSetting
import theme.AppTheme
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ScrollState

/**
 * Body of [ContentScaffold]: a centered loading indicator, or the scrollable or lazy
 * content with an optional overlay, footer and bottom content.
 */
class ContentLayout(
    val isLoading: Boolean,
    val emptyMessage: Modifier,
    val selectedItems: PaddingValues,
    val infoText: Boolean,
    val itemContent: (@Composable () -> Unit)?,
    val headerContent: (@Composable () -> Unit)?,
    val showLoadMore: ((Any?) -> Unit)?,
    val showEmptyState: TileProvider,
    val emptyStateTitle: Boolean,
    val emptyStateMessage: ScrollState,
    val loadMoreHint: Boolean,
    val refreshState: PowerModeSetting,
    val currencyFormat: LazyListState,
    val footerContent: (@Composable () -> Unit)?
) {

    @Composable
    fun Content() {
        // The loading branch ignores emptyMessage and selectedItems, so no caller modifier or
        // padding reaches the indicator.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                LoadingIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            Column(modifier = emptyMessage.fillMaxSize().padding(selectedItems)) {
                // Weight 1 gives this box all the height the BottomContent below leaves, so the
                // body, overlay and footer share one area and later children draw on top of
                // earlier ones.
                Box(modifier = Modifier.weight(1f)) {
                    // Either a plain scrollable body or a lazy body is shown, never both.
                    when {
                        // When both headerContent and showLoadMore are set, or neither is, the
                        // else branch leaves the body empty while the overlay and footer still
                        // draw.
                        headerContent != null && showLoadMore == null ->
                            ScrollContent(
                                showEmptyState.provide(), emptyStateTitle, emptyStateMessage, loadMoreHint,
                                infoText, itemContent, refreshState, headerContent
                            )
                        headerContent == null && showLoadMore != null ->
                            LazyContent(
                                null, showEmptyState.provide(), emptyStateTitle, loadMoreHint, infoText,
                                itemContent, refreshState, currencyFormat, showLoadMore
                            )
                        else -> {}
                    }
                    // Drawn after the body so it sits over it; infoText true suppresses it, as it
                    // also suppresses BottomContent.
                    if (loadMoreHint && !infoText) {
                        BottomOverlay(Modifier.align(Alignment.BottomCenter), refreshState.current())
                    }
                    // Copying into a local gives a non-null reference to call after the check.
                    val footer = footerContent
                    if (footer != null) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(
                                    start = AppTheme.dimensions.horizontalPadding,
                                    end = AppTheme.dimensions.horizontalPadding,
                                    bottom = if (loadMoreHint) {
                                        // With loadMoreHint true the footer uses
                                        // hintBottomPadding, otherwise bottomPadding.
                                        AppTheme.dimensions.hintBottomPadding
                                    } else {
                                        AppTheme.dimensions.bottomPadding
                                    }
                                )
                        ) {
                            footer()
                        }
                    }
                }
                // itemContent is also handed to the body composables; here it is rendered below
                // the weighted box only when infoText is false.
                if (!infoText && itemContent != null) {
                    BottomContent(itemContent, refreshState)
                }
            }
        }
    }
}
