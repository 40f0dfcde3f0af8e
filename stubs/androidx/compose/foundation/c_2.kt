// Adapter, not library code: the code names Compose foundation's focusable modifier
// (FocusableKt.focusable$default) by the R8-merged form androidx.compose.foundation.c_2.b
// (modifier, interaction source, default mask; mask bit 0: enabled left out, so true).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    fun b(modifier: Modifier, interactionSource: MutableInteractionSource?, mask: Int): Modifier =
        modifier.focusable(enabled = true, interactionSource = interactionSource)
}
