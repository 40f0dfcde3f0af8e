/*
 * Builds a padded modifier from PaddingValues, optionally swapping the bottom padding for an inset
 * and adding a scroll indicator driven by the ScrollState.
 */
package app.ui5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import app.components.scrollIndicator
import androidx.compose.foundation.ScrollState

class PaddingModifier(
    val positive: Boolean,
    val left: Boolean,
    val top: Boolean,
    val value: PaddingValues,
    val bottom: ScrollState
) {

    /** Pads [modifier] by [value]; when [positive], adds a scroll indicator and a computed bottom inset. */
    @Composable
    fun resolve(modifier: Modifier): Modifier {
        // When positive, the bottom inset comes from bottomInset(left, top); otherwise the
        // PaddingValues' own bottom is kept.
        val bottomPadding: Dp = if (positive) bottomInset(left, top) else value.calculateBottomPadding()
        val base = if (positive) Modifier.scrollIndicator(bottom) else Modifier
        val topPadding = value.calculateTopPadding()
        // The indicator comes before the padding, so it spans the unpadded bounds; start and end
        // are resolved with the current layout direction.
        return modifier.then(base).padding(
            start = value.calculateStartPadding(LocalLayoutDirection.current),
            top = topPadding,
            end = value.calculateEndPadding(LocalLayoutDirection.current),
            bottom = bottomPadding
        )
    }
}
