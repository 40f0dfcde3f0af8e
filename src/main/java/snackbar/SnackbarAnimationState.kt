package snackbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.delay
import kotlin.math.abs

/** A snackbar of the fading host, by its [key]; [transition] draws it inside its fade. */
class SnackbarAnimationItem(
    val key: SnackbarData,
    val transition: @Composable (@Composable () -> Unit) -> Unit,
)

/**
 * What the fading snackbar host keeps: the snackbar shown now ([currentKey]), the snackbars still
 * animating ([items]) and the [scope] to recompose once one of them has faded out.
 */
class SnackbarAnimationState {
    var currentKey: SnackbarData? = null
    val items: MutableList<SnackbarAnimationItem> = mutableListOf()
    var scope: RecomposeScope? = null
}

/** The fade time of a snackbar, in milliseconds. */
private const val FADE_MILLIS = 150

/**
 * Fades [children] in while [key] is the [current] snackbar and out once it is not; a snackbar that
 * has faded out leaves [state]'s items and the host recomposes.
 */
@Composable
fun AnimatedSnackbarItem(
    key: SnackbarData,
    current: SnackbarData?,
    state: SnackbarAnimationState,
    children: @Composable () -> Unit,
) {
    val visible = key == current
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(FADE_MILLIS),
        finishedListener = { value ->
            if (value == 0f && key != state.currentKey) {
                state.items.removeAll { it.key == key }
                state.scope?.invalidate()
            }
        },
        label = "snackbar",
    )
    Box(Modifier.alpha(alpha)) { children() }
}

/** A snackbar's look with the app's extras: how long it stays ([autoDismissMillis], null for the host's own timing). */
interface SnackbarVisualsCustom : SnackbarVisuals {
    val autoDismissMillis: Long? get() = null
}

/** Dismisses [data] after its [visuals]' own time, where it gives one. */
suspend fun autoDismiss(data: SnackbarData?, visuals: SnackbarVisualsCustom?) {
    val millis = visuals?.autoDismissMillis ?: return
    if (data == null) return
    delay(millis)
    data.dismiss()
}

/** Dismisses [data] once it has been swiped away ([swiped]). */
fun dismissOnSwipe(visuals: SnackbarVisualsCustom?, data: SnackbarData?, swiped: MutableState<Boolean>) {
    if (swiped.value && data != null) {
        swiped.value = false
        data.dismiss()
    }
}

/** How far a snackbar must be dragged sideways to be swiped away, in pixels. */
private const val SWIPE_THRESHOLD = 100f

/** Follows sideways drags in [offset]; a drag past the threshold sets [swiped]. */
suspend fun PointerInputScope.detectSwipeToDismiss(swiped: MutableState<Boolean>, offset: MutableState<Float>) {
    detectHorizontalDragGestures(
        onDragEnd = {
            if (abs(offset.value) > SWIPE_THRESHOLD) swiped.value = true
            offset.value = 0f
        },
    ) { _, dragAmount -> offset.value += dragAmount }
}
