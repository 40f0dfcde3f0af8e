/*
 * Empty class used as PaymentMethodType.Companion; it declares no members.
 */
package app.checkout.model;

public final class PaymentMethodTypeCompanion {
}
