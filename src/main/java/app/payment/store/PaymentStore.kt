/*
 * Declares PaymentStore, a class with no members, constructor parameters or supertype.
 */
package app.payment.store

class PaymentStore
