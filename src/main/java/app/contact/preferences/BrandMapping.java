package app.contact.preferences;

/**
 * Maps Brand ordinals to dense case numbers 1 and 2 for switches; unlisted brands stay 0.
 */
public abstract class BrandMapping {
    public static final int[] $SwitchMap$brand$Brand;

    static {
        int[] iArr = new int[brand.Brand.values().length];
        try {
            iArr[brand.Brand.Ixretra.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[brand.Brand.AEG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$brand$Brand = iArr;
    }
}
