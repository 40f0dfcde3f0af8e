package app.filter3

import appliance.cooking.ui.FanControlEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The filter reset in the suspend-lambda form that FilterResetAction passes to launchInScope:
 * built with the view model, the event to reload with (or null) and a completion, which is unused
 * because the launch supplies its own. Invoked with the coroutine scope and the launch's
 * continuation, it runs [ResetFilterCoroutine] with the same view model and event in that
 * coroutine, giving back its result or the suspension marker. Its parameters are untyped, as a
 * compiled suspend lambda's are, so that Java can pass it where a suspend block is wanted.
 */
class ResetFilterCoroutine2(
    private val viewModel: HobFilterViewModel,
    private val request: FanControlEvent?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completion = continuation as Continuation<Unit>
        return suspend { ResetFilterCoroutine(viewModel, request).run() }
            .startCoroutineUninterceptedOrReturn(completion)
    }
}
