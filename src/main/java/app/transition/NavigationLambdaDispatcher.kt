/*
 * Implements many small (Any?) -> Any? lambdas in one class, and the id picks which one runs. Some
 * set semantics or pop-up-to options and return Unit, some build 400 ms enter or exit transitions,
 * and the rest test or convert the argument. Callers must pass an argument of the type their id
 * casts to, or a ClassCastException is thrown.
 */
package app.transition

import kotlin.text.equals as n
import account.model.PhoneNumber
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import androidx.navigation.PopUpToBuilder
import app.requests.RequestState as PresetState
import androidx.compose.ui.semantics.heading as f
import app.requests.RequestStatus

// Several small lambdas share this class; [id] selects which one runs.
class NavigationLambdaDispatcher(val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? =
        when (id) {
            0, 6, 9, 10, 11, 12, 13, 14 -> Unit
            // n is kotlin.text.equals under an alias, so this is a case-insensitive check that the
            // type is Mobile.
            1 -> (o as PhoneNumber).type.n("Mobile", true)
            2, 4, 7 -> {
                (o as SemanticsPropertyReceiver).traversalIndex = 1f
                Unit
            }
            3, 5, 8 -> {
                (o as SemanticsPropertyReceiver).f()
                Unit
            }
            15, 18 -> slideInHorizontally(animationSpec = tween(400))
            16, 22 -> slideInVertically(animationSpec = tween(400))
            // tween(400, 200) waits 200 ms and then fades to half opacity over 400 ms, finishing
            // 600 ms after the start.
            17, 25 -> fadeOut(animationSpec = tween(400, 200), targetAlpha = 0.5f)
            19 -> {
                (o as PopUpToBuilder).inclusive = true
                Unit
            }
            20 -> slideOutVertically(animationSpec = tween(400))
            21 -> fadeOut(animationSpec = tween(400), targetAlpha = 0.5f)
            23, 27 -> slideOutHorizontally(animationSpec = tween(400, 200))
            24 -> fadeIn(animationSpec = tween(400), initialAlpha = 0.5f)
            26 -> {
                (o as PopUpToBuilder).saveState = true
                Unit
            }
            // Any id not listed above, such as 29 or -1, falls to the else branch, which returns a
            // copy of the RequestState marked SUCCESS.
            28 -> String(o as CharArray)
            else -> (o as PresetState).copy(status = RequestStatus.SUCCESS)
        }
}
