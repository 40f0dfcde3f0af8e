package cancellation

import android.os.CancellationSignal

/**
 * What a coroutine's cancellation runs (merged by kind): kind 1 cancels the request's
 * [CancellationSignal] ([target]).
 */
class CancellationHandler(val target: Any?, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> (target as CancellationSignal).cancel()
        }
    }
}
