package app.settings.actions;

import wellbeing.ShopType;

// Ordinal lookup table used by switches over ShopType.
public abstract class WebShopMapping {
    /**
     * Index is the ShopType ordinal; only WebShop is set, to 1, every other entry stays 0.
     */
    public static final int[] $SwitchMap$wellbeing$ShopType;

    static {
        int[] map = new int[ShopType.values().length];
        // A NoSuchFieldError leaves the slot at 0 instead of failing class initialisation.
        try {
            map[ShopType.WebShop.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$ShopType = map;
    }
}
