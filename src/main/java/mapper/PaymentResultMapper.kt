package mapper

import payment.PaymentSubmissionResponse
import response.PaymentResult

/** The payment service's answer as the outcome of the payment (PaymentRepositoryImpl hands it on). */
fun PaymentResult.mapPaymentResult(): PaymentSubmissionResponse = PaymentSubmissionResponse(body)
