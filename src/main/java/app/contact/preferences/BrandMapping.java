/*
 * Maps each Brand2 constant's ordinal to a case number for switch statements: 1 or 2 for the two
 * listed constants, 0 for any other.
 */
package app.contact.preferences;

public abstract class BrandMapping {
    public static final int[] $SwitchMap$brand$Brand;

    static {
        int[] iArr = new int[oneapp.border.Brand2.values().length];
        try {
            iArr[oneapp.border.Brand2.Ixretra.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[oneapp.border.Brand2.AEG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$brand$Brand = iArr;
    }
}
