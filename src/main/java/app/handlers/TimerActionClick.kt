package app.handlers

import app.actions2.ActionViewModel

/**
 * The start or cancel button of the air conditioner's timer: hands the request for [applianceId]
 * to the app store (a timer of [time] seconds, or none where [isCancel]) and reports to [onResult]
 * that it was handed on.
 */
class TimerActionClick(
    private val isCancel: Boolean,
    private val viewModel: ActionViewModel,
    private val applianceId: String,
    private val time: Long,
    private val onResult: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(AcTimerRequest(applianceId, if (isCancel) null else time))
        onResult(true)
    }
}

/** The store action that sets the air conditioner [applianceId]'s timer to [seconds] (null: cancels it). */
data class AcTimerRequest(val applianceId: String, val seconds: Long?)
