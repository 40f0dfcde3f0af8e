/*
 * Animates a dragged item back to rest: startDrag records the item in observable state, jumps the
 * offset to the given point, then springs it to zero.
 */
package drag

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class DragController {
    /**
     * Used only as the spring stiffness, not as a size.
     */
    val sheetHeight = 400f
    val offsetAnimatable = Animatable(Offset.Zero, Offset.VectorConverter, null)
    val dragState = mutableStateOf<ApplianceDisconnect?>(null)

    suspend fun startDrag(item: ApplianceDisconnect, offset: Offset) {
        dragState.value = item
        // snapTo cancels a running animation, ending an earlier startDrag's animateTo.
        offsetAnimatable.snapTo(offset)
        try {
            offsetAnimatable.animateTo(
                targetValue = Offset.Zero,
                animationSpec = spring(
                    stiffness = sheetHeight,
                    visibilityThreshold = Offset(0.5f, 0.5f)
                )
            )
        } finally {
            // Cleared when animateTo returns or is cancelled, unless a newer drag has set another
            // item.
            if (dragState.value === item) dragState.value = null
        }
    }
}
