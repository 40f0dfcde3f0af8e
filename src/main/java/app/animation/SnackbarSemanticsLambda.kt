/*
 * Binds two lambdas to one SnackbarData and picks one by kind: kind 0 sets accessibility
 * semantics, and any other kind tests whether an animation item belongs to this snackbar.
 */
package app.animation

import androidx.compose.material3.SnackbarData
import app.care.cleaning.CareActionRunner
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion

class SnackbarSemanticsLambda(val snackbarData: SnackbarData, private val kind: Int) :
    Function1<Any?, Any> {
    override operator fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            val receiver = p as SemanticsPropertyReceiver
            // A polite live region lets screen readers announce the message without interrupting;
            // the dismiss action runs CareActionRunner against this snackbar.
            receiver.liveRegion = LiveRegionMode.Polite
            @Suppress("UNCHECKED_CAST")
            receiver.dismiss(action = CareActionRunner(index = 10, target = snackbarData) as () -> Boolean)
            Unit
        }

        else -> {
            val transition = p as FadeInFadeOutWithSlideAnimationItem
            transition.key == snackbarData
        }
    }
}
