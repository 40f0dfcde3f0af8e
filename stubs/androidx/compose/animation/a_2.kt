// Adapter, not library code: the code names Compose's AnimatedVisibility (AnimatedVisibilityKt) by
// the R8-merged form androidx.compose.animation.a_2; d(visible, modifier, enter, exit, label,
// content, composer, changed) hands on to AnimatedVisibility(visible, modifier, enter, exit,
// label, content) in the given composition; a(transition, visible, modifier, enter, exit,
// shouldDispose, content, composer, changed) is AnimatedEnterExitImpl (the body of one
// AnimatedContent item) in the shape the code calls it: without the lookahead callback, which it
// leaves doing nothing.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
                (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> a(
        transition: Transition<T>,
        visible: Function1<*, *>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        shouldDispose: Function2<*, *, *>,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            AnimatedEnterExitImpl(
                transition,
                visible as (T) -> Boolean,
                modifier,
                enter,
                exit,
                shouldDispose as (EnterExitState, EnterExitState) -> Boolean,
                OnLookaheadMeasured { },
                content as @Composable AnimatedVisibilityScope.() -> Unit,
            )
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
