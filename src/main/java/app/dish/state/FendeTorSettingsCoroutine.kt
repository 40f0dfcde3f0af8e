package app.dish.state

import app.dish.fendetor.model.SettingUpdate
import app.tablet.FendeTorUiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The combining step of [FendeTorCheck] in its compiled form (first, second, continuation): each
 * time the FendeTor value ([first]) or the appliance's settings ([second]) change, the loaded value
 * becomes the stored setting and the value shown for editing, and loading ends. The settings
 * themselves only trigger the refresh. [kind] is the build's lambda number and selects nothing.
 */
class FendeTorSettingsCoroutine(
    private val viewModel: FendeTorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int
) : Function3<Any?, Any?, Continuation<Any?>, Any?> {

    private fun apply(first: Any?) {
        val data = first as? SettingUpdate
        viewModel.updateState { state ->
            val stored = data ?: state.fendeTorData
            state.copy(
                isLoading = false,
                fendeTorData = stored,
                fendeTorUIModel = if (stored != null) {
                    FendeTorUiModel(stored.fendeTorValue?.toString(), stored.fendeTorValue)
                } else {
                    state.fendeTorUIModel
                }
            )
        }
    }

    override fun invoke(first: Any?, second: Any?, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { apply(first); Unit }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
