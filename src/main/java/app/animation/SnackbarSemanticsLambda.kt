package app.animation

import androidx.compose.material3.SnackbarData
import app.care.cleaning.CareActionRunner
import q1.l_2
import q1.v_2

class SnackbarSemanticsLambda(val snackbarData: SnackbarData, private val kind: Int) :
    Function1<Any?, Any> {
    /**
     * Kind 0 sets semantics on the receiver; any other kind checks whether an animation item
     * belongs to this snackbar's data.
     */
    override operator fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            val receiver = p as l_2
            v_2.j(receiver)
            // Payload kind 10 attaches an action on this snackbar's data to the node.
            v_2.d(receiver, CareActionRunner(kind = 10, payload = snackbarData))
            Unit
        }

        else -> {
            val transition = p as FadeInFadeOutWithSlideAnimationItem
            transition.key == snackbarData
        }
    }
}
