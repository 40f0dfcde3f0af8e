/*
 * Maps WarrantiesList to 1 and ProductInformation to 2 by ordinal, built once at class load.
 * Unknown is not listed, so its slot stays 0.
 */
package warranty;

// Ordinal-to-case lookup table for a switch over the warranty screen type.
public abstract class WarrantyScreenTypeSwitchMap {
    public static final int[] $SwitchMap$warranty$WarrantyScreenType;

    static {
        int[] screenMap = new int[WarrantyScreenType.values().length];
        // Each store is guarded separately, so a constant absent at run time (NoSuchFieldError)
        // leaves only its slot at 0.
        try {
            screenMap[WarrantyScreenType.WarrantiesList.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            screenMap[WarrantyScreenType.ProductInformation.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$warranty$WarrantyScreenType = screenMap;
    }
}
