package app.hood.ui

import androidx.compose.runtime.internal.ComposableLambda
import app.shapes.ShapeViewContainerScope

/** Adds [content] (a composable body) as one item of the container's list. */
fun ShapeViewContainerScope.setContent(content: ComposableLambda) {
    ShapeViewContainerScope.content(this, content)
}

/** The point [offset] (a packed Offset) of this layout in the root's coordinates, packed. */
fun androidx.compose.ui.layout.LayoutCoordinates.toPx(offset: Long): Long {
    val local = androidx.compose.ui.geometry.Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
    val point = localToRoot(local)
    // Packed as Offset packs its two floats: x in the upper 32 bits, y in the lower.
    return (point.x.toRawBits().toLong() shl 32) or (point.y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The layout's size in pixels, packed: the width in the upper 32 bits, the height in the lower. */
fun androidx.compose.ui.layout.LayoutCoordinates.packedSize(): Long =
    (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
