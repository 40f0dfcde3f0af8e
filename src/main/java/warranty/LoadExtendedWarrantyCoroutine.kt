package warranty

import app.warranty2.WarrantyError
import flow.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The load that app.callback2.ActionDispatchCoroutine (action 0) launches in the extended warranty
 * view model's context, once it has given the use case the appliance: it asks the use case for
 * the appliance's extended warranty config. A failure other than the feature being off leaves the
 * view model's [ExtendedWarrantyViewModel.errorMessage] at its "something went wrong" title; a
 * success (or the feature being off) clears it.
 *
 * It is the block `suspend CoroutineScope.() -> Unit` in its compiled form (scope, continuation),
 * so that the Java caller can hand it to StatefulViewModel.launchInViewModelContext. The trailing
 * continuation is the completion the compiled launcher passes (null).
 */
class LoadExtendedWarrantyCoroutine(
    val viewModel: ExtendedWarrantyViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {

    /** Runs [load] with [continuation] as its completion. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { load() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** Loads the config and records whether it failed. */
    suspend fun load() {
        val result = viewModel.getExtendedWarrantyConfigUseCase.getExtendedWarrantyConfig()
        viewModel.errorMessage =
            if (result is Response.Failure && result.error != WarrantyError.FeatureNotAvailable) viewModel.somethingWentWrongTitle
            else null
    }
}
