/*
 * Picks one of three jobs by kind. Kinds 0 and 1 set a semantics receiver's content description
 * from the state's primary or secondary description. Any other value copies a ScreenState with its
 * semantics set to the held state.
 */
package app.viewstate

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.semantics.ScreenState
import app.semantics.SemanticsState

class SemanticsLambda(
    val state: SemanticsState,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val l = p1 as SemanticsPropertyReceiver
                // Throws when the description is null.
                l.contentDescription = state.primaryDescription!!
                return Unit
            }
            1 -> {
                val l = p1 as SemanticsPropertyReceiver
                l.contentDescription = state.secondaryDescription!!
                return Unit
            }
            else -> {
                val screenState = p1 as ScreenState
                return screenState.copy(semantics = state)
            }
        }
    }
}
