/*
 * Sends the data produced by a payment action component to the payment repository, and turns the
 * reply into either a final process state or another action to run. All of its work goes through
 * the view model it is given: it writes the view state, calls the repository, the result mapping
 * and the failure handling, and emits navigation events to the screen.
 */
package app.payment.ui

import app.checkout.model.ResultCode
import app.screens2.ActionOutcome
import app.task2.ActionRedirect
import app.task2.ProcessResultAction
import app.task2.ProcessResultDetail
import app.task2.ProcessResultSuccess
import app.task2.ProcessState
import checkout.NavigationEvent
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.action.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.json.JSONException
import org.json.JSONObject

internal class ActionDataHandler(
  private val viewModel: PaymentFragmentViewModel,
  private val actionData: ActionComponentData
) {
  public suspend fun CoroutineScope.handle() {
    // Marks the view as busy with additional steps before anything else, so the screen shows
    // progress while the details are submitted.
    viewModel.mutableViewState.update {
      viewModel.viewState.value.copy(true, ProcessState.ProcessingAdditionalSteps)
    }
    val json: JSONObject? = try {
      ActionComponentData.SERIALIZER.serialize(actionData)
    } catch (e: JSONException) {
      null
    }
    val raw: String? = json?.toString()
    // Serialization that throws JSONException also lands here, and then nothing is submitted.
    if (raw == null) {
      viewModel.handleFailure()
      return
    }
    val response = viewModel.paymentRepository.submitDetails(raw)
    val outcome: ActionOutcome = viewModel.mapResult(response)
    when (outcome) {
      is ProcessResultSuccess -> {
        val currentState = viewModel.viewState.value
        val resultCode: ResultCode = outcome.resultCode
        // Only Authorised counts as success and only Cancelled as a cancel; any other result code
        // ends as Failed.
        val nextState: ProcessState = when (resultCode) {
          ResultCode.Authorised -> ProcessState.CompletedWithSuccess
          ResultCode.Cancelled -> ProcessState.Cancelled
          else -> ProcessState.Failed
        }
        // The view state is updated with the outcome, replacing the processing state set at the
        // start. The result detail is also sent to the screen as a navigation event.
        viewModel.mutableViewState.update { currentState.copy(false, nextState) }
        viewModel.sendEvent(NavigationEvent(ProcessResultDetail(resultCode, outcome.refusalReason)))
      }
      is ProcessResultAction -> {
        // An action that cannot be parsed is a failure. Otherwise the screen is sent the action to
        // run, and the view state keeps the processing values set at the start.
        val paymentAction: Action? = PaymentFragmentViewModel.parseAction(outcome.action)
        if (paymentAction == null) {
          viewModel.handleFailure()
        } else {
          viewModel.sendEvent(NavigationEvent(ActionRedirect(paymentAction)))
        }
      }
    }
  }
}
