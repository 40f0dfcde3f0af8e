package animation

/** The scope of an animated visibility's content (the receiver of AnimatedVisibility's content). */
typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
