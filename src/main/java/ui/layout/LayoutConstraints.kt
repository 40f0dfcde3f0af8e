/*
 * Supplies the layout measure policy and packs size limits into a Long constraints value. A shared
 * instance is returned for default arrangement and alignment. Otherwise a remembered instance is
 * rebuilt only when either input changes. Without height priority, limits pass straight through;
 * with it, heights are clamped first and width gets what packing allows.
 */
package ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import care.scheduler.Alignment
import care.scheduler.Alignments
import ui.unit.createConstraints
import ui.unit.maxAllowedForSize

internal val DefaultLayoutMeasurePolicy = LayoutMeasurePolicy(Arrangements.Default, Alignments.Default)

@Composable
internal fun rememberLayoutMeasurePolicy(
    arrangement: Arrangement,
    alignment: Alignment
): LayoutMeasurePolicy =
    if (arrangement == Arrangements.Default && alignment == Alignments.Default) {
        // Reusing the shared instance spends no remember slot in the common default case.
        DefaultLayoutMeasurePolicy
    } else {
        remember(arrangement, alignment) {
            LayoutMeasurePolicy(arrangement, alignment)
        }
    }

internal fun packConstraints(
    minHeight: Int,
    maxHeight: Int,
    maxWidth: Int,
    prioritizeHeight: Boolean
): Long {
    if (!prioritizeHeight) {
        return createConstraints(
            minWidth = 0,
            maxWidth = maxWidth,
            minHeight = minHeight,
            maxHeight = maxHeight
        )
    }

    // Heights are clamped first; the width then gets whatever room the packed value leaves
    val clampedMinHeight = minOf(minHeight, 262142)
    // Int.MAX_VALUE marks an unbounded height and is kept; for example, maxHeight 300000 becomes
    // 262142.
    val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxHeight, 262142)
    // With unbounded height, the width room is sized from the minimum height instead.
    val maxAllowedWidth = maxAllowedForSize(
        if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
    )
    val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) minOf(maxAllowedWidth, maxWidth) else Int.MAX_VALUE
    return createConstraints(
        minWidth = minOf(maxAllowedWidth, 0),
        maxWidth = clampedMaxWidth,
        minHeight = clampedMinHeight,
        maxHeight = clampedMaxHeight
    )
}
