package Z

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import t0.D0_2
import t0.E0_2

/**
 * The transition of one snackbar in the snackbar host (kind 2): the snackbar [key] fades and
 * scales in while it is the [current] one, and out once another replaces it; when it has faded out
 * it leaves the host's items ([state]) and the host recomposes (as Compose Material's
 * FadeInFadeOutWithScale does).
 */
class g(
    val key: SnackbarData,
    val current: SnackbarData?,
    val keys: List<Any?>,
    val state: E0_2,
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(content: Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val visible = key == current
            val alpha by animateFloatAsState(
                targetValue = if (visible) 1f else 0f,
                animationSpec = tween(if (visible) 150 else 75, delayMillis = if (visible) 75 else 0),
                label = "snackbar alpha",
                finishedListener = {
                    if (!visible) {
                        state.b.removeAll { (it as? D0_2)?.a == key }
                        state.c?.invalidate()
                    }
                },
            )
            val scale by animateFloatAsState(
                targetValue = if (visible) 1f else 0.8f,
                animationSpec = tween(150),
                label = "snackbar scale",
            )
            Box(modifier = Modifier.graphicsLayer {
                this.alpha = alpha
                scaleX = scale
                scaleY = scale
            }) {
                @Suppress("UNCHECKED_CAST")
                (content as? Function2<Composer, Int, Unit>)?.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
