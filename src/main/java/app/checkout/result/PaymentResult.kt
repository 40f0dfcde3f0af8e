package app.checkout.result

import app.checkout.model.ResultType
import app.order.model.OrderDetailsModel

/** A payment step's outcome as the app keeps it: the step's [action] result and the [order] placed, if any. */
data class PaymentResult(
    val action: PaymentActionResult,
    val order: OrderDetailsModel?,
)

/**
 * What the step asks for next: its [result], the next [action] as JSON text (its "type" rewritten
 * to an ActionType identifier when [isEncodedInfoTypeData]), and a [payload] to show.
 */
data class PaymentActionResult(
    val result: ResultType,
    val action: String?,
    val isEncodedInfoTypeData: Boolean,
    val payload: PaymentActionPayload?,
)

/** A message handed back by the step: its [code], [title] and [description]. */
data class PaymentActionPayload(
    val code: String?,
    val title: String?,
    val description: String?,
)
