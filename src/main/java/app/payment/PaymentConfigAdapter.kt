package app.payment

/** The payment configuration adapter; like [PaymentModelAdapter], the kind picks its model type. */
class PaymentConfigAdapter(@JvmField val kind: Int)
