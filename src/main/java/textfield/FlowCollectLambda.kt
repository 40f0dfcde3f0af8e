package textfield

import app.ui2.FocusCallbacks
import d0.t1_2

class FlowCollectLambda(
    @JvmField val focusController: Q0.u_2,
) : suspend (d1.F_2) -> Unit {

    override suspend fun invoke(scope: d1.F_2) {
        // Listens for taps on the pointer input scope.
        val callbacks = FocusCallbacks(focusController, 4)
        t1_2.d(scope, null, null, callbacks)
    }
}
