/*
 * Maps each Region ordinal to a case number for switch statements: the five listed constants get 1
 * through 5 in order, and any other constant stays 0.
 */
package app.contact.preferences;

public abstract class RegionMapping {
    public static final int[] $SwitchMap$region$Region;

    static {
        int[] iArr = new int[region.Region.values().length];
        // If a constant is missing from Region at run time, NoSuchFieldError is swallowed and its
        // slot keeps 0.
        try {
            iArr[region.Region.BRAZIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[region.Region.EU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[region.Region.APMEA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[region.Region.AUSTRALIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[region.Region.NEWZEALAND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$region$Region = iArr;
    }
}
