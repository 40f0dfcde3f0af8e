package app.address

/**
 * The fields of the delivery address form under the names that app/deliveryaddress/DeliveryAddressRepository
 * gives them (its entries are named and ordered otherwise than [AddressField]'s).
 * Each stands for the [AddressField] whose identifiers it shares: [field].
 */
enum class AddressField2(val field: AddressField) {
    FirstName(AddressField.FirstName),
    LastName(AddressField.LastName),
    Country(AddressField.BillingCountry),
    Address(AddressField.Line1),
    Line2(AddressField.Line2),
    City(AddressField.City),
    Province(AddressField.Province),
    PostalCode(AddressField.PostalCode),
    FiscalCode(AddressField.FiscalCode),
    IsPortugeseTaxPayer(AddressField.IsPortugeseTaxPayer),
    VatNumber(AddressField.VatNumber),
    UseAsBillingAddress(AddressField.UseAsBillingAddress),
    Email(AddressField.Email),
    Phone(AddressField.PhoneNumber);

    companion object {
        /** The field one of whose [AddressField] identifiers (shipping or billing) is [idKey]; null for any other id. */
        fun mapFrom(idKey: String?): AddressField2? =
            entries.firstOrNull { idKey in it.field.identifiers }
    }
}
