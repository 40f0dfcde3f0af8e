/*
 * Holds two SelleZaField lists, one for delivery fields and one for billing.
 */
package app.address

data class SelleZaForm(
    val deliveryFields: List<SelleZaField>,
    val billingFields: List<SelleZaField>
)
