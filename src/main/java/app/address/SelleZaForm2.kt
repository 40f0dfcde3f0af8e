package app.address

/** The delivery address form: its delivery fields and its billing fields, each in form order. */
data class SelleZaForm2(
    val deliveryFields: List<SelleZaField2>,
    val billingFields: List<SelleZaField2>,
)
