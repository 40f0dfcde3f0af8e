package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Round shapes under the names the hand-compiled screens use. */
object RoundShapes {
    @JvmField
    val circle: Shape = CircleShape
}
