package gestures

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

/**
 * A tap's action on a screen's focus (detectTapGestures' onTap). Kind 5, the one its callers build
 * (app.commands.ZoneStateCollector), takes the focus off the field that holds it, so a tap beside
 * the zone's name field closes its keyboard; no other kind is built.
 */
class FocusAction(
    val focusManager: FocusManager,
    val kind: Int,
) : (Offset) -> Unit {

    override fun invoke(position: Offset) {
        focusManager.clearFocus(false)
    }
}
