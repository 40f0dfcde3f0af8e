package t0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * A snackbar's fade (app.animation2.AnimatedContentLambda kind 2, Compose Material's
 * animatedOpacity): [alpha] runs to 1 while [visible], else to 0, with [animation]; then
 * [onAnimationFinish] runs. The last argument is the effect's continuation, null when built.
 */
@Suppress("UNUSED_PARAMETER")
fun n2_2(
    alpha: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    animation: AnimationSpec<Float>,
    onAnimationFinish: Function0<*>,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    alpha.animateTo(if (visible) 1f else 0f, animationSpec = animation)
    onAnimationFinish()
}
