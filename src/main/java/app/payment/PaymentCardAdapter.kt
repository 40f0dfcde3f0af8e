package app.payment

/** The payment card adapter; like [PaymentModelAdapter], the kind picks its model type. */
class PaymentCardAdapter(@JvmField val kind: Int)
