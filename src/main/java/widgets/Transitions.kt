package widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui11.composeInline
import app.ui11.invokeContent

/** Transitions, in the compiled form that hand-compiled screens call (with their composer). */
object Transitions {
    /** [content] (a composable lambda object) faded in while [visible], out when not. */
    @JvmStatic
    fun fade(changed: Int, content: Any, composer: Composer, visible: Boolean) {
        composeInline(composer, changed) {
            AnimatedVisibility(visible, enter = fadeIn(), exit = fadeOut()) {
                invokeContent(content, currentComposer, 0)
            }
        }
    }
}
