/*
 * Builds a table indexed by ProductFamily ordinal in which only Yushan reads 1; every other family
 * reads 0, the default branch of a switch.
 */
package wellbeing;

import cards.ProductFamily;

// Ordinal lookup table for switches over ProductFamily.
public abstract class YushanSwitchMap {
    public static final int[] $SwitchMap$cards$ProductFamily;

    static {
        int[] families = new int[ProductFamily.values().length];
        try {
            families[ProductFamily.Yushan.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cards$ProductFamily = families;
    }
}
