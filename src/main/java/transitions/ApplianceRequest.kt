package transitions

import androidx.compose.ui.unit.IntSize

/** Where content expands from as it enters and shrinks to as it leaves: no size (a point). */
object ApplianceRequest {
    val enterOrigin: IntSize = IntSize.Zero
    val exitOrigin: IntSize = IntSize.Zero
}
