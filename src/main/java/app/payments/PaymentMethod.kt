package app.payments

/** A payment method as the saved state of MakePaymentUseCase's continuations holds it (seen only as their field's type). */
class PaymentMethod
