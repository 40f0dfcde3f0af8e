package app.ui.insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** An edge of the screen whose system insets (bars, cut-outs) content keeps clear of. */
enum class InsetEdge(val sides: WindowInsetsSides) {
    START(WindowInsetsSides.Start),
    TOP(WindowInsetsSides.Top),
    END(WindowInsetsSides.End),
    BOTTOM(WindowInsetsSides.Bottom),
}

/** Pads the content clear of the system insets on [edges]. */
fun Modifier.insetsPadding(edges: Set<InsetEdge>): Modifier {
    if (edges.isEmpty()) return this
    val sides = edges.map { it.sides }.reduce { a, b -> a + b }
    return composed { windowInsetsPadding(WindowInsets.safeDrawing.only(sides)) }
}
