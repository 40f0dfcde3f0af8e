package app.payments.ops

/** An appliance state mapper, under the name its generic callers give it: [PaymentOperations]. */
@Suppress("unused")
typealias AppStateAdapter<T> = PaymentOperations
