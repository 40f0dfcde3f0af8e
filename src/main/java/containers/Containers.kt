// Stands in for a scroll container composable in compiled form; the merged lambda app.ui.SwitchLambda2 names it here.

package containers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

/** A container's state. */
class ContainerState

/** Containers in the compiled form (with their composer). */
object Containers {
    /** A box with [modifier] around [content]. */
    fun Container(state: ContainerState, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Box(modifier) { content.invoke(androidx.compose.runtime.currentComposer, 0) } }
        composer.startReplaceGroup(1156688165)
        composableLambdaInstance(1156688165, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
