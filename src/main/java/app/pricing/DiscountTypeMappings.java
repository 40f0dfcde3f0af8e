/*
 * Maps each DiscountType ordinal to a case number for switch statements: None 1, Fixed 2,
 * Percentage 3. Each assignment is guarded so that a missing constant is skipped.
 */
package app.pricing;

public abstract class DiscountTypeMappings {
    public static final int[] $SwitchMap$pricing$DiscountType;

    static {
        int[] iArr = new int[DiscountType.values().length];
        try {
            iArr[DiscountType.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DiscountType.Fixed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DiscountType.Percentage.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$pricing$DiscountType = iArr;
    }
}
