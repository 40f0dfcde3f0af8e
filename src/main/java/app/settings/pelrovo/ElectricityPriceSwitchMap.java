/*
 * Maps ElectricityPriceAction ordinals to switch case numbers at class initialization:
 * LOW_ELECTRICITY_PRICE_START is 1 and LOW_ELECTRICITY_PRICE_TAP is 2. A constant missing at run
 * time leaves its slot at 0.
 */
package app.settings.pelrovo;

public abstract class ElectricityPriceSwitchMap {
    public static final int[] $SwitchMap$pelrovo$ElectricityPriceAction;

    static {
        int[] iArr = new int[ElectricityPriceAction.values().length];
        try {
            iArr[ElectricityPriceAction.LOW_ELECTRICITY_PRICE_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ElectricityPriceAction.LOW_ELECTRICITY_PRICE_TAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$pelrovo$ElectricityPriceAction = iArr;
    }
}
