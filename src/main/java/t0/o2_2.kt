package t0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * A snackbar's scale (app.animation2.AnimatedContentLambda kind 2, Compose Material's
 * animatedScale): [scale] runs to 1 while [visible], else to 0.8, with [animation]. The last
 * argument is the effect's continuation, null when built.
 */
@Suppress("UNUSED_PARAMETER")
fun o2_2(
    scale: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    animation: AnimationSpec<Float>,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    scale.animateTo(if (visible) 1f else 0.8f, animationSpec = animation)
}
