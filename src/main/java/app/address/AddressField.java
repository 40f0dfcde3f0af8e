/*
 * Lists the address form fields, each carrying one or more string keys. Most fields hold a main
 * key plus a billing-prefixed key, while IsPortugeseTaxPayer, UseAsBillingAddress, BillingCountry,
 * Email and PhoneNumber hold only one. The ordinals of these constants index the table in
 * AddressFieldSwitchMap.
 */
package app.address;

import kotlin.enums.EnumEntries;

public enum AddressField {
    FirstName("address.firstname", "address.billing.firstname"),
    LastName("address.surname", "address.billing.surname"),
    Line1("address.line1", "address.billing.line1"),
    Line2("address.line2", "address.billing.line2"),
    City("address.towncity", "address.billing.towncity"),
    Province("address.province", "address.billing.province"),
    PostalCode("address.postalcod", "address.billing.postalcod"),
    IsPortugeseTaxPayer("address.taxpayer_pt"),
    FiscalCode("address.fiscalcode", "address.billing.fiscalcode"),
    VatNumber("address.vatnumber", "address.billing.vatnumber"),
    UseAsBillingAddress("address.billingaddress"),
    BillingCountry("address.billing.country"),
    Email("address.email"),
    PhoneNumber("address.phone");

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final AddressSerializers Companion = new AddressSerializers();
    private final String[] identifier;

    AddressField(String... strArr) {
        this.identifier = strArr;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Returns the field's own varargs array rather than a copy, so writing into it changes the
     * keys every later caller sees.
     */
    public final String[] getIdentifiers() {
        return this.identifier;
    }
}
