package app.coldstorage;

import oneapp.border.Brand2;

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
        int[] map = new int[Brand2.values().length];
        try {
            map[Brand2.AEG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Brand2.Ixretra.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$brand$Brand = map;
    }
}
