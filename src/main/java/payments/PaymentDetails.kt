/*
 * Holds PaymentDetails, a class with no members or state.
 */
package payments

class PaymentDetails
