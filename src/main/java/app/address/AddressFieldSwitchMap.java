/*
 * Gives every AddressField a case number from 1 to 14. The numbering does not follow declaration
 * order: BillingCountry is declared twelfth but gets 3.
 */
package app.address;

// Ordinal lookup table for switches over AddressField.
public abstract class AddressFieldSwitchMap {
    public static final int[] WhenMappings;

    static {
        // Sized from values() so that every ordinal has a slot; all 14 constants are assigned
        // below, so no slot keeps the default 0.
        int[] iArr = new int[AddressField.values().length];
        iArr[AddressField.FirstName.ordinal()] = 1;
        iArr[AddressField.LastName.ordinal()] = 2;
        iArr[AddressField.BillingCountry.ordinal()] = 3;
        iArr[AddressField.Line1.ordinal()] = 4;
        iArr[AddressField.Line2.ordinal()] = 5;
        iArr[AddressField.City.ordinal()] = 6;
        iArr[AddressField.Province.ordinal()] = 7;
        iArr[AddressField.PostalCode.ordinal()] = 8;
        iArr[AddressField.FiscalCode.ordinal()] = 9;
        iArr[AddressField.IsPortugeseTaxPayer.ordinal()] = 10;
        iArr[AddressField.VatNumber.ordinal()] = 11;
        iArr[AddressField.UseAsBillingAddress.ordinal()] = 12;
        iArr[AddressField.Email.ordinal()] = 13;
        iArr[AddressField.PhoneNumber.ordinal()] = 14;
        WhenMappings = iArr;
    }
}
