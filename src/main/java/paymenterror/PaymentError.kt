package paymenterror

import app.flow12.PelrovoError

/** What went wrong in a payment use case; an app.flow12.Failure carries it. */
open class PaymentError : PelrovoError()

/** The payment service answered a request with HTTP 400. */
object BadRequestPaymentError : PaymentError()

/** The payment service answered with a failure other than HTTP 400. */
object PaymentRequestFailedError : PaymentError()

/** The payment service answered with success but gave no payment response. */
object EmptyPaymentResponseError : PaymentError()

/** The payment could not be sent or its answer not read (an exception, or payment data that is not JSON). */
object UnexpectedPaymentError : PaymentError()
