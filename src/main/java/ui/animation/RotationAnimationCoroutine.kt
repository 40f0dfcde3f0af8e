/*
 * Drives a rotation angle from a Boolean flag: while the flag is set the animatable spins to 360
 * once per second with no end, otherwise it is reset to 0.
 */
package ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State

suspend fun RotationAnimationCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    isRotating: State<Boolean>
) {
    // The flag is read once per call, so a change takes effect only when the function runs again;
    // the infinite animation suspends until its coroutine is cancelled.
    if (isRotating.value) {
        // Each linear cycle restarts from the value held when the call began, so starting from 0
        // gives a constant full turn per second.
        animatable.animateTo(
            targetValue = 360F,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )
    } else {
        // snapTo stops any animation running on this animatable and sets 0 without animating.
        animatable.snapTo(0F)
    }
}
