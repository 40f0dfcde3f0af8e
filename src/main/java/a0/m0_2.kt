package a0

/** A transition between states (compose-animation's Transition), under the name the hand copy of AnimatedContent takes it by. */
typealias m0_2 = androidx.compose.animation.core.Transition<*>
