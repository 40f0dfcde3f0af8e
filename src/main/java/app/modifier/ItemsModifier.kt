package app.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.list.ui.ScrollEdge

/** The padding a list item keeps on each of its edges. */
private val ItemEdgePadding = 16.dp

/**
 * Pads a list item on its start, end and top edges, leaving out the padding of the edges in
 * [removedEdges] (so a text can run to the list's edge there).
 */
fun Modifier.withItemsModifier(removedEdges: Set<ScrollEdge>): Modifier =
    padding(
        start = if (ScrollEdge.START in removedEdges) 0.dp else ItemEdgePadding,
        top = if (ScrollEdge.TOP in removedEdges) 0.dp else ItemEdgePadding,
        end = if (ScrollEdge.END in removedEdges) 0.dp else ItemEdgePadding,
    )
