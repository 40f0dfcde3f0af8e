package app.about;

import app.brand.ApplianceBrand;

/**
 * ApplianceBrand ordinals mapped to 1 and 2; other brands map to 0.
 */
public abstract class BrandSwitchMap {
    public static final int[] $SwitchMap$app$brand$ApplianceBrand;

    static {
        int[] mapping = new int[ApplianceBrand.values().length];
        try {
            mapping[ApplianceBrand.Ixretra.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApplianceBrand.AEG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$brand$ApplianceBrand = mapping;
    }
}
