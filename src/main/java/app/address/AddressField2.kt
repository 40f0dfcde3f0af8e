package app.address

/**
 * The fields of the delivery address form as the address-form service lists them (the shape that
 * app/deliveryaddress/DeliveryAddressRepository reads; CYCLE.md ruling 3). [id] is the field's id
 * in the service's form, as in [AddressField].
 */
enum class AddressField2(val id: String) {
    FirstName("address.firstname"),
    LastName("address.surname"),
    Country("address.country"),
    Address("address.line1"),
    Line2("address.line2"),
    City("address.towncity"),
    Province("address.province"),
    PostalCode("address.postalcod"),
    FiscalCode("address.fiscalcode"),
    IsPortugeseTaxPayer("address.taxpayer_pt"),
    VatNumber("address.vatnumber"),
    UseAsBillingAddress("address.billingaddress"),
    Email("address.email"),
    Phone("address.phone");

    companion object {
        /**
         * The field whose id is [idKey], also under its billing form ("address.billing.*");
         * null for a field the app does not show.
         */
        fun mapFrom(idKey: String?): AddressField2? =
            idKey?.let { key -> entries.firstOrNull { it.id == key || it.id.replaceFirst("address.", "address.billing.") == key } }
    }
}
