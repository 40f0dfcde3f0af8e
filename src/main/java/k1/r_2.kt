package k1

import t0.D0_2
import t0.E0_2

/**
 * Callbacks, picked by [kind]. Kind 11 (app.animation2.AnimatedContentLambda kind 2, the snackbar
 * host's fade): when a snackbar's fade ends and it ([first]) is no longer the current one of the
 * fade state ([second]), its item leaves the list and the host recomposes. It is the only kind built.
 */
class r_2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<Unit> {
    override fun invoke() {
        val state = second as E0_2
        if (first != state.a) {
            state.b.removeAll { (it as D0_2).a == first }
            state.c?.invalidate()
        }
    }
}
