package Z

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui11.composeInline

/**
 * The content of one state of an AnimatedContent ([kind] 0): [content] for [state], shown while
 * the [transition] is at that state, entering and leaving as the [transitionSpec] of the [scope]
 * says (a fade without one).
 */
class h_2(
    private val transition: Transition<*>,
    private val state: Any?,
    private val transitionSpec: ((Any?) -> Any?)?,
    private val scope: q_2,
    private val currentlyVisible: SnapshotStateList<Any?>,
    private val content: ComposableLambda,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalAnimationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            val transform = transitionSpec?.invoke(scope) as? ContentTransform
            (transition as Transition<Any?>).AnimatedVisibility(
                visible = { it == state },
                enter = transform?.targetContentEnter ?: fadeIn(),
                exit = transform?.initialContentExit ?: fadeOut(),
            ) {
                content.invoke(this, state, currentComposer, 0)
            }
        }
    }
}
