/*
 * A false isReverse snaps the value straight to 1. Otherwise it resets to 0 and animates to 1 over
 * 1500 ms, suspending until done.
 */
package app.dispatch4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class PulseAnimation(
    val isReverse: Boolean,
    val gestureVel: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        if (!isReverse) { gestureVel.snapTo(1f); return }
    gestureVel.snapTo(0f)
    gestureVel.animateTo(1f, tween(durationMillis = 1500))
    }
}
