package drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

/**
 * Drag state tracking.
 */
data class StartDrag(
    val id: PointerId,
    val offset: Offset? = null
)
