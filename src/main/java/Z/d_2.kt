package Z

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith

/** The default arguments of AnimatedContent (the hand copy in app/ui10/AnimatedContentKt.kt). */
object d_2 {
    /** The default content key: the state itself. */
    @JvmField
    val r: (Any?) -> Any? = { it }

    /** The default content key of the public AnimatedContent: the state itself. */
    @JvmField
    val g: (Any?) -> Any? = { it }

    /**
     * The default transition: the new content fades in (220 ms after 90 ms) while scaling up from
     * 92 %, the old one fades out in 90 ms.
     */
    @JvmField
    val d: (Any?) -> Any? = {
        (fadeIn(animationSpec = tween(220, delayMillis = 90)) +
            scaleIn(initialScale = 0.92f, animationSpec = tween(220, delayMillis = 90)))
            .togetherWith(fadeOut(animationSpec = tween(90))) as ContentTransform
    }
}
