package app.payment.ui

/** The failure that PaymentFailureHandler reports: [value] is the exception (a ServiceException). */
class PaymentFailure(@JvmField val value: Any?)
