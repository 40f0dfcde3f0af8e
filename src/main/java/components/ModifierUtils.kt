package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Modifier helpers of the compiled-form screens. */
object ModifierUtils {
    /** [modifier], drawn faded while [dimmed] (a disabled control). */
    fun dimmed(modifier: Modifier, dimmed: Boolean): Modifier = if (dimmed) modifier.alpha(0.4f) else modifier
}
