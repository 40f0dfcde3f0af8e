package app.task2

import app.checkout.model.ResultCode
import app.screens2.ActionOutcome
import com.adyen.checkout.components.core.action.Action

/** A payment step's final result: its [resultCode] and, for a refusal, the provider's reason. */
data class ProcessResultSuccess(val resultCode: ResultCode, val refusalReason: String?) : ActionOutcome

/** A payment step that needs a further action of the payment provider ([action], as its JSON text). */
data class ProcessResultAction(val action: String?) : ActionOutcome

/** The payment result screen's destination: the result code and the refusal reason, if any. */
data class ProcessResultDetail(val resultCode: ResultCode, val refusalReason: String?)

/** The payment provider's action screen's destination (a redirect, 3DS ...): the [action] to run. */
data class ActionRedirect(val action: Action)
