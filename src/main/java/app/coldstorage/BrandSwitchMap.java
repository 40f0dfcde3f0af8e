package app.coldstorage;

import app.brand.Brand;

/**
 * <p>main switch map for {@link Brand} enum class</p>
 * */
public abstract class BrandSwitchMap {
    /**
     * Only AEG and Ixretra get nonzero slots, 1 and 2. Any other Brand reads 0 and falls to the
     * default branch.
     */
    public static final int[] $SwitchMap$app$brand$Brand;

    static {
        int[] map = new int[Brand.values().length];
        try {
            map[Brand.AEG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Brand.Ixretra.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$brand$Brand = map;
    }
}
