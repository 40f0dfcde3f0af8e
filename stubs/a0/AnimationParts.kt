// Adapter, not library code: the R8-merged names of Compose animation-core types: B_2 =
// FloatAnimationSpec and D_2 = FloatSpringSpec (the real classes), q_2 the AnimationVector whose
// size (b) and components (a) the code reads, r_2 the per-component specs (Animations, internal
// there: get(index)).
package a0

typealias B_2 = androidx.compose.animation.core.FloatAnimationSpec

typealias D_2 = androidx.compose.animation.core.FloatSpringSpec

interface q_2 {
    fun b(): Int
    fun a(index: Int): Float
}

interface r_2 {
    fun get(index: Int): B_2
}
