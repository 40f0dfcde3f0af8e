package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** A Compose animatable float value. */
typealias FloatAnimatable = Animatable<Float, AnimationVector1D>
