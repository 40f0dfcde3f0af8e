package app.dispatch6

import app.payments.ops.PaymentOperations

/**
 * An appliance that kind 26 of [DispatchLambda] copies (the type is seen only in its cast).
 * No caller builds kind 26 and no appliance kind implements it.
 */
interface ApplianceSnapshot {
    companion object {
        /**
         * The copy of [snapshot] with the fields the masks leave at their defaults: a snapshot
         * kind has no fields of its own, so the copy is [snapshot] itself.
         */
        fun copyWithDefaults(snapshot: ApplianceSnapshot, vararg values: Any?): ApplianceSnapshot = snapshot
    }
}

/** The session kind 26 reads of the payment operations (it does not reach the copy): the operations keep none. */
val PaymentOperations.session: Any?
    get() = null
